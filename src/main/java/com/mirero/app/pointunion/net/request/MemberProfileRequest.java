/*
 * Fetches one member's profile by uid, using that member's login token, and parses it into a
 * Member. The route is built in getUrl because the base path is empty. When the reply holds no
 * token, the current member's token from AppDataManager is filled in, so refreshing the profile
 * keeps the session.
 */
package com.mirero.app.pointunion.net.request;

import android.text.TextUtils;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户资料详情
 */
public class MemberProfileRequest extends BaseRequest {

	public class MemberProfileResponse extends HttpResponse {
		public MemberProfileResponse(JSONObject memberObject) throws JSONException {
			super(memberObject);
			JSONObject data = memberObject.optJSONObject("data");
			if (data == null) {
				member = null;
				return;
			}
            // Unlike the login reply, here "data" itself is the member object.
            member = new Member(data);
            // Reading AppDataManager here needs a current member whenever the reply lacks a token.
            if (TextUtils.isEmpty(member.loginToken)) {
            	member.loginToken = AppDataManager.getInstance().getMember().loginToken;
            }
		}

		public final Member member;

	}
	
	private final String uid;
	private final String loginToken;

	public MemberProfileRequest(String uid,String loginToken) {
		super("");
		this.uid = uid;
		this.loginToken = loginToken;
	}

	@Override
	public int getCacheMode() {
		return 1;
	}

	@Override
	protected String getUrl() {
		// Example: host H and uid 42 give H/ucenter/v2/users/42.
		return String.format("%s/ucenter/v2/users/%s", super.getUrl(),uid);
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = super.getParams();
		params.put("loginToken", loginToken);
		// keywordType is sent as the string "0", while the other requests put int values directly.
		params.put("keywordType",Integer.toString(0));
		return params;
	}

	@Override
	public HttpResponse parseResponse(JSONObject jsonObject) {
		return createResponse(jsonObject);
	}

	public MemberProfileResponse createResponse(JSONObject jsonObject) {
		MemberProfileResponse response = null;
		try {
			response = new MemberProfileResponse(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

}
