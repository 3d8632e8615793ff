package com.mirero.app.pointunion.activity;

import android.view.View;

/**
 * Selects receive-time option 1, which is sent as receiveTime when the order is submitted.
 */
class CartPayTypeOneListener implements View.OnClickListener {

	final CartOrderPayActivity activity;

	CartPayTypeOneListener(final CartOrderPayActivity activity) {
    	this.activity = activity;
    }

	@Override
	public void onClick(final View v) {
		this.activity.receiveTime = 1;
	}
}
