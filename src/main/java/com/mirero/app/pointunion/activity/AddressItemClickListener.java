/*
 * Returns the tapped address to the calling screen, but only while the address list activity is in
 * select mode. The row's fields are copied into a result Intent, RESULT_OK is set and the activity
 * finishes. Outside select mode a tap does nothing.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final OrderAddressListActivity activity;

    AddressItemClickListener(OrderAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes activity.addressList directly, so the list must hold the adapter's rows
        // in the same order. The "address" extra joins full name and address with two spaces, and
        // addressId is the id turned into a String.
        if (activity.selectMode) {
            Intent intent = new Intent();
            intent.putExtra("name", ((OrderAddressInfo) activity.addressList.get(position)).getName());
            intent.putExtra("mobile", ((OrderAddressInfo) activity.addressList.get(position)).getMobile());
            intent.putExtra("address", ((OrderAddressInfo) activity.addressList.get(position)).getFull_name() + "  " + ((OrderAddressInfo) activity.addressList.get(position)).getAddress());
            intent.putExtra("zipcode", ((OrderAddressInfo) activity.addressList.get(position)).getZip_code());
            intent.putExtra("addressId", String.valueOf(((OrderAddressInfo) activity.addressList.get(position)).getId()));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
