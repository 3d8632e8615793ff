/*
 * Checkbox listener for the shopping list adapter that ignores every change.
 */
package com.mirero.app.pointunion.fragment;

import android.widget.CompoundButton;

class ShoppingListCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the adapter it was created for but never reads it.
     */
    final ShoppingListFragment.ShoppingCartAdapter parent;

    ShoppingListCheckListener(ShoppingListFragment.ShoppingCartAdapter shoppingcartadapter) {
        parent = shoppingcartadapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Intentionally does nothing.
    }
}
