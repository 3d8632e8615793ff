/*
 * Submits a daily sign-in for a user. It sends uid and a fixed sign_from value with method value
 * 2, and wraps the reply in a response with no fields of its own.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到请求
 */
public class SignRequest extends ApiRequest {

    private String uid;

    public SignRequest(String uid) {
        // Uses the same /sign path as SignStatusRequest; the two differ in getMethod and in their
        // parameters.
        super("/sign");
        this.uid = uid;
    }
    @Override
    protected int getMethod(){
        return 2;
    }
    @Override
    protected RequestParams addParams(RequestParams params) {
        // params is used directly, so it must be non-null; uid is added as given, even when null.
        params.add("uid", uid);
        params.add("sign_from", "2");
        return params;
    }

    public SignResponse parseResponse(JSONObject jsonData) {
        SignResponse response = null;
        try {
            response = new SignResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class SignResponse extends HttpResponse {

        public SignResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

        }

    }

}
