/*
 * Sends a tap to the home screen opened on its all-goods tab, using the intent
 * HomeActivity.getTabIntent builds from the failure screen's context.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.R;

class OrderPayFailGoodsClick implements View.OnClickListener {

    final OrderPayFail fail;

    OrderPayFailGoodsClick(OrderPayFail fail) {
        this.fail = fail;
    }

    @Override
    public void onClick(View v) {
        fail.startActivity(HomeActivity.getTabIntent(fail.activityContext,
                R.id.rb_tab_all_goods));
    }
}
