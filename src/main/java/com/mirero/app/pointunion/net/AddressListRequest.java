/*
 * Fetches a user's saved shipping addresses. The uid is added as a parameter only when it is
 * non-empty. Each entry of the reply's data array is mapped into an OrderAddressInfo, and these
 * are collected in addresses in server order.
 */
package com.mirero.app.pointunion.net;

import android.text.TextUtils;

import com.mirero.app.pointunion.model.entity.OrderAddressInfo;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址列表
 */
public class AddressListRequest extends ApiRequest {

    private final String uid;

    public AddressListRequest(String uid) {
        super("/address");
        this.uid = uid;
    }

    /**
     * Returns null instead of throwing when the reply cannot be parsed, so callers of
     * createResponse must allow for a null result.
     */
    public AddressListResponse parseResponse(JSONObject jsonData) {
        AddressListResponse response = null;
        try {
            response = new AddressListResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // A null or empty uid is left out rather than sent as a blank value; params is used
        // without being created here, so the caller must pass a non-null set.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        return params;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class AddressListResponse extends HttpResponse {

        public final List addresses = new ArrayList();

        public AddressListResponse(JSONObject jsonData)
                throws JSONException {
            super(jsonData);

            // optJSONArray gives null rather than throwing when data is missing or is not an
            // array, which leaves addresses empty.
            JSONArray dataList = jsonData.optJSONArray("data");

            if (dataList != null) {

                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject json = dataList.optJSONObject(i);
                    OrderAddressInfo orderAddressInfo = new OrderAddressInfo();
                    // Missing numeric fields become 0 and missing text fields become the empty
                    // string, because those are the optInt and optString defaults.
                    orderAddressInfo.setId(json.optInt("id"));
                    orderAddressInfo.setUid(json.optInt("uid"));
                    orderAddressInfo.setDistrict_id(json.optInt("district_id"));
                    orderAddressInfo.setZip_code(json.optString("zip_code"));
                    orderAddressInfo.setAddress(json.optString("address"));
                    orderAddressInfo.setName(json.optString("name"));
                    orderAddressInfo.setMobile(json.optString("mobile"));
                    orderAddressInfo.setIs_default(json.optInt("is_default"));
                    orderAddressInfo.setFull_name(json.optString("full_name"));
                    addresses.add(orderAddressInfo);

                }

            }

        }

    }

}
