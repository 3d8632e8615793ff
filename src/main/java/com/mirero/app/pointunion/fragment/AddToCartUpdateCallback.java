/*
 * Handles the reply to the full cart update that is sent after an existing item's count was
 * bumped. The add button is re-enabled whatever the outcome. Code 0 shows the fixed toast and adds
 * one to cartTotalNum and the badge text; otherwise the server's message is shown.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class AddToCartUpdateCallback implements HttpResponse.ResponseListener {

    final AddToCartAnimationListener parent;

    AddToCartUpdateCallback(AddToCartAnimationListener parent) {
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
