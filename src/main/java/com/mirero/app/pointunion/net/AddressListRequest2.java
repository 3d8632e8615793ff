/*
 * Fetches a user's address list from the "/address" endpoint and turns the JSON reply into Product
 * objects. addParams sends the user id as "uid". parseResponse hands the reply to parseAddresses,
 * which builds an AddressListResponse and returns null if that constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListRequest2 extends ApiRequest {
    private String userId;

    public AddressListRequest2(String userId) {
        super("/address");
        this.userId = userId;
    }

    public AddressListResponse parseAddresses(JSONObject json) {
        try {
			return new AddressListResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseAddresses(json);
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // A null params object is replaced by a new one, so the uid is always added.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("uid", userId);
        return params;
    }

    public class AddressListResponse extends HttpResponse {
    	public List<Product> addresses;

        /**
         * addresses stays null when "data" is missing or is an empty array, so callers must check
         * it before iterating.
         */
        public AddressListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray items = json.optJSONArray("data");
            if (items != null && items.length() > 0) {
            	addresses = new ArrayList();
            	for (int i = 0; i < items.length(); i++) {
            		// Each element becomes one Product: uid goes in code, id in title, district_id
            		// in subtitle, zip_code in imageUrl, address in price, name in unit, mobile in
            		// description, is_default in stock and full_name in remark.
            		Product A = new Product();
            		// getJSONObject throws JSONException if an element is not an object, and then
            		// parseAddresses returns null for the whole reply.
            		JSONObject itArr = items.getJSONObject(i);
            		
            		A.setCode(itArr.optString("uid"));
            		A.setTitle(itArr.optString("id"));
            		A.setSubtitle(itArr.optString("district_id"));
            		A.setImageUrl(itArr.optString("zip_code"));
            		A.setPrice(itArr.optString("address"));
            		A.setUnit(itArr.optString("name"));
            		A.setDescription(itArr.optString("mobile"));
            		A.setStock(itArr.optInt("is_default"));
            		A.setRemark(itArr.optString("full_name"));

            		addresses.add(A);
            	}
            }
        }
    }
}
