package com.mirero.app.pointunion.activity;

import android.widget.Toast;

import com.mirero.sdk.net.http.HttpResponse;

/**
 * Handles payment of an unpaid order. Success opens OrderPaySuccess with pricePoint, code 4004
 * shows the server message here, and other failures open OrderPayFail. The category id is always
 * "0".
 */
class PayResultCallback implements HttpResponse.ResponseListener {

    final OrderNoPayActivity activity;

    PayResultCallback(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        activity.hideLoading();
        if (response.code == 0) {
            // Only type 1 passes the address fields, with cardOrPhoneText given as the phone.
            // Other types pass empty strings.
            if (activity.deliverType == 1) {
                activity.context.startActivity(OrderPaySuccess.newIntent(activity.context, activity.goodName, activity.goodNum, String.valueOf(activity.pricePoint)
                        , activity.orderAddressText.getText().toString(), activity.orderZipcodeText.getText().toString()
                        , activity.orderNameText.getText().toString(), activity.cardOrPhoneText.getText().toString()
                        , activity.deliverType, "0", activity.goodId));
            } else {
                activity.context.startActivity(OrderPaySuccess.newIntent(activity.context, activity.goodName, activity.goodNum, String.valueOf(activity.pricePoint)
                        , "", "", "", "", activity.deliverType, "0", activity.goodId));
            }
        } else {
            if (response.code == 4004) {
                Toast.makeText(activity.context, response.message, Toast.LENGTH_LONG).show();
            } else {
                activity.context.startActivity(OrderPayFail.newIntent(activity.context, response.message, "0", activity.goodId));
            }
        }
    }

}
