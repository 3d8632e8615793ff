/*
 * Sends the back button of the unpaid-order screen through OrderNoPayActivity.onBackPressed, the
 * same path as the system back key.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OrderNoPayBackClickListener implements View.OnClickListener {

    final OrderNoPayActivity activity;

    OrderNoPayBackClickListener(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
