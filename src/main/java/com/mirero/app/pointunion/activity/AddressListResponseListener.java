/*
 * Picks the first saved address whose stock value is 1, stores it on the address activity and
 * tells the activity's handler how the request went. Message 10 follows a successful non-empty
 * reply, and message 11 follows any non-zero code.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.AddressListRequest2.AddressListResponse;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpResponse.ResponseListener;

class AddressListResponseListener implements ResponseListener {

	final CreateAddressActivity activity;

	AddressListResponseListener(final CreateAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpResponse response) {
		if (response.code == 0) {
			final AddressListResponse addressResponse = (AddressListResponse) response;
			// A successful reply with a null or empty list posts no message at all; if no entry
			// matches, addressEntity keeps its earlier value but message 10 is still sent.
			if (addressResponse.addresses != null
					&& addressResponse.addresses.size() >= 1) {
				for (Product address : addressResponse.addresses) {
					if (address.getStock() == 1) {
						activity.addressEntity = address;
						break;
					}
				}
				activity.handler.sendEmptyMessage(10);
			}
		} else{
			activity.handler.sendEmptyMessage(11);
		}
	}
}
