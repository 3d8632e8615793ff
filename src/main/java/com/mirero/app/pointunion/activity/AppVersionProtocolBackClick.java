/*
 * Forwards a tap on its view to the protocol screen's onBackPressed, so the button behaves like
 * the system back key.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class AppVersionProtocolBackClick implements View.OnClickListener {

    final AppVersionProtocolActivity activity;

    AppVersionProtocolBackClick(AppVersionProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
