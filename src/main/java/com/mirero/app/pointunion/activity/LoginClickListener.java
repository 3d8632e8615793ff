/*
 * Starts a login on click. It hides the keyboard, checks the input and the network, then sends a
 * LoginRequest with the activity's phoneNumber and password, whose result LoginResponseCallback
 * handles.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.request.LoginRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

class LoginClickListener implements View.OnClickListener {

    LoginClickListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View view) {
        activity.hideKeyboard();
        // The request goes out only when validateInput returns false and a network is connected.
        // With no network, a short toast appears and nothing is sent.
        if (!activity.validateInput()) {
            if (!CommonUtils.isNetworkConnected(activity))
                Toast.makeText(activity.getApplicationContext(),
                        R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            else {
                // The loading view is shown before sending, and LoginResponseCallback hides it on
                // every result.
                activity.showLoading();
                LoginRequest httprequest = new LoginRequest(activity.phoneNumber, activity.password);
                // The HttpSubmitTask is built with the request and the callback before HttpManager
                // sends the request.
                new HttpSubmitTask(httprequest, new LoginResponseCallback(this));
                HttpManager.sendModelRequest(httprequest);
            }
        }
    }

    final LoginActivity activity;
}
