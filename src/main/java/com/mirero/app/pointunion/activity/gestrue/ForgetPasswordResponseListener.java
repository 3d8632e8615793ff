/*
 * Completes the forgot-gesture login on the unlock screen. It hides the loading indicator, then on
 * a zero status closes the unlock screen, while any other status shows the server message through
 * the activity's reused toast.
 */
package com.mirero.app.pointunion.activity.gestrue;

import android.content.Intent;

import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.sdk.net.http.HttpResponse;

class ForgetPasswordResponseListener implements HttpResponse.ResponseListener
{
    final ForgetPasswordClickListener clickListener;
    
    ForgetPasswordResponseListener(ForgetPasswordClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(HttpResponse response)
    {
        clickListener.activity.hideLoading();
        if (response.status == 0) {
            clickListener.activity.taskActivityCount = clickListener.activity.countActivities(clickListener.activity);
            // When the unlock screen is the only activity in the task, finishing it would leave
            // the task empty, so HomeActivity is started first.
            if (clickListener.activity.taskActivityCount == 1) {
                Intent intent = new Intent(clickListener.activity, HomeActivity.class);
                clickListener.activity.startActivity(intent);
            }
            clickListener.activity.finish();
        } else {
            clickListener.activity.showToast(response.message);
        }
    }
}
