/*
 * Sends a member's uid and login token to the same login-tokens path that LoginRequest uses, but
 * with method code 4 instead of 2. The reply keeps only what HttpResponse itself parses, and
 * createResponse yields null when parsing throws.
 */
package com.mirero.app.pointunion.net.request;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginTokenRequest extends BaseRequest {

	private String uid;
	private String loginToken;

	public LoginTokenRequest(String uid, String loginToken) {
		super("/ucenter/v2/loginTokens");
		this.uid = uid;
		this.loginToken = loginToken;
	}

	@Override
	public int getMethod() {
	    // Apart from the parameters, this method code is the only thing that differs from
	    // LoginRequest's call to the same path.
	    return 4;
	}
	

	@Override
	protected RequestParams getParams() {
		RequestParams params = super.getParams();
		params.put("uid", uid);
		params.put("loginToken", loginToken);
		return params;
	}

	@Override
	public HttpResponse parseResponse(JSONObject jsonObject) {
		return createResponse(jsonObject);
	}

	public LoginTokenResponse createResponse(JSONObject jsonObject) {
		LoginTokenResponse response = null;
		try {
			response = new LoginTokenResponse(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public class LoginTokenResponse extends HttpResponse {
		public LoginTokenResponse(JSONObject jsonObject) throws JSONException {
			super(jsonObject);
		}

	}

}
