/*
 * Finishes a login started by LoginClickListener, reaching the activity through that listener's
 * activity field. On success it saves the member, broadcasts a login intent, sets RESULT_OK, syncs
 * the cart and closes the screen. On failure it shows the server message.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.request.LoginRequest;
import com.mirero.sdk.net.http.HttpResponse;

class LoginResponseCallback implements HttpResponse.ResponseListener {

    LoginResponseCallback(LoginClickListener loginclicklistener) {
        activity = loginclicklistener;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        // The loading view is hidden before the result code is checked, so it goes away on success
        // and on failure alike.
        activity.activity.hideLoading();
        if (httpresponse.resultCode == 0) {
            LoginRequest.LoginResponse loginresponse = (LoginRequest.LoginResponse) httpresponse;
            // The member is stored in memory and persisted before the result is set to
            // RESULT_OK. The cart is synced and the activity finishes.
            AppDataManager.getInstance().setMember(loginresponse.member);
            loginresponse.member.persistToLocal(activity.activity.getApplicationContext());
            // Receivers registered with LocalBroadcastManager for the
            // "com.mirero.app.pointunion.LOGIN" action learn of the login within this app only.
            LocalBroadcastManager.getInstance(activity.activity.getApplicationContext()).sendBroadcast(
                    new Intent("com.mirero.app.pointunion.LOGIN"));
            activity.activity.setResult(Activity.RESULT_OK);
            activity.activity.syncCart();
            activity.activity.finish();
        } else {
            Toast.makeText(activity.activity.getApplicationContext(), httpresponse.resultMessage, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    final LoginClickListener activity;
}
