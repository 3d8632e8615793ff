/*
 * Signs a member in by posting a user name and password to the login-tokens path. The reply is
 * turned into a Member that carries the new session token. The base class adds the app id, the
 * timestamp and the signature. createResponse returns null if the reply cannot be parsed.
 */
package com.mirero.app.pointunion.net.request;

import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录
 */
public class LoginRequest extends BaseRequest {

	public class LoginResponse extends HttpResponse {

		public final Member member;
		public LoginResponse(JSONObject jsonObject) throws JSONException {
			super(jsonObject);
			// optJSONObject gives null when "data" is missing. The member is then left null
			// and the response still carries the server's answer.
			JSONObject data = jsonObject.optJSONObject("data");
			if (data == null) {
				member = null;
				return;
			}
			// The member object is nested under "data", while the token sits next to it, so the
			// token is copied onto the member after parsing.
			member = new Member(data.optJSONObject("member"));
			member.loginToken = data.optString("loginToken");
		}
	}

	private String userName;
	private String password;
	

	public LoginRequest(String userName, String password) {
		super("/ucenter/v2/loginTokens");
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = super.getParams();
		params.put("userName", userName);
		// userNameType and channel are fixed values, and RegisterRequest sends the same two
		// values.
		params.put("userNameType", 2);
		params.put("password", password);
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

	public LoginResponse createResponse(JSONObject jsonObject) {
		LoginResponse response = null;
		try {
			response = new LoginResponse(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

}
