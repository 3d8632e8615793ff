/*
 * Changes the signed-in member's password. The URL, and the uid and token parameters, are read
 * from AppDataManager's current member at the moment they are built, so a member must be loaded by
 * then. The old and new passwords come from the constructor. The base class adds the app id, the
 * timestamp and the signature.
 */
package com.mirero.app.pointunion.net.request;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends BaseRequest{

    private String oldPassword = "";
    private String newPassword = "";

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        // The empty path leaves the base URL as just the API host, and getUrl appends the full
        // route to it.
        super("");
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected RequestParams getParams() {    

        RequestParams requestParams = super.getParams();
        // uid and loginToken come from the current member rather than from the constructor, so
        // they belong to whoever is signed in when the params are built.
        requestParams.put("uid", AppDataManager.getInstance().getMember().uid);
        requestParams.put("oldPwd", oldPassword);
        requestParams.put("newPwd", newPassword);
        requestParams.put("loginToken", AppDataManager.getInstance().getMember().loginToken);
        return requestParams;
    }    

    @Override
    protected String getUrl() {
        // Example: host H and uid 42 give H/ucenter/v2/users/42/passwords.
        return String.format("%s/ucenter/v2/users/%s/passwords", super.getUrl(), AppDataManager.getInstance()
                .getMember().uid);
    }    

    @Override
    public int getMethod() {
        return 3;
    }     

    @Override
    public HttpResponse parseResponse(JSONObject jsonObject) {
        return createResponse(jsonObject);
    }    

    public ChangePasswordResponse createResponse(JSONObject jsonObject) {
        ChangePasswordResponse response = null;
        // A JSONException is printed and null is returned, so callers must check the result.
        try {
            response = new ChangePasswordResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class ChangePasswordResponse extends HttpResponse {

        public ChangePasswordResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
        }

    }

}
