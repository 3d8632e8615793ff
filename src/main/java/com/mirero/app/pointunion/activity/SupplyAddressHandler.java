/*
 * Updates the supply-address list on the main thread from messages SupplyAddressListCallback posts
 * after it replaces activity.addressList. Message 0 means an empty list, 1 the first non-empty
 * load and 2 a later non-empty load. Case 1 selects row 0 only when the new adapter reports no
 * selection (-1). Case 2 always reselects row 0, and both record that row's id in
 * selectedAddressId.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.AddressAdapter;
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

class SupplyAddressHandler extends Handler {

    final OrderSupplyAddressActivity activity;

    SupplyAddressHandler(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        // no addresses returned
        case 0:
            Toast.makeText(activity.getApplicationContext(),
                    R.string.address_data_empty, Toast.LENGTH_SHORT).show();
            // Without an adapter nothing has been shown yet, so only the toast appears.
            if (activity.addressAdapter != null) {
                activity.addressAdapter.setAddresses(activity.addressList);
                activity.addressAdapter.notifyDataSetChanged();
            }
            break;
        // first load of the address list
        case 1:
            activity.addressAdapter = new AddressAdapter(
                    activity.activityContext, activity.addressList);
            activity.addressListView.setAdapter(activity.addressAdapter);
            activity.addressListView
                    .setOnItemClickListener(activity.itemClickListener);
            // When a selection is made here, the id is read from addressList index 0, the same row
            // the adapter marks.
            if (activity.addressAdapter.getSelectedPosition() == -1) {
                activity.addressAdapter.setSelectable(true);
                activity.addressAdapter.setSelectedPosition(0);
                activity.selectedAddressId = ((OrderAddressInfo) activity.addressList.get(0)).getId();
            }
            activity.addressListView.invalidate();
            break;
        // refresh of an already shown list
        case 2:
            // A refresh always moves the selection back to the first row and replaces any earlier
            // choice; with three addresses, the id at index 0 becomes selectedAddressId.
            activity.addressAdapter.setAddresses(activity.addressList);
            activity.addressAdapter.notifyDataSetChanged();
            activity.addressAdapter.setSelectable(true);
            activity.addressAdapter.setSelectedPosition(0);
            activity.selectedAddressId = ((OrderAddressInfo) activity.addressList.get(0)).getId();
            activity.addressListView.invalidate();
            break;
        default:
            break;
        }
    }

};
