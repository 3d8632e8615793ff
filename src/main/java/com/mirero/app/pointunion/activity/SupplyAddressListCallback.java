/*
 * Stores an address list reply on the supply-address screen and posts 0, 1 or 2 to its handler; a
 * non-zero code does nothing.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.net.AddressListRequest;
import com.mirero.sdk.net.http.HttpResponse;

class SupplyAddressListCallback implements HttpResponse.ResponseListener {

    final OrderSupplyAddressActivity activity;

    SupplyAddressListCallback(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            AddressListRequest.AddressListResponse resp = (AddressListRequest.AddressListResponse) response;
            if (null != resp) {
                // An empty reply still replaces addressList, so the handler's case 0 hands the
                // adapter an empty list.
                if (resp.addresses.size() == 0) {
                    activity.addressList = resp.addresses;
                    activity.handler.sendEmptyMessage(0);
                } else {
                    // The choice between 1 and 2 is made against the list held before this reply
                    // overwrites it.
                    if (activity.addressList == null
                            || activity.addressList.size() == 0) {
                        activity.addressList = resp.addresses;
                        activity.handler.sendEmptyMessage(1);
                    } else {
                        activity.addressList = resp.addresses;
                        activity.handler.sendEmptyMessage(2);
                    }
                }
            }
        }
    }
}
