/*
 * Registers a new account by posting a user name, password and verification code to the users
 * path. The base class adds the app id, the timestamp and the signature. The reply is parsed only
 * by HttpResponse, and createResponse returns null when parsing throws.
 */
package com.mirero.app.pointunion.net.request;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册请求
 */
public class RegisterRequest extends BaseRequest {

	public class RegisterResponse extends HttpResponse {
		public RegisterResponse(JSONObject jsonObject) throws JSONException {
			super(jsonObject);
		}
	}

	private String userName;
	private String password;
	private String verifyCode;

	public RegisterRequest(String userName, String password, String verifyCode) {
		super("/ucenter/v2/users");
		this.userName = userName;
		this.password = password;
		this.verifyCode = verifyCode;
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = super.getParams();
		params.put("userName", userName);
		params.put("userNameType", 2);
		// The same value fills both userName and mobile, so whatever the caller passes as the user
		// name is also sent as the mobile.
		params.put("mobile", userName);
		params.put("password", password);
		params.put("verifyCode", verifyCode);
		// mobileCheckStatus and channel are fixed values sent with every registration.
		params.put("mobileCheckStatus", 1);
		params.put("channel", 2);
		return params;
	}

	@Override
	public int getMethod() {
		return 2;
	}

	@Override
	public HttpResponse parseResponse(JSONObject jsonObject) {
		return createResponse(jsonObject);
	}

	public RegisterResponse createResponse(JSONObject jsonObject) {
		RegisterResponse response = null;
		try {
			response = new RegisterResponse(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

}
