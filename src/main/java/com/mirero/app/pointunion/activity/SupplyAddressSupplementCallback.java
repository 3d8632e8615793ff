/*
 * Handles the reply to supplementing the delivery address. Success leaves the screen through
 * onBackPressed and shows a confirmation toast, and failure shows the server message.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class SupplyAddressSupplementCallback implements HttpResponse.ResponseListener {

    final OrderSupplyAddressActivity activity;

    SupplyAddressSupplementCallback(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            activity.onBackPressed();
            CommonUtils.showToast("成功补充收货地址");
        } else {
            CommonUtils.showToast(response.message);
        }
    }
}
