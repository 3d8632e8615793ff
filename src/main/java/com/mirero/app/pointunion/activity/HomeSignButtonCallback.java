/*
 * Sets the sign-in button label from a sign status response; a failure leaves the label unchanged.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.SignStatusRequest;
import com.mirero.sdk.net.http.HttpResponse;

class HomeSignButtonCallback implements HttpResponse.ResponseListener {

    HomeSignButtonCallback(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if (httpresponse.resultCode == 0) {
            SignStatusRequest.SignStatusResponse signstatusresponse = (SignStatusRequest.SignStatusResponse) httpresponse;
            // Only a signed flag of exactly "0" shows the sign-in label; any other value shows the
            // signed label.
            if (signstatusresponse.status.getSignedFlag().equals("0"))
                activity.signInButton.setText(R.string.home_signin);
            else
                activity.signInButton.setText(R.string.home_signed);
        }
    }

    final HomeActivity activity;
}
