package com.mirero.app.pointunion.activity;

import android.content.SharedPreferences;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class LoginLogoutCallback implements HttpResponse.ResponseListener {

    LoginLogoutCallback(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if (httpresponse.resultCode == 0) {
            // On success, every entry in these preferences is cleared and committed synchronously,
            // then the cart reload flag is switched on.
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.clear();
            editor.commit();
            PointUnionApplication.getInstance().setCartReloadPending(true);
        } else {
            // A failure only shows the server message.
            CommonUtils.showToast(httpresponse.resultMessage);
        }
    }

    final LoginActivity activity;
}
