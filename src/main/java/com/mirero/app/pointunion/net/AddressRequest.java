/*
 * Builds the request that writes one stored address. The target address id goes into the URL path,
 * and the receiver, location and default flag go into the form parameters. The server reply is
 * wrapped, without further parsing, in AddressResponse. ApiRequest drives the sequence: it calls
 * addParams while assembling parameters and buildUrl while forming the full URL.
 */
package com.mirero.app.pointunion.net;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

public class AddressRequest extends ApiRequest{
    private String userId;
    private String districtId;
    private String zipCode;
    private String address;
    private String receiverName;
    private String mobile;
    private int isDefault;
    private String addressId;

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parseAddress(data);
    }

    public AddressRequest(String userId, String districtId, String zipCode, String address, String receiverName, String mobile, int isDefault, String addressId){
        // The suffix is empty because buildUrl already supplies the whole path, including the
        // trailing question mark.
        super("");
        this.userId = userId;
        this.districtId = districtId;
        this.zipCode = zipCode;
        this.address = address;
        this.receiverName = receiverName;
        this.mobile = mobile;
        this.isDefault = isDefault;
        this.addressId = addressId;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // Guards against the base class handing over no parameter map, so the puts below always
        // have a target.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("uid", userId);
        params.put("district_id", districtId);
        params.put("zip_code", zipCode);
        params.put("address", address);
        params.put("name", receiverName);
        params.put("mobile", mobile);
        params.put("is_default", isDefault);
        return params;
    }

    @Override
    protected String buildUrl() {
        // With base B and addressId 7 this yields B/address/7?, which ends in a question mark, so
        // getFullUrl appends nothing; a null addressId becomes the text null in the path.
        return String.format("%s/address/%s?", super.buildUrl(), addressId);
    }

    @Override
    public int getMethod() {
        return 3;
    }

    public AddressResponse parseAddress(JSONObject data){
        AddressResponse response = null;
        try {
            // keeps the JSONException handler valid for the compiler
            if (false) {
                throw (JSONException) null;
            }
            // A JSONException here is logged and leaves null as the result, so callers of
            // parseResponse must handle a null response.
            response = new AddressResponse(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class AddressResponse extends HttpResponse {
        public AddressResponse(JSONObject data){
            super(data);
        }
    }
}
