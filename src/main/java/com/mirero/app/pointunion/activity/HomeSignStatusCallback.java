/*
 * First step of signing in. A successful response starts a second SignStatusRequest for the
 * activity's userId through HomeActivity.sendSignInfoRequest. A failure posts code 1 so that the
 * handler shows the server message as a toast.
 */
package com.mirero.app.pointunion.activity;

import android.os.Bundle;
import android.os.Message;

import com.mirero.app.pointunion.net.SignStatusRequest;
import com.mirero.sdk.net.http.HttpResponse;

class HomeSignStatusCallback implements HttpResponse.ResponseListener {

    HomeSignStatusCallback(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if (httpresponse.resultCode == 0) {
            // The follow-up request is built only after success, so a failed first response never
            // starts the second request.
            SignStatusRequest signstatusrequest = new SignStatusRequest(activity.userId);
            HomeActivity.sendSignInfoRequest(activity, signstatusrequest);
        } else {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("error_msg", httpresponse.resultMessage);
            message.setData(bundle);
            activity.handler.sendMessage(message);
        }
    }

    final HomeActivity activity;
}
