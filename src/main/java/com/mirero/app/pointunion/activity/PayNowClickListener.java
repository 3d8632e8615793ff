/*
 * Starts OrderCreateAndPayActivity through buildChangeIntent for the unpaid order. It passes
 * goods, quantity, delivery type, points, category, order id and picture taken from
 * OrderNoPayActivity.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class PayNowClickListener implements View.OnClickListener {

    final OrderNoPayActivity activity;

    PayNowClickListener(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(OrderCreateAndPayActivity.buildChangeIntent(activity.activityContext, activity.goodsId, activity.goodsName
                , activity.goodsNum, activity.deliverType, activity.salePoint, activity.categoryId, activity.orderId, activity.goodsPic));
    }

}
