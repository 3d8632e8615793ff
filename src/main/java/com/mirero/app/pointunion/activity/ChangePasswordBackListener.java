/*
 * Click handler for the password screen's back control; it forwards to the activity's normal back
 * handling, so both paths behave the same.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ChangePasswordBackListener implements OnClickListener {
  
  final ChangeLoginPasswordActivity activity;

  ChangePasswordBackListener(final ChangeLoginPasswordActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
