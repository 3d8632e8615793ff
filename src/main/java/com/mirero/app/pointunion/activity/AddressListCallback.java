/*
 * Handles the address-list reply. On code 0 it replaces the activity's addressList with the
 * server's list and posts a code to the activity's handler that tells what kind of change
 * happened; other codes are ignored.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.net.AddressListRequest;
import com.mirero.sdk.net.http.HttpResponse;

class AddressListCallback implements HttpResponse.ResponseListener {

    final OrderAddressListActivity activity;

    AddressListCallback(OrderAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            final AddressListRequest.AddressListResponse r = (AddressListRequest.AddressListResponse) response;
            if (r != null && r.addresses.size() != 0) {
                // Message 1 means an empty or null list became filled, and 2 means an existing
                // list was replaced.
                if (activity.addressList == null || activity.addressList.size() == 0) {
                    activity.addressList = r.addresses;
                    activity.handler.sendEmptyMessage(1);
                } else {
                    activity.addressList = r.addresses;
                    activity.handler.sendEmptyMessage(2);
                }
            } else {
                // With an empty reply list the list is still swapped in, and message 0 is posted.
                activity.addressList = r.addresses;
                activity.handler.sendEmptyMessage(0);
            }
        }
    }

}
