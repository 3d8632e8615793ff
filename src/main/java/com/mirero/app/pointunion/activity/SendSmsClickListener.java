/*
 * Requests a payment SMS code. It starts a fresh VerifyCodeTimer, then sends a PayCodeRequest with
 * the member's mobile and the current totalPoints; SendSmsCallback turns the reply into message 20
 * or 21.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.PayCodeRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

class SendSmsClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    SendSmsClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new timer and replaces the field, and the handler's failure case
        // cancels whichever timer the field holds then.
        activity.verifyCodeTimer = activity.new VerifyCodeTimer(60000, 1000);
        activity.verifyCodeTimer.start();
        final PayCodeRequest request = new PayCodeRequest(AppDataManager.getInstance().getMember().mobile, activity.totalPoints);
        new HttpSubmitTask(request, new SendSmsCallback(this));
        HttpManager.sendModelRequest(request);
    }

}
