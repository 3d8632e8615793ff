/*
 * Applies the sort chosen from the sort popup. Each of rows 0 to 5 sets a label, a sort index, a
 * sort column and an order code on the fragment. It then reapplies the filter with the current
 * category, reloads the list and closes the popup.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final BaseGoodsListFragment fragment;

    OrderItemClickListener(BaseGoodsListFragment basegoodslistfragment) {
        fragment = basegoodslistfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Row to settings: 0 has no column and order 0; 1 and 2 use sale_point_order with orders 1
        // and 2; 3 and 4 use online_time_order with orders 2 and 1; 5 uses sale_num_order with
        // order 1.
        switch (i)
        {
        case 0:
            fragment.sortLabel = "\u667a\u80fd\u6392\u5e8f";
            fragment.currentSort = 0;
            // Row 0 clears the column, so applySortFilter gets null and order 0.
            fragment.sortColumn = null;
            fragment.sortOrder = 0;
            fragment.intelOrderText.setText(fragment.sortLabel);
            // currentCategory keeps the filter chosen in the category popup, so a new sort does
            // not reset the category.
            fragment.applySortFilter(fragment.currentCategory, fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.popupWindow.dismiss();
            break;
        case 1:
            fragment.sortLabel = "\u79ef\u5206\u4f4e\u5230\u9ad8";
            fragment.currentSort = 1;
            fragment.sortColumn = "sale_point_order";
            fragment.sortOrder = 1;
            fragment.intelOrderText.setText(fragment.sortLabel);
            fragment.applySortFilter(fragment.currentCategory, fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.popupWindow.dismiss();
            break;
        case 2:
            fragment.sortLabel = "\u79ef\u5206\u9ad8\u5230\u4f4e";
            fragment.currentSort = 2;
            fragment.sortColumn = "sale_point_order";
            fragment.sortOrder = 2;
            fragment.intelOrderText.setText(fragment.sortLabel);
            fragment.applySortFilter(fragment.currentCategory, fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.popupWindow.dismiss();
            break;
        case 3:
            fragment.sortLabel = "\u6700\u65b0\u4e0a\u67b6";
            fragment.currentSort = 3;
            fragment.sortColumn = "online_time_order";
            fragment.sortOrder = 2;
            fragment.intelOrderText.setText(fragment.sortLabel);
            fragment.applySortFilter(fragment.currentCategory, fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.popupWindow.dismiss();
            break;
        case 4:
            fragment.sortLabel = "\u6700\u65e9\u4e0a\u67b6";
            fragment.currentSort = 4;
            fragment.sortColumn = "online_time_order";
            fragment.sortOrder = 1;
            fragment.intelOrderText.setText(fragment.sortLabel);
            fragment.applySortFilter(fragment.currentCategory, fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.popupWindow.dismiss();
            break;
        case 5:
            fragment.sortLabel = "\u5151\u6362\u6392\u884c";
            fragment.currentSort = 5;
            fragment.sortColumn = "sale_num_order";
            fragment.sortOrder = 1;
            fragment.intelOrderText.setText(fragment.sortLabel);
            fragment.applySortFilter(fragment.currentCategory, fragment.sortColumn, fragment.sortOrder);
            fragment.loadData(true, false, false, false);
            fragment.popupWindow.dismiss();
            break;
        // Any other row leaves the label, the sort settings and the popup unchanged.
        default:
            break;
        }
        // These lines run for every row, so for an unknown row sortId takes the row number while
        // sortName keeps the previous label.
        fragment.sortId = String.valueOf(i);
        fragment.sortName = fragment.sortLabel;
        // Scrolls the goods list back to the top after the new sort.
        fragment.listView.setSelection(0);
    }
}
