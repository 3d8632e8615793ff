/*
 * Marks the tapped address row as selected and records that row's id from addressList in
 * selectedAddressId.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

class SupplyAddressItemClick implements AdapterView.OnItemClickListener {

    final OrderSupplyAddressActivity activity;

    SupplyAddressItemClick(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.addressAdapter.setSelectable(true);
        activity.addressAdapter.setSelectedPosition(position);
        activity.selectedAddressId = ((OrderAddressInfo) activity.addressList.get(position)).getId();
        // Setting the same adapter again makes the list rebuild its rows, so the new selection is
        // drawn.
        activity.addressListView.setAdapter(activity.addressAdapter);
        activity.addressListView.invalidate();
    }
}
