/*
 * Sends a tap back to the home screen through the intent HomeActivity.getHomeIntent builds from
 * the success screen's context.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OrderPaySuccessHomeClick implements View.OnClickListener {

    final OrderPaySuccess success;

    OrderPaySuccessHomeClick(OrderPaySuccess fail) {
        this.success = fail;
    }

    @Override
    public void onClick(View v) {
        success.startActivity(HomeActivity.getHomeIntent(success.activityContext));
    }
}
