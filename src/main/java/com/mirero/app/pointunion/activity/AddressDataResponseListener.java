/*
 * Receives the area list for one level of the province, city and district picker and stores it on
 * the address activity. The level given at construction picks which field is replaced, and a
 * handler message with the same number asks the activity's thread to bind that list to a column.
 */
package com.mirero.app.pointunion.activity;

import java.util.ArrayList;
import java.util.Map;

import com.mirero.app.pointunion.net.AreaListRequest.AreaListResponse;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpResponse.ResponseListener;

class AddressDataResponseListener implements ResponseListener {

    final CreateAddressActivity activity;
	private final int level;

	AddressDataResponseListener(final CreateAddressActivity activity, int level) {
		super();
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onResponse(HttpResponse response) {
		// On a non-zero code nothing is stored or posted, so the column keeps its old list.
		if (response.code == 0) {
			final AreaListResponse postResponse = (AreaListResponse) response;
			if (postResponse != null) {
				if (level == 0) {
					activity.provinceData = new ArrayList<Map<String, String>>();
					activity.provinceData = postResponse.areas;
					activity.handler.sendEmptyMessage(0);
				} else if (level == 1) {
					activity.cityData = new ArrayList<Map<String, String>>();
					activity.cityData = postResponse.areas;
					activity.handler.sendEmptyMessage(1);
				} else if (level == 2) {
					activity.districtData = new ArrayList<Map<String, String>>();
					activity.districtData = postResponse.areas;
					activity.handler.sendEmptyMessage(2);
				}
			}
		}
	}
}
