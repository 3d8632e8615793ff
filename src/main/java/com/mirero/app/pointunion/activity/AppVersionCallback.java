/*
 * Applies the update-check response to the version screen: the server's latest version,
 * description, download path and required flag are copied into the activity, and a non-zero
 * response code only shows the server message as a toast.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.net.AppUpdateRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.util.SdkHelper;
import com.mirero.sdk.net.http.HttpResponse;

class AppVersionCallback implements HttpResponse.ResponseListener {

	final AppVersionProtocolActivity activity;

	AppVersionCallback(final AppVersionProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final HttpResponse response) {
		activity.hideLoading();
		if (response.code == 0) {
			final AppUpdateRequest.AppUpdateResponse resp = (AppUpdateRequest.AppUpdateResponse) response;
			if (resp != null) {
				activity.versionCode = resp.lastVersion;
				activity.versionName = resp.description;
				activity.updateUrl = resp.updatePath;
				activity.isUpdating = resp.updateRequired;
				// Integer comparison with the installed version code; e.g. server 12 against
				// installed 11 opens the update dialog, passing the negated required flag as its
				// last argument.
				if (activity.versionCode > SdkHelper.getVersionCode(activity
						.getApplicationContext())) {
					activity.startActivity(VersionUpdateDialogActivity
							.newIntent(activity.context,
									activity.versionName, activity.versionCode,
									activity.updateUrl, !activity.isUpdating));
					activity.versionInfoView.setText("发现新版本");
				} else {
					activity.versionInfoView.setText("已是最新版本，当前版本"
							+ SdkHelper.getVersionName(activity.getApplicationContext()));
				}
			}
		} else {
			CommonUtils.showToast(response.message);
		}
	}

}
