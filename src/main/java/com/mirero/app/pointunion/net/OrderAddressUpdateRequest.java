/*
 * Changes the delivery address and delivery time type of one order. The URL is the base URL with
 * the order id appended, and addParams sends uid, address_id and deliver_time_type. parseResponse
 * returns null if the response constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddressUpdateRequest extends ApiRequest {
	private String userId;
	private String orderId;
	private int addressId;
	private int deliverTimeType;

	public OrderAddressUpdateRequest(String userId, String orderId, int addressId, int deliverTimeType) {
		// The path is empty because getUrl builds the full path itself.
		super("");
		this.userId = userId;
		this.orderId = orderId;
		this.addressId = addressId;
		this.deliverTimeType = deliverTimeType;
	}

	@Override
	protected RequestParams addParams(RequestParams params) {
		if(params == null) {
			params = new RequestParams();
		}
		params.put("uid", userId);
		params.put("address_id", addressId);
		params.put("deliver_time_type", deliverTimeType);

		return params;
	}

	@Override
	protected String getUrl () {
		// For example, orderId "42" gives the base URL followed by "/order/42".
		return String.format("%s/order/%s", super.getUrl(), orderId);
	}

	@Override
	protected int getMethod() {
		// Returns 3, a code no other request here uses; the others return 2 or 4 or keep the
		// inherited one.
		return 3;
	}

	@Override
	protected HttpResponse parseResponse(JSONObject json) {
		try {
			return new OrderAddressUpdateResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public class OrderAddressUpdateResponse extends HttpResponse {

		/**
		 * Keeps nothing beyond what HttpResponse reads from the JSON.
		 */
		public OrderAddressUpdateResponse(JSONObject json) throws JSONException {
			super(json);
		}

	}
}
