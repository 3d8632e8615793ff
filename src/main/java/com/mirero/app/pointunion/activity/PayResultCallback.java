/*
 * Handles the payment reply on the unpaid-order screen. The loading view is hidden first. Code 0
 * opens OrderPaySuccess, 4004 shows the server message as a long toast, and any other code opens
 * OrderPayFail.
 */
package com.mirero.app.pointunion.activity;

import android.widget.Toast;

import com.mirero.sdk.net.http.HttpResponse;

class PayResultCallback implements HttpResponse.ResponseListener {

    final OrderNoPayActivity activity;

    PayResultCallback(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        activity.hideLoading();
        if (response.code == 0) {
            // Only type 1 passes the address fields, with the order's phone. Other types pass
            // empty strings.
            if (activity.deliverType == 1) {
                // Points go as String.valueOf(pricePoint), and the category argument is the fixed
                // "0", as in the OrderPayFail call below.
                activity.activityContext.startActivity(OrderPaySuccess.newIntent(activity.activityContext, activity.goodsName, activity.goodsNum, String.valueOf(activity.pricePoint)
                        , activity.orderAddressText.getText().toString(), activity.orderZipcodeText.getText().toString()
                        , activity.orderNameText.getText().toString(), activity.orderPhoneText.getText().toString()
                        , activity.deliverType, "0", activity.goodsId));
            } else {
                activity.activityContext.startActivity(OrderPaySuccess.newIntent(activity.activityContext, activity.goodsName, activity.goodsNum, String.valueOf(activity.pricePoint)
                        , "", "", "", "", activity.deliverType, "0", activity.goodsId));
            }
        } else {
            // Only 4004 keeps the user on this screen; every other failure opens OrderPayFail with
            // the message, "0" and goodsId.
            if (response.code == 4004) {
                Toast.makeText(activity.activityContext, response.message, Toast.LENGTH_LONG).show();
            } else {
                activity.activityContext.startActivity(OrderPayFail.newIntent(activity.activityContext, response.message, "0", activity.goodsId));
            }
        }
    }

}
