/*
 * Opens GoodsDetailActivity for the goodsId of the unpaid order shown in OrderNoPayActivity, using
 * the intent built by GoodsDetailActivity.createIntent.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class GoodsDetailClickListener implements View.OnClickListener {

    final OrderNoPayActivity activity;

    GoodsDetailClickListener(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(GoodsDetailActivity.createIntent(activity.activityContext, activity.goodsId));
    }

}
