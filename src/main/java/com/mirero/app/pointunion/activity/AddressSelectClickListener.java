/*
 * Opens the order address list screen for a result under request code 1, so the pay activity can
 * receive the chosen address.
 */
package com.mirero.app.pointunion.activity;

import android.content.Intent;
import android.view.View;

class AddressSelectClickListener implements View.OnClickListener {

	final CartOrderPayActivity activity;

	AddressSelectClickListener(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(this.activity.activityContext,
				OrderAddressListActivity.class);
		this.activity.startActivityForResult(intent, 1);
	}
}
