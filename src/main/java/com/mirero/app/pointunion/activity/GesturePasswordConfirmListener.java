/*
 * Confirms the user's login password before gesture-password setup. The entered password is read
 * from the settings dialog, the dialog is dismissed, and a login request is sent with the member's
 * mobile and that password. Success opens the gesture creation screen, and an error code shows the
 * server message. With no network, a toast appears and nothing is sent.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.gestrue.CreateGesturePasswordActivity;
import com.mirero.app.pointunion.net.request.LoginRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpSubmitTask;

class GesturePasswordConfirmListener implements
		DialogInterface.OnClickListener {

	final CenterSettings centerSettings;

	GesturePasswordConfirmListener(
			final CenterSettings centerSettings) {
		this.centerSettings = centerSettings;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final String psw = this.centerSettings.gestureDialog.getPassword();
		this.centerSettings.gestureDialog.dismiss();
		// The dialog is already dismissed at this point, so a user without network must reopen it
		// to retry.
		if (!CommonUtils.isNetworkConnected(this.centerSettings)) {
			CommonUtils
					.showToast(R.string.errcode_network_unavailable);
		} else {
			this.centerSettings.showLoading();
			final LoginRequest request = new LoginRequest(
					this.centerSettings.member.mobile, psw);
			new HttpSubmitTask(request, new HttpResponse.ResponseListener() {

				@Override
				public void onResponse(final HttpResponse response) {
					centerSettings.hideLoading();
					if (response.code == 0) {
						centerSettings
								.startActivity(new Intent(
										centerSettings.context,
										CreateGesturePasswordActivity.class));
					} else {
						CommonUtils.showToast(response.message);
					}
				}

			});
			HttpManager.sendModelRequest(request);
		}
	}

}
