/*
 * Handles the server reply to a password change: code 0 shows a success toast and closes the
 * screen, and any other code shows the server's message and leaves the form open for another try.
 */
package com.mirero.app.pointunion.activity;

import android.widget.Toast;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpResponse.ResponseListener;

class ChangePasswordResponseListener implements ResponseListener {
  
  final ChangeLoginPasswordActivity activity;

  ChangePasswordResponseListener(final ChangeLoginPasswordActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResponse(HttpResponse response) {
    if (response.code == 0) {
      Toast.makeText(activity.context, "修改密码成功", Toast.LENGTH_LONG).show();
      activity.finish();
    } else {
      Toast.makeText(activity.context, response.message, Toast.LENGTH_LONG).show();
    }
  }
}
