/*
 * Picks an address from the address-list response for the pay screen and notifies its handler:
 * message 10 on success, 11 on error.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.sdk.net.http.HttpResponse;

class CartOrderInfoCallback implements HttpResponse.ResponseListener {

	final CartOrderPayActivity activity;

	CartOrderInfoCallback(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final HttpResponse response) {
		if (response.code == 0) {
			final AddressListRequest2.AddressListResponse resp = (AddressListRequest2.AddressListResponse) response;
			// Empty or missing list: returns without sending any message.
			if (resp.addresses == null || resp.addresses.size() < 1) {
				return;
			} else {
				for (final Product addr : resp.addresses) {
					// The first entry whose getStock() is 1 wins; if none matches, the earlier
					// address stays.
					if (addr.getStock() == 1) {
						this.activity.address = addr;
						break;
					}
				}
				this.activity.handler.sendEmptyMessage(10);
			}
		} else {
			this.activity.handler.sendEmptyMessage(11);
		}
	}
}
