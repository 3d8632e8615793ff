/*
 * Back button on the order screen; it routes the click through onBackPressed, so the activity's
 * own back handling applies here too.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OrderCreateBackClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    OrderCreateBackClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
