/*
 * Opens the supply-address screen for one order row. It passes the row's orderItemId to
 * OrderSupplyAddressActivity.newIntent and starts the activity through the list adapter's
 * fragment.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;

import com.mirero.app.pointunion.activity.OrderSupplyAddressActivity;

class SupplyAddressClickListener implements View.OnClickListener {

    final BaseOrderListFragment.OrderListAdapter owner;

    private final BaseOrderListFragment.OrderViewHolder order;

    SupplyAddressClickListener(BaseOrderListFragment.OrderListAdapter owner,
            BaseOrderListFragment.OrderViewHolder order) {
        super();
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        owner.fragment
                .startActivity(OrderSupplyAddressActivity.newIntent(
                        owner.fragment.getActivity(), order.orderItemId));
    }
}
