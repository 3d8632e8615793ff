/*
 * Checks, under Robolectric, how a WeiboShareActivity subclass handles its intents and activity
 * results. Intents reaching it, whether new or after recreation, must pass no response on, because
 * the share API built by WeiboShareSDK.createWeiboAPI returns false for every intent. The same API
 * object must come back whether the activity or the application is passed in. Only a cancelled
 * result under request code 765 finishes the screen.
 */
package com.mirero.sns.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeiboShareActivityTest {

	/**
	 * Records each response the activity passes to onResponse, so the test can check that none
	 * arrived.
	 */
	public static class ShareActivity extends WeiboShareActivity {
		final List<BaseResponse> responses = new ArrayList<>();

		@Override
		public void onResponse(BaseResponse response) {
			responses.add(response);
		}
	}

	@Test
	public void intentsGoToTheOneShareApiAndACancelledAuthorisationClosesTheScreen() {
		ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class).setup();
		controller.newIntent(new Intent("share"));
		// Recreating after the new intent shows that a rebuilt activity also forwards no response.
		controller.recreate();
		ShareActivity activity = controller.get();
		// The stand-in SDK recognises no response, so none reaches the screen.
		assertTrue(activity.responses.isEmpty());
		assertSame(activity.weiboAuth.getShareApi(activity), activity.weiboAuth.getShareApi(activity.getApplication()));

		// A cancel under request code 1 must leave the screen open, while the same cancel under
		// 765 must finish it.
		activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertFalse(activity.isFinishing());
		activity.onActivityResult(765, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}
}
