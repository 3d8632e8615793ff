/*
 * Handles the select-all checkbox of the shopping cart. Checking selects rows and recomputes total
 * points and count; unchecking removes the same rows and sets both to zero. Logged-in users work
 * on remoteItems from the server, others on the locally cached cart. At the end the point total
 * and exchange button are redrawn and the adapter is notified.
 */
package com.mirero.app.pointunion.fragment;

import android.widget.CompoundButton;

import com.mirero.app.pointunion.utils.MoneyUtils;

import java.util.HashMap;

class ShoppingCartCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingCartFragment fragment;

    ShoppingCartCheckListener(ShoppingCartFragment fragment1) {
        super();
        fragment = fragment1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        // selectedItems is keyed by row index into the current list.
        int i = 0;
        if (isChecked)
        {
            if (fragment.loggedIn)
            {
                while (i < fragment.remoteItems.size()) 
                {
                    // In edit mode every row is selected. Otherwise a row with stock "0" or status
                    // "6" is skipped, so each remote row is read for string values under stock and
                    // status.
                    if (fragment.editMode)
                    {
                        fragment.selectedItems.put(Integer.valueOf(i), isChecked);
                    }else
                    if (!((String)((HashMap)fragment.remoteItems.get(i)).get("stock")).equals("0") && !((String)((HashMap)fragment.remoteItems.get(i)).get("status")).equals("6"))
                    {
                        fragment.selectedItems.put(Integer.valueOf(i), isChecked);
                    }
                    i++;
                }
                // The totals come from the fragment's own calculations over the selection, not
                // from this loop.
                fragment.totalPoints = fragment.calculateRemoteTotalPoints();
                fragment.selectedCount = fragment.countRemoteSelectableNum();
            } else
            {
                for (; i < fragment.cachedCartCount; i++)
                    fragment.selectedItems.put(Integer.valueOf(i), isChecked);

                fragment.totalPoints = fragment.calculateLocalTotalPoints();
                // For a local cart the count is cachedTotalNum rather than the number of rows.
                fragment.selectedCount = fragment.cachedTotalNum;
            }
        } else
        {
            if (fragment.loggedIn)
            {
                for (int j = 0; j < fragment.remoteItems.size(); j++)
                {
                    if (fragment.editMode)
                    {
                        fragment.selectedItems.remove(Integer.valueOf(j));
                    }else
                    if (!((String)((HashMap)fragment.remoteItems.get(j)).get("stock")).equals("0") && !((String)((HashMap)fragment.remoteItems.get(j)).get("status")).equals("6"))
                        fragment.selectedItems.remove(Integer.valueOf(j));
                }

            } else
            {
                for (int k = 0; k < fragment.cachedCartCount; k++)
                    fragment.selectedItems.remove(Integer.valueOf(k));

            }
            fragment.totalPoints = 0.0D;
            fragment.selectedCount = 0;
        }
        if(!fragment.loggedIn) {
            // The listeners are removed first because setChecked would call this method again for
            // each box; they are put back afterwards.
            fragment.totalCheckBox.setOnCheckedChangeListener(null);
            fragment.checkAllBox.setOnCheckedChangeListener(null);
            fragment.totalCheckBox.setChecked(isChecked);
            fragment.checkAllBox.setChecked(isChecked);
            fragment.totalCheckBox.setOnCheckedChangeListener(fragment.checkChangeListener);
            fragment.checkAllBox.setOnCheckedChangeListener(fragment.checkChangeListener);
        }
        fragment.totalPointsView.setText((new StringBuilder()).append(MoneyUtils.formatPriceWithoutZeros(fragment.totalPoints)).append("积分").toString());
        fragment.exchangeButton.setText("去兑换(" + fragment.selectedCount + ")");
        fragment.cartAdapter.notifyDataSetChanged();
    }
}
