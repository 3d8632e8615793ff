/*
 * Sends a tap back to the home screen through the intent HomeActivity.getHomeIntent builds from
 * the failure screen's context.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OrderPayFailHomeClick implements View.OnClickListener {

    final OrderPayFail fail;

    OrderPayFailHomeClick(OrderPayFail fail) {
        this.fail = fail;
    }

    @Override
    public void onClick(View v) {
        fail.startActivity(HomeActivity.getHomeIntent(fail.activityContext));
    }
}
