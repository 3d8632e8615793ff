/*
 * Click listener that passes a back view's click to the activity's onBackPressed, the same method
 * the system back key calls.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class EditAddressBackClickListener implements View.OnClickListener {

    EditAddressBackClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }

    final EditAddressActivity activity;
}
