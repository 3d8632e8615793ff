/*
 * Starts a 60-second resend countdown and requests a payment SMS code for the member's mobile and
 * the order's total points. The result goes to the pay handler as message 20 on success or 21 on
 * failure, and 21 ends the countdown early.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.PayCodeRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpSubmitTask;

class SendSmsCodeClickListener implements View.OnClickListener {

	final CartOrderPayActivity activity;

	SendSmsCodeClickListener(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Each click replaces codeTimer with a new instance that ticks every second.
		this.activity.codeTimer = this.activity.new CodeCountDownTimer(
				60000, 1000);
		this.activity.codeTimer.start();

		final PayCodeRequest request = new PayCodeRequest(
				AppDataManager.getInstance().getMember().mobile,
				this.activity.totalPointString);
		new HttpSubmitTask(request, new HttpResponse.ResponseListener() {

			@Override
			public void onResponse(final HttpResponse response) {
				if (response.code == 0) {
					activity.handler.sendEmptyMessage(20);
				} else {
					activity.handler.sendEmptyMessage(21);
				}
			}

		});
		HttpManager.sendModelRequest(request);
	}
}
