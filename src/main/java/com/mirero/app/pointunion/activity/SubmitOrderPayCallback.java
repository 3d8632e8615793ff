/*
 * Handles the reply when an order is submitted on the isChange "1" path of
 * SubmitOrderClickListener. The loading view is hidden first. On code 0 it calls requestOrderInfo
 * with the activity's orderId, then opens OrderPaySuccess with the fixed category "0". Code 4004
 * shows the server message and stays; other codes open OrderPayFail with "0" and goodsId.
 */
package com.mirero.app.pointunion.activity;

import android.widget.Toast;

import com.mirero.sdk.net.http.HttpResponse;

class SubmitOrderPayCallback implements HttpResponse.ResponseListener {

    final SubmitOrderClickListener submitListener;

    SubmitOrderPayCallback(SubmitOrderClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(HttpResponse response) {
        submitListener.activity.hideLoading();
        if (response.code == 0) {
            // The new order is made, so the old one is deleted.
            submitListener.activity.requestOrderInfo(submitListener.activity.orderId);
            // For type 1 the on-screen address, zip, name and phone text go to OrderPaySuccess;
            // other types send four empty strings. The success screen gets goodsNum and
            // totalPoints as last set by QuantityTextWatcher.
            if (submitListener.activity.deliverType == 1) {
                submitListener.activity.context.startActivity(OrderPaySuccess.newIntent(submitListener.activity.context, submitListener.activity.goodsName, submitListener.activity.goodsNum, String.valueOf(submitListener.activity.totalPoints)
                        , submitListener.activity.addressText.getText().toString(), submitListener.activity.orderZipcodeText.getText().toString()
                        , submitListener.activity.orderNameText.getText().toString(), submitListener.activity.orderPhoneText.getText().toString()
                        , submitListener.activity.deliverType, "0", submitListener.activity.goodsId));
            } else {
                submitListener.activity.context.startActivity(OrderPaySuccess.newIntent(submitListener.activity.context, submitListener.activity.goodsName, submitListener.activity.goodsNum, String.valueOf(submitListener.activity.totalPoints)
                        , "", "", "", "", submitListener.activity.deliverType, "0", submitListener.activity.goodsId));
            }
        } else {
            // 4004 is the only failure that keeps the user on the order screen.
            if (response.code == 4004) {
                Toast.makeText(submitListener.activity.context, response.message, Toast.LENGTH_LONG).show();
            } else {
                submitListener.activity.context.startActivity(OrderPayFail.newIntent(submitListener.activity.context, response.message, "0", submitListener.activity.goodsId));
            }
        }
    }

}
