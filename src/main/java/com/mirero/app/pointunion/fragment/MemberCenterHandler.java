/*
 * Applies network results to the member center views on the handler's thread. The callbacks store
 * data on the group, then send an empty message: 0 and 1 for the default address, 2 for scores,
 * and 3 and 4 for errors to toast. Each case hides the loading indicator, and other codes are
 * ignored.
 */
package com.mirero.app.pointunion.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.MoneyUtils;

class MemberCenterHandler extends Handler {

	final MemberCenterFragmentGroup group;

	MemberCenterHandler(MemberCenterFragmentGroup group) {
		this.group = group;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 获取默认地址成功
		case 0:
			group.homeActivity.hideLoading();
			if (group.addressEntity == null) {
				group.addressText.setText("");
				group.zipCodeText.setText("");
				group.nameMobileText.setText("");
			} else {
				// The address line is the entity's remark and price joined by a space; the second
				// line joins unit and description with two spaces.
				group.addressText.setText(group.addressEntity.getRemark() + " " + group.addressEntity.getPrice());
				group.zipCodeText.setText(group.addressEntity.getImageUrl());
				group.nameMobileText.setText(group.addressEntity.getUnit() + "  " + group.addressEntity.getDescription());
			}

			break;
		// 这个人没有地址
		case 1:
			group.homeActivity.hideLoading();
			group.addressText.setText("");
			group.zipCodeText.setText("");
			group.nameMobileText.setText("");
			break;
		// 获取积分记录成功
		case 2:
			group.homeActivity.hideLoading();
			// Without account info, all three score fields are emptied rather than left as they
			// were.
			if (group.contactEntity == null) {
				group.scoreText.setText("");
				group.avaScoreText.setText("");
				group.froScoreText.setText("");
			} else {
				// Only the total score gets the smaller text for the digits after the point;
				// available and frozen scores are plain text.
				SpannableString sStr = new SpannableString(String.valueOf(MoneyUtils.centsToYuan(group.contactEntity.getTotalScore())));
				// 积分里面，小数点之后的字号设置
				int valueSize = group.getResources().getDimensionPixelSize(R.dimen.h2);
				// The span runs from the decimal point to the end. For example, "12.5" gives start
				// 2 and end 4, so ".5" is drawn at size h2. A whole number such as "20000" has no
				// point and gets no span.
				int start = String
						.valueOf(MoneyUtils.centsToYuan(group.contactEntity.getTotalScore()))
						.indexOf(".");
				int end = String.valueOf(
						MoneyUtils.centsToYuan(group.contactEntity.getTotalScore()))
						.length();
				if (start >= 0) {
					sStr.setSpan(new AbsoluteSizeSpan(valueSize), start, end,
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				group.scoreText.setText(sStr);
				group.avaScoreText.setText(String.valueOf(MoneyUtils
						.centsToYuan(group.contactEntity.getAvailableScore())));
				group.froScoreText.setText(String.valueOf(MoneyUtils
						.centsToYuan(group.contactEntity.getFrozenScore())));
			}
			break;
		// Cases 3 and 4 toast the message that the card and info callbacks saved in memberNumber
		// when a request failed.
		case 3:
			group.homeActivity.hideLoading();
			CommonUtils.showToast(group.memberNumber);
			break;
		case 4:
			group.homeActivity.hideLoading();
			CommonUtils.showToast(group.memberNumber);
			break;
		}
	}
}
