/*
 * Handles the default-entry lookup for the order screen. With code 0 and at least one entry it may
 * store a Product in activity.goodsEntity and posts message 10; any non-zero code posts 11.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.sdk.net.http.HttpResponse;

class DefaultEntryCallback implements HttpResponse.ResponseListener {

    final OrderCreateAndPayActivity activity;

    DefaultEntryCallback(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            final AddressListRequest2.AddressListResponse r = (AddressListRequest2.AddressListResponse) response;
            // With code 0 but a null or empty list, no message is posted at all.
            if (r.addresses != null && r.addresses.size() >= 1) {
                // pick the first entry flagged as default
                for (Product product : r.addresses) {
                    // The first entry whose getStock() returns 1 wins. If none matches,
                    // goodsEntity keeps its earlier value, and message 10 treats null as no entry.
                    if (product.getStock() == 1) {
                        activity.goodsEntity = product;
                        break;
                    }
                }
                activity.handler.sendEmptyMessage(10);
            }
        } else {
            activity.handler.sendEmptyMessage(11);
        }
    }

}
