/*
 * Click handler that opens OrderSupplyAddressActivity for the order detail fragment's current
 * order, using the intent that newIntent builds from the host activity and orderId.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;

import com.mirero.app.pointunion.activity.OrderSupplyAddressActivity;

class OrderSupplyAddressClickListener implements View.OnClickListener {

	final OrderDetailFragment fragment;

	OrderSupplyAddressClickListener(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(OrderSupplyAddressActivity.newIntent(fragment
				.getActivity(), fragment.orderId));

	}
}
