/*
 * Turns a reply on OrderNoPayActivity into a handler message: code 0 posts 10 and any other code
 * posts 11, which also stops the countdown.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.sdk.net.http.HttpResponse;

class QueryResultCallback implements HttpResponse.ResponseListener {

    final OrderNoPayActivity activity;

    QueryResultCallback(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            activity.handler.sendEmptyMessage(10);
        } else {
            activity.handler.sendEmptyMessage(11);
        }
    }

}
