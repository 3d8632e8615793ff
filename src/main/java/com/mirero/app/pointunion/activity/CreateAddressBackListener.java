/*
 * Click handler for the address form's back control; it defers to the activity's own back
 * handling.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CreateAddressBackListener implements OnClickListener {
  
  final CreateAddressActivity activity;

  CreateAddressBackListener(final CreateAddressActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
