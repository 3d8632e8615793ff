/*
 * Asks the server for a payment code for a mobile number and a point amount. Both values are sent
 * as parameters alongside the device fields and the signature that ApiRequest adds. The reply is
 * wrapped without further parsing.
 */
package com.mirero.app.pointunion.net;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

public class PayCodeRequest extends ApiRequest {
    private String mobile;
    private String point;

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parsePayCode(data);
    }

    public PayCodeRequest(String mobile, String point){
        // With base URL B, getFullUrl turns this suffix into B/paycode?.
        super("/paycode");
        this.mobile = mobile;
        this.point = point;
    }

    @Override
    public int getMethod() {
        return 2;
    }

    public PayCodeResponse parsePayCode(JSONObject data){
        PayCodeResponse response = null;
        try {
            // keeps the JSONException handler valid for the compiler
            if (false) {
                throw (JSONException) null;
            }
            // On a JSONException the method logs it and returns null.
            response = new PayCodeResponse(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if(params == null){
            params = new RequestParams();
        }
        params.put("mobile", mobile);
        params.put("point", point);
        return params;
    }

    public class PayCodeResponse extends HttpResponse {
        public PayCodeResponse(JSONObject data){
            super(data);
        }
    }
}
