/*
 * Forwards the SMS code reply to OrderCreateAndPayActivity's handler, reached through the click
 * listener that sent it: code 0 posts 20, and any other code posts 21.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.sdk.net.http.HttpResponse;

class SendSmsCallback implements HttpResponse.ResponseListener {

    final SendSmsClickListener clickListener;

    SendSmsCallback(SendSmsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            clickListener.activity.handler.sendEmptyMessage(20);
        } else {
            clickListener.activity.handler.sendEmptyMessage(21);
        }
    }

}
