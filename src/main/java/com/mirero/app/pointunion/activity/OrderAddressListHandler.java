/*
 * Applies address list loads to the list view on the handler's thread, switching between a select
 * adapter and an edit adapter by message code.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.AddressEditAdapter;
import com.mirero.app.pointunion.adapter.AddressSelectAdapter;

class OrderAddressListHandler extends Handler {

    OrderAddressListHandler(OrderAddressListActivity orderaddresslistactivity) {
        activity = orderaddresslistactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        // Code 0 reports an empty list by toast and still refreshes an existing adapter, so stale
        // rows are replaced with the current addressList.
        case 0:
            Toast.makeText(activity.getApplicationContext(), R.string.address_data_empty, Toast.LENGTH_SHORT)
                    .show();
            if (activity.addressAdapter != null) {
                activity.addressAdapter.setItems(activity.addressList);
                activity.addressAdapter.notifyDataSetChanged();
            }
            break;

        // Code 1 shows the addresses for selection, with itemSelectListener handling taps.
        case 1:
            activity.addressAdapter = new AddressSelectAdapter(activity.context,
                    activity.addressList);
            activity.addressListView.setAdapter(activity.addressAdapter);
            activity.addressListView.setOnItemClickListener(activity.itemSelectListener);
            activity.addressListView.invalidate();
            break;

        // Code 2 refreshes the list in place and needs addressAdapter to be set already, as code 1
        // does.
        case 2:
            activity.addressAdapter.setItems(activity.addressList);
            activity.addressAdapter.notifyDataSetChanged();
            break;

        // Code 3 shows the edit layout. Its adapter is kept in addressLoader, not addressAdapter,
        // so codes 0 and 2 do not refresh it.
        case 3:
            activity.addressLoader = new AddressEditAdapter(activity.context, activity.addressList);
            activity.addressListView.setAdapter(activity.addressLoader);
            activity.addressListView.setOnItemClickListener(activity.itemClickListener);
            activity.addressListView.invalidate();
            break;
        }
    }

    final OrderAddressListActivity activity;
}
