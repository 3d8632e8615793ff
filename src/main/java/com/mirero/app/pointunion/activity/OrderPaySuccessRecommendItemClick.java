/*
 * Opens the detail screen for the goods id fixed when its recommendation row was built, reaching
 * the success screen through the parent callback's success field.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OrderPaySuccessRecommendItemClick implements View.OnClickListener {

    final OrderPaySuccessRecommendCallback parent;

    private final String goodId;

    OrderPaySuccessRecommendItemClick(OrderPaySuccessRecommendCallback parent, String goodId) {
        this.parent = parent;
        this.goodId = goodId;
    }

    @Override
    public void onClick(View v) {
        parent.success.startActivity(GoodsDetailActivity.createIntent(parent.success.activityContext, goodId));
    }
}
