/*
 * Handles the address list reply for the member center and picks the default address for
 * MemberCenterHandler to show.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.sdk.net.http.HttpResponse;

class MemberInfoCallback implements HttpResponse.ResponseListener {

	final MemberCenterFragmentGroup group;

	MemberInfoCallback(MemberCenterFragmentGroup group) {
		this.group = group;
	}

	@Override
	public void onResponse(HttpResponse response) {
		if (response.status == 0) {
			AddressListRequest2.AddressListResponse mResponse = (AddressListRequest2.AddressListResponse) response;
			// A null or empty list sends message 1, which clears the address views.
			if (mResponse.addresses == null || mResponse.addresses.size() < 1) {
				group.uiHandler.sendEmptyMessage(1);
			} else {
				// Keeps the first address whose stock is 1; if none has it, addressEntity ends
				// null and message 0 clears the views. Example: stocks 0, 1, 1 pick the second
				// address.
				for (Product mAddress : mResponse.addresses) {
					if (mAddress.getStock() == 1) {
						group.addressEntity = mAddress;
						break;
					}
					group.addressEntity = null;
				}
				group.uiHandler.sendEmptyMessage(0);
			}
		} else {
			// On failure, any server message replaces memberNumber before message 4 toasts it.
			if (response.message != null) {
				group.memberNumber = response.message;
			}
			group.uiHandler.sendEmptyMessage(4);
		}
	}
}
