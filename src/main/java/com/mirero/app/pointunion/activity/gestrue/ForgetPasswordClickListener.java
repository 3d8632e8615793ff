/*
 * Handles the confirm button of the forgot-gesture dialog. The typed text is kept as the
 * activity's password, and the keyboard and dialog are closed. If the network is up, a login
 * request is sent with the member's mobile and that password, and its reply goes to
 * ForgetPasswordResponseListener.
 */
package com.mirero.app.pointunion.activity.gestrue;

import android.content.DialogInterface;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.request.LoginRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

class ForgetPasswordClickListener implements DialogInterface.OnClickListener
{
    final UnlockGesturePasswordActivity activity;
    
    ForgetPasswordClickListener(UnlockGesturePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.password = activity.forgetDialog.getInputText();
        activity.hideKeyboard();
        activity.forgetDialog.dismiss();            
        // Without a network only a toast is shown; the loading indicator is never started, so
        // there is nothing to hide.
        if (!CommonUtils.isNetworkConnected(activity))
        {
            CommonUtils.showToast(R.string.errcode_network_unavailable);
            return;
        }
        else
        {
            activity.showLoading();
            LoginRequest request = new LoginRequest(activity.member.mobile, activity.password);
            // The task is created with the request and the response listener before the request is
            // sent.
            new HttpSubmitTask(request, new ForgetPasswordResponseListener(this));
            HttpManager.sendModelRequest(request);
        }
    }
}
