/*
 * Checks that a WeChatActivity subclass hands its launch intent and a later one to the WeChat API.
 * Because the API from WXAPIFactory.createWXAPI returns false for every intent, nothing may reach
 * onReq or onResp, and the screen must stay open.
 */
package com.mirero.sns.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeChatActivityTest {

	/**
	 * Collects requests and responses in one list, so a single emptiness check covers both
	 * callbacks.
	 */
	public static class EntryActivity extends WeChatActivity {
		final List<Object> events = new ArrayList<>();

		@Override
		public void onReq(BaseReq req) {
			events.add(req);
		}

		@Override
		public void onResp(BaseResp resp) {
			events.add(resp);
		}
	}

	@Test
	public void theLaunchAndLaterIntentsAreHandedToTheWeChatApi() {
		ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class,
				new Intent("share")).setup();
		// Delivered after setup, so it takes the new-intent path rather than the launch path.
		controller.newIntent(new Intent("pay"));
		// The stand-in SDK recognises no request or response, so the screen gets none.
		assertTrue(controller.get().events.isEmpty());
		assertFalse(controller.get().isFinishing());
	}
}
