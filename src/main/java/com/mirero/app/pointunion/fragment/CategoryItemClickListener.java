/*
 * Handles a tap in the left-hand group pane. Row 0 applies no category filter and reloads at once.
 * Any other row fills the right-hand pane with that group's categories and waits for a second tap.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.mirero.app.pointunion.adapter.OrderCategoryNextAdapter;

import java.util.List;
import java.util.Map;
import java.util.Set;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final BaseGoodsListFragment fragment;

    CategoryItemClickListener(BaseGoodsListFragment basegoodslistfragment) {
        fragment = basegoodslistfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.dataModel.setSelectedPosition(i);
        fragment.dataModel.notifyDataSetInvalidated();
        if(i!=0) {
            // cachedItems is one shorter than filterList because filterList starts with the
            // catch-all row, so group i is at cachedItems index i-1.
            OrderCategoryNextAdapter adapter = new OrderCategoryNextAdapter(fragment.getActivity(), (List)fragment.cachedItems.get(i-1));
            fragment.thirdListView.setAdapter(adapter);
            fragment.thirdListView.setOnItemClickListener(fragment.thirdItemClickListener);
            fragment.items = (List)fragment.cachedItems.get(i-1);
            Map map = (Map)fragment.filterList.get(i);
            for (String s : (Set<String>) map.keySet()) {
                // The group map has one key, so this stores the group's name for
                // CategoryChildItemClickListener to show when row 0 of the right pane is tapped.
                fragment.pendingSortColumn = (String)map.get(s);
            }
            fragment.thirdListView.invalidate();
            return;
        }
        fragment.categoryLabel = "\u5168\u90E8\u5546\u54C1";
        // Category 0 with the current sort means no category filter, and categoryId "0" records
        // the same choice.
        fragment.applySortFilter(0, fragment.sortColumn, fragment.sortOrder);
        fragment.loadData(true, false, false, false);
        fragment.currentCategory = 0;
        fragment.allOrderText.setText(fragment.categoryLabel);
        fragment.listView.setSelection(0);
        fragment.categoryId = "0";
        fragment.categoryName = fragment.categoryLabel;
        fragment.popupWindow.dismiss();
    }
}
