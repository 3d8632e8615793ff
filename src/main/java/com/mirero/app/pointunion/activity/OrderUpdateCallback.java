/*
 * Reports an order update as a toast: fixed success text on code 0, otherwise the server's
 * message. It changes no activity state.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class OrderUpdateCallback implements HttpResponse.ResponseListener {

    final OrderCreateAndPayActivity activity;

    OrderUpdateCallback(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            CommonUtils.showToast("订单更新成功！");
        } else {
            CommonUtils.showToast(response.message);
        }
    }

}
