/*
 * Click listener for the goods detail screen's back control that simply delegates to the
 * activity's normal back handling.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class CartGoodsDetailBackListener implements View.OnClickListener {
	final CartGoodsDetailActivity activity;

	CartGoodsDetailBackListener(final CartGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.onBackPressed();
	}
}
