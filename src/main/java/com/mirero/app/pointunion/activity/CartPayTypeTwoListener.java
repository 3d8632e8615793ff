package com.mirero.app.pointunion.activity;

import android.view.View;

/**
 * Selects receive-time option 2, which is sent as receiveTime when the order is submitted.
 */
class CartPayTypeTwoListener implements View.OnClickListener {
	final CartOrderPayActivity activity;

	CartPayTypeTwoListener(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.receiveTime = 2;
	}
}
