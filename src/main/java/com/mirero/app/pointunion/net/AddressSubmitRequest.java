/*
 * Creates a new shipping address for a user. The constructor captures every field, and addParams
 * copies them into request parameters under the server's snake_case names. The reply is wrapped in
 * a response with no extra fields.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址
 */
public class AddressSubmitRequest extends ApiRequest {

    private String uid;

    private String districtId;

    private String zipCode;

    private String address;

    private String name;

    private String mobile;

    /**
     * Sent as is_default; this class passes the int through without checking its value.
     */
    private int isDefault;

    public AddressSubmitRequest(String uid, String districtId, String zipCode, String address,
            String name, String mobile, int isDefault) {

        // This posts to /address, the same path the list request reads from; the value returned by
        // getMethod is what tells the two apart.
        super("/address");

        this.uid = uid;
        this.districtId = districtId;
        this.zipCode = zipCode;
        this.address = address;
        this.name = name;
        this.mobile = mobile;
        this.isDefault = isDefault;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // A fresh parameter set is made when none is passed in, so this works whether or not the
        // caller supplies one.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("uid", uid);
        params.put("district_id", districtId);
        params.put("zip_code", zipCode);
        params.put("address", address);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("is_default", isDefault);
        return params;
    }

    @Override
    public int getMethod() {
        return 2;
    }

    /**
     * Yields null if the response constructor throws JSONException; the stack trace is printed and
     * nothing else is done.
     */
    public AddressSubmitResponse parseResponse(JSONObject jsonData) {
        AddressSubmitResponse response = null;
        try {
            response = new AddressSubmitResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class AddressSubmitResponse extends HttpResponse {

        public AddressSubmitResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

        }

    }

}
