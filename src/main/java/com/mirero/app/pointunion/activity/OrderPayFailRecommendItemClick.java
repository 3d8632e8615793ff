/*
 * Opens the detail screen for the goods id captured when its recommendation row was built,
 * reaching the failure screen through the parent callback's fail field.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OrderPayFailRecommendItemClick implements View.OnClickListener {

    final OrderPayFailRecommendCallback parent;

    private final String goodId;

    OrderPayFailRecommendItemClick(OrderPayFailRecommendCallback parent, String goodId) {
        this.parent = parent;
        this.goodId = goodId;
    }

    @Override
    public void onClick(View v) {
        parent.fail.startActivity(GoodsDetailActivity.createIntent(parent.fail.activityContext, goodId));
    }
}
