/*
 * Ends a registration request on the register screen. Success returns RESULT_OK to the caller and
 * closes the screen, and failure passes the server message to showRegisterFailure.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class RegisterResultCallback implements HttpResponse.ResponseListener {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        // Runs before the finishing check so the loading indicator is dismissed even when the
        // screen is closing.
        activity.hideLoading();

        if (activity.isFinishing()) {
            return;
        }

        if (response.code == 0) {
            CommonUtils.showToast("注册成功!");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showRegisterFailure(response.message);
        }
    }

}
