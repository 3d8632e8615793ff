/*
 * Takes the cart-fetch reply, stores its items as the fragment's cartItems and posts message 20 so
 * the badge is recounted. A failing code shows the server's message instead.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.net.shopping.CartFetchRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class CartListCallback implements HttpResponse.ResponseListener {

    final GoodsDetailFragment fragment;

    CartListCallback(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            CartFetchRequest.CartFetchResponse resp = (CartFetchRequest.CartFetchResponse) response;
            // A null item list keeps the previous cartItems and posts nothing, so the badge stays
            // unchanged.
            if (resp.items != null) {
                fragment.cartItems = resp.items;
                fragment.handler.sendEmptyMessage(20);
            }
        } else {
            CommonUtils.showToast(response.message);
        }
    }
}
