/*
 * Handles the sign info response. On success it stores the signed flag and the day count on the
 * activity, then posts code 0, which HomeSignHandler turns into the result dialog. On failure it
 * posts code 1.
 */
package com.mirero.app.pointunion.activity;

import android.os.Bundle;
import android.os.Message;

import com.mirero.app.pointunion.net.SignStatusRequest;
import com.mirero.sdk.net.http.HttpResponse;

class HomeSignInfoCallback implements HttpResponse.ResponseListener {

    HomeSignInfoCallback(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if (httpresponse.resultCode == 0) {
            SignStatusRequest.SignStatusResponse signstatusresponse = (SignStatusRequest.SignStatusResponse) httpresponse;
            // Both fields must be set before code 0 is posted, because the handler parses
            // signedDays as the signed day count.
            activity.signedFlag = signstatusresponse.status.getSignedFlag();
            activity.signedDays = signstatusresponse.status.getSignedDays();
            activity.handler.sendEmptyMessage(0);
        } else {
            // The error path matches HomeSignStatusCallback: code 1 with resultMessage under
            // "error_msg", which the handler shows as a long toast.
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
