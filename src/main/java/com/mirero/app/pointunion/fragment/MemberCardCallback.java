/*
 * Handles the member account reply. On success it keeps the account info on the fragment group and
 * asks the group's handler to show scores (message 2). On failure it keeps any server message and
 * asks for a toast (message 3).
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.net.PointRecordRequest;
import com.mirero.sdk.net.http.HttpResponse;

class MemberCardCallback implements HttpResponse.ResponseListener {

	final MemberCenterFragmentGroup group;

	MemberCardCallback(MemberCenterFragmentGroup group) {
		this.group = group;
	}

	@Override
	public void onResponse(HttpResponse response) {
		if (response.status == 0) {
			PointRecordRequest.PointRecordResponse pointRecordResponse = (PointRecordRequest.PointRecordResponse) response;
			// A successful reply without account info sends no message, so the score views keep
			// their text.
			if (pointRecordResponse.accountInfo != null) {
				group.contactEntity = pointRecordResponse.accountInfo;
				group.uiHandler.sendEmptyMessage(2);
			}
		} else {
			if (response.message != null) {
				group.memberNumber = response.message;
			}
			group.uiHandler.sendEmptyMessage(3);
		}

	}

}
