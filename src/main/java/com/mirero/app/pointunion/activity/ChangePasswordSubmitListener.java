/*
 * Validates the change-password form before it is submitted.
 */
package com.mirero.app.pointunion.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ChangePasswordSubmitListener implements OnClickListener {
  
  final ChangeLoginPasswordActivity activity;

  ChangePasswordSubmitListener(final ChangeLoginPasswordActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Checks run in order (old, new, confirmation, then match) and stop at the first failure, so
    // one click shows at most one toast.
    if (TextUtils.isEmpty(activity.oldPasswordEdit.getText().toString())) {
      Toast.makeText(activity.context, "旧密码不能为空", Toast.LENGTH_LONG).show();
    } else if (TextUtils.isEmpty(activity.newPasswordEdit.getText().toString())) {
      Toast.makeText(activity.context, "新密码不能为空", Toast.LENGTH_LONG).show();
    } else if (TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
      Toast.makeText(activity.context, "再次输入新密码不能为空", Toast.LENGTH_LONG).show();
    } else if (!activity.confirmPasswordEdit.getText().toString().equals(activity.newPasswordEdit.getText().toString())) {
      Toast.makeText(activity.context, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
    } else {
      // The activity sends the request only when every check above has passed.
      activity.changePassword();
    }
  }
}
