/*
 * Calls the activity's deleteAddress on click, unless CommonUtils.isRapidClick returns true, in
 * which case the tap is ignored.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.utils.CommonUtils;

class EditAddressRetryClickListener implements View.OnClickListener {

    EditAddressRetryClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!CommonUtils.isRapidClick())
            activity.deleteAddress();
    }

    final EditAddressActivity activity;
}
