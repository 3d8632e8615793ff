/*
 * Back control listener for the order pay screen; a click runs the activity's standard back
 * handling.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class CartOrderPayBackListener implements View.OnClickListener {
	final CartOrderPayActivity activity;

	CartOrderPayBackListener(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.onBackPressed();

	}
}
