/*
 * Reports a failed registration request by toasting the server's message for any non-zero code; a
 * code of 0 shows nothing here.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class RegisterFailCallback implements HttpResponse.ResponseListener {

    final RegisterActivity activity;

    RegisterFailCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code != 0) {
            CommonUtils.showToast(response.message);
        }
    }
}
