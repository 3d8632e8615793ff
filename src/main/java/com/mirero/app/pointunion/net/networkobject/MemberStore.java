/*
 * Caches the signed-in member through FileCachedModel and refreshes it from the server's profile
 * endpoint. updateMember replaces the cached member and carries the old login token over when the
 * new member has none. The overrides build a profile request from the cached uid and token, unwrap
 * the member from the reply, and send a local broadcast when the refresh result code is 2.
 */
package com.mirero.app.pointunion.net.networkobject;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.app.pointunion.net.request.MemberProfileRequest;
import com.mirero.app.pointunion.net.request.MemberProfileRequest.MemberProfileResponse;
import com.mirero.sdk.model.FileCachedModel;
import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

/**
 * 用户资料
 *
 */
public class MemberStore extends FileCachedModel {

    public MemberStore(Context context) {
        super(context);
    }

	public boolean updateMember(Member member) {
		// Becomes true only when the store held no data before this call; this is the value
		// returned.
		boolean ghost = false;
		// The current token is kept before data is replaced. Example: the cached token is "abc"
		// and the new member has an empty token; after the call the new member holds "abc".
		String loginToken = null;
		if (data != null) {
			loginToken = ((Member)data).loginToken;
		}
		if (!hasData()) {
		    ghost = true;
		    this.data = member;

		    if (data != null && TextUtils.isEmpty(((Member)data).loginToken)) {
		    	((Member)data).loginToken = loginToken;
		    }

		    saveData(data);
		    // Only on this first-fill path is super.getData() also called after saving.
		    super.getData();
		}
		else {
	        this.data = member;
	        if (data != null && TextUtils.isEmpty(((Member)data).loginToken)) {
		    	((Member)data).loginToken = loginToken;
		    }
	        saveData(data);
	    }
		return ghost;
    }

    @Override
    protected HttpRequest buildRequest() {
    	// With no cached member there is no uid or token to ask with, so no request is built.
    	if (data == null) {
    		return null;
    	}
		Member member = (Member) data;
        return new MemberProfileRequest(member.uid, member.loginToken);
    }

    @Override
    protected NetworkObject parseResponse(HttpResponse httpResponse) {
        // The cast holds because buildRequest creates nothing but a MemberProfileRequest, and that
        // request's parser produces a MemberProfileResponse.
        return ((MemberProfileResponse) httpResponse).member;
    }

    @Override
    protected void onRefreshResult(int result) {
        // Listeners inside this app are notified through a local broadcast, and only for result
        // code 2.
        if(result == 2) {
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(
                new Intent("com.mirero.app.pointunion.USER_PROFILE_UPDATED"));
        }
    }

    public Member getMember() {
        return (Member) getData();
    }

}
