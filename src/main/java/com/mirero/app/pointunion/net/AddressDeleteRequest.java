/*
 * Builds the request that removes one shipping address: the address id goes into the URL path and
 * the user id into the parameters. The reply is wrapped in a response that adds no fields of its
 * own.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除收货地址
 */
public class AddressDeleteRequest extends ApiRequest {

    private String addressId;

    private String uid;

    public AddressDeleteRequest(String uid, String addressId) {
        // The path is empty here because getUrl below builds the full path from the address id.
        super("");
        this.addressId = addressId;
        this.uid = uid;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("uid", uid);
        return params;
    }

    @Override
    protected String getUrl() {

        // For id 12 this gives the base URL followed by /address/12?, and a null id is formatted
        // as the text null.
        return String.format("%s/address/%s?", super.getUrl(), addressId);
    }

    @Override
    public int getMethod() {
        return 4;
    }

    public AddressDeleteResponse parseResponse(JSONObject jsonData) {
        AddressDeleteResponse response = null;
        try {
            response = new AddressDeleteResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {

        return parseResponse(jsonData);
    }

    public class AddressDeleteResponse extends HttpResponse {

        public AddressDeleteResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

        }
    }

}
