/*
 * Handles the reply to the one-item cart sync that is sent for a product not yet in the cart. The
 * add button is re-enabled on every reply. Only code 0 shows the fixed toast and raises the
 * fragment's cartTotalNum and badge by one; any other code shows the server's message.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class AddToCartInsertCallback implements HttpResponse.ResponseListener {

    final AddToCartAnimationListener parent;

    AddToCartInsertCallback(AddToCartAnimationListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResponse(HttpResponse response) {
        parent.fragment.addToCartText.setEnabled(true);
        if (response.code == 0) {
            CommonUtils.showToast("恭喜，已添加到购物车");
            parent.fragment.cartTotalNum++;
            parent.fragment.cartBadge.setText(new StringBuilder(parent.fragment.cartTotalNum + "").toString());
        } else {
            CommonUtils.showToast(response.message);
        }
    }
}
