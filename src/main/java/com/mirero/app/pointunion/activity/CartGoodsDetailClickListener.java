/*
 * Opens the goods detail list from the order pay screen, passing the activity's goods name, count,
 * point and picture lists as they stand when clicked.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class CartGoodsDetailClickListener implements View.OnClickListener {
	final CartOrderPayActivity activity;

	CartGoodsDetailClickListener(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.startActivity(CartGoodsDetailActivity.createCartGoodsIntent(
				this.activity.activityContext, this.activity.goodsNames,
				this.activity.goodsNums, this.activity.goodsPoints,
				this.activity.goodsPics));
	}
}
