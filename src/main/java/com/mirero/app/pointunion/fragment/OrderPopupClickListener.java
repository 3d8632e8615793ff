/*
 * Opens the sort popup, which lists the fragment's sortLabels, and switches the sort header to its
 * pressed look. A tap on a row goes to the fragment's firstItemClickListener.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mirero.app.pointunion.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OrderPopupClickListener implements View.OnClickListener {

    final BaseGoodsListFragment fragment;

    OrderPopupClickListener(BaseGoodsListFragment basegoodslistfragment) {
        fragment = basegoodslistfragment;
    }

    @Override
    public void onClick(View view) {
        view = View.inflate(fragment.getActivity().getApplicationContext(), R.layout.list_main, null);
        ListView listview = (ListView)view.findViewById(R.id.lv_list);
        List list = new ArrayList();
        // Each label becomes a one-entry map under the key orderConditon, which the SimpleAdapter
        // binds to tv_order_conditon; the key must match in both places.
        for(int i = 0; i < fragment.sortLabels.length; i++) {
            Map map = new HashMap();
            map.put("orderConditon", fragment.sortLabels[i]);
            list.add(map);
        }

        listview.setAdapter(new SimpleAdapter(fragment.getActivity().getApplicationContext(), list, R.layout.listitem_order_all, new String[] {
            "orderConditon"
        }, new int[] {
            R.id.tv_order_conditon
        }));
        listview.setSelection(0);
        listview.setOnItemClickListener(fragment.firstItemClickListener);
        fragment.showPopup(R.id.rl_order_intel, view, 20, 0);
        // PopupDismissListener holds the code that resets these pressed (_p) resources and the
        // c8_n color to the _n resources and c2_n.
        fragment.intelSortIcon.setBackgroundResource(R.drawable.icon_sort_intel_p);
        fragment.intelOrderText.setTextColor(fragment.getResources().getColor(R.color.c8_n));
        fragment.intelOrderArrow.setBackgroundResource(R.drawable.arrow_sort_all_p);
    }
}
