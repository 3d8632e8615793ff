/*
 * Asks the server for a verification code for a mobile number, with a type chosen by the caller.
 * When needLoginToken is set, getParams adds the current member's token from AppDataManager, so a
 * member must be loaded before the params are built. createResponse returns null if parsing
 * throws.
 */
package com.mirero.app.pointunion.net.request;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeRequest extends BaseRequest {

    private final String mobile;
    private final int type;
    /**
     * Decides only whether the loginToken parameter is added; the mobile and the type are sent
     * either way.
     */
    private boolean needLoginToken = false;

    public VerifyCodeRequest(String mobile, int type, boolean needLoginToken) {
        super("/ucenter/v2/verifyCodes");
        this.mobile = mobile;
        this.type = type;
        this.needLoginToken = needLoginToken;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = super.getParams();
        params.put("mobile", this.mobile);
        params.put("type", this.type);
        if (needLoginToken) {
            params.put("loginToken", AppDataManager.getInstance().getMember().loginToken);
        }
        return params;
    }

    public VerifyCodeResponse createResponse(JSONObject jsonObject) {
        VerifyCodeResponse response = null;
        try {
            response = new VerifyCodeResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse parseResponse(JSONObject jsonObject) {
        return createResponse(jsonObject);
    }

    public class VerifyCodeResponse extends HttpResponse {
        public VerifyCodeResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
        }
    }

    @Override
    public int getMethod() {
        return 2;
    }

}
