/*
 * Handles a tap in the right-hand category pane: it filters the goods list by the tapped entry's
 * key, reloads the list and closes the popup.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;
import java.util.Set;

class CategoryChildItemClickListener implements AdapterView.OnItemClickListener {

    final BaseGoodsListFragment fragment;

    CategoryChildItemClickListener(BaseGoodsListFragment basegoodslistfragment) {
        fragment = basegoodslistfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // items holds the list chosen by CategoryItemClickListener; each entry is a one-key map
        // from a numeric code string to a label, so the loop body runs once.
        Map map = (Map)fragment.items.get(i);
        for (String s : (Set<String>) map.keySet())
        {
            // Integer.valueOf throws on a non-numeric key.
            fragment.applySortFilter(Integer.valueOf(s).intValue(), fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.currentCategory = Integer.valueOf(s);
            // Row 0 is the group's catch-all entry; its label comes from pendingSortColumn, which
            // CategoryItemClickListener set to the group's name.
            if (i == 0)
            {
                fragment.categoryLabel = fragment.pendingSortColumn;
                fragment.allOrderText.setText(fragment.pendingSortColumn);
                fragment.categoryName = fragment.pendingSortColumn;
            } else
            {
                fragment.categoryLabel = (String)map.get(s);
                fragment.allOrderText.setText((CharSequence)map.get(s));
                fragment.categoryName = (String)map.get(s);
            }
            fragment.listView.setSelection(0);
            fragment.categoryId = s;
            fragment.popupWindow.dismiss();
        }
    }
}
