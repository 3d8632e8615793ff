/*
 * Opens the category popup as a two-pane list: groups from filterList on the left, and that
 * group's categories on the right once a group is tapped. It also switches the category header to
 * its pressed look.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.widget.ListView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.CategoryWithArrowAdapter;
import com.mirero.app.pointunion.utils.CommonUtils;

class CategoryPopupClickListener implements View.OnClickListener {

    final BaseGoodsListFragment fragment;

    CategoryPopupClickListener(BaseGoodsListFragment basegoodslistfragment) {
        fragment = basegoodslistfragment;
    }

    @Override
    public void onClick(View view) {
        // A fresh layout is inflated on each click, and both list views are stored on the fragment
        // even when no popup is shown.
        view = View.inflate(fragment.getActivity().getApplicationContext(), R.layout.list_main_half, null);
        fragment.secondListView = (ListView)view.findViewById(R.id.lv_list_left);
        fragment.thirdListView = (ListView)view.findViewById(R.id.lv_list_right);
        // filterList stays null until CategoryQueryCallback gets a successful response; until then
        // only a toast appears.
        if(fragment.filterList==null)
            CommonUtils.showToast("\u6682\u65E0\u6570\u636E");
        else {
            // Stored as dataModel so that CategoryItemClickListener can mark the tapped row.
            fragment.dataModel = new CategoryWithArrowAdapter(fragment.getActivity(), fragment.filterList);
            fragment.secondListView.setAdapter(fragment.dataModel);
            fragment.secondListView.setSelector(R.drawable.listitem_selector);
            fragment.secondListView.setOnItemClickListener(fragment.secondItemClickListener);
            fragment.showPopup(R.id.rl_order_all, view, 20, 0);
            fragment.allSortIcon.setBackgroundResource(R.drawable.icon_sort_all_p);
            fragment.allOrderText.setTextColor(fragment.getResources().getColor(R.color.c8_n));
            fragment.allOrderArrow.setBackgroundResource(R.drawable.arrow_sort_all_p);
            return;
        }
    }
}
