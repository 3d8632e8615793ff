/*
 * Opens every activity that the app's manifest lists, one after another, with the seeded member
 * signed in, and gathers failures instead of stopping at the first one. For each activity,
 * callersIntent builds the intent, TestSupport.controller creates and resumes the screen, and the
 * main looper runs for 300 ms before the screen is closed. The log is then searched for resource
 * lookups that failed without throwing. A single assertion at the end reports every failure at
 * once.
 */
package com.mirero.app.pointunion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.mirero.app.pointunion.activity.AppGoodIntroduceActivity;
import com.mirero.app.pointunion.activity.CartGoodsDetailActivity;
import com.mirero.app.pointunion.activity.CartOrderPayActivity;
import com.mirero.app.pointunion.activity.EditAddressActivity;
import com.mirero.app.pointunion.activity.OrderCreateAndPayActivity;
import com.mirero.app.pointunion.activity.OrderNoPayActivity;
import com.mirero.app.pointunion.activity.OrderPayFail;
import com.mirero.app.pointunion.activity.OrderPaySuccess;
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Every activity that the manifest declares opens under Robolectric, for a signed-in member, with
 * the extras its callers give it, without a missing resource or any other crash, and closes again.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

	@Test
	public void everyActivityOpens() throws Exception {
		TestSupport.server();
		// Logging in once before the loop means every activity opens for the signed-in member.
		TestSupport.login(TestSupport.MOBILE, TestSupport.PASSWORD);
		Context app = RuntimeEnvironment.getApplication();
		ActivityInfo[] activities = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		List<String> failures = new ArrayList<>();
		for (ActivityInfo info : activities) {
			Intent intent = callersIntent(app, info.name);
			try {
				// setup() creates, starts and resumes the activity. The controller is also
				// recorded for closing when the test ends, and that step skips it once it has been
				// destroyed here.
				ActivityController<Activity> controller = TestSupport.controller(intent);
				// Lets the replies to what the screen asked the server for arrive.
				long end = System.currentTimeMillis() + 300;
				// waitFor idles the main looper about every 20 ms until the 300 ms deadline
				// passes. Its own ten-second limit is never reached here.
				TestSupport.waitFor(() -> System.currentTimeMillis() > end);
				// Each screen is closed before the next one opens, so that its late replies and
				// log lines are not charged to the next activity.
				controller.pause().stop().destroy();
			} catch (Throwable e) {
				// This catches Throwable so that an AssertionError from a class the controller
				// cannot load is recorded like any other crash. The cause is appended when there
				// is one.
				failures.add(info.name + ": " + e + (e.getCause() != null ? " caused by " + e.getCause() : ""));
			}
			// A resource that a view could not load is logged, not thrown.
			for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
				if (log.throwable instanceof Resources.NotFoundException || log.msg.contains("Unable to find resource")) {
					failures.add(info.name + ": " + log.msg + " " + log.throwable);
				}
			}
			// Clearing the log after each activity stops a resource message from being reported
			// again under the next activity's name.
			ShadowLog.clear();
		}
		// The message joins every failure, one per line. When the list is empty, the message is
		// empty and the count is 0.
		assertEquals(String.join("\n", failures), 0, failures.size());
	}

	/** The intent a caller of the app builds for the activity; a plain one where callers give no extras. */
	private static Intent callersIntent(Context app, String name) {
		// These one-element lists describe a single line of goods shared by the cart intents
		// below.
		ArrayList<String> id = list("101"), goods = list("蓝牙耳机 X1"), num = list("1"), points = list("1200"),
				pic = list("http://mall.bonus.shop.example/img/goods/101.png");
		if (name.equals(AppGoodIntroduceActivity.class.getName())) {
			return AppGoodIntroduceActivity.createGoodIntroduceIntent(app, "<p>蓝牙耳机</p>");
		} else if (name.equals(CartGoodsDetailActivity.class.getName())) {
			return CartGoodsDetailActivity.createCartGoodsIntent(app, goods, num, points, pic);
		} else if (name.equals(CartOrderPayActivity.class.getName())) {
			return CartOrderPayActivity.newIntent(app, id, goods, num, points, pic);
		} else if (name.equals(OrderCreateAndPayActivity.class.getName())) {
			return OrderCreateAndPayActivity.buildIntent(app, "101", goods.get(0), 1, "1200", "2", pic.get(0));
		} else if (name.equals(OrderNoPayActivity.class.getName())) {
			return OrderNoPayActivity.newIntent(app, "101", goods.get(0), "1", 1, "1200", "1", pic.get(0));
		} else if (name.equals(OrderPayFail.class.getName())) {
			return OrderPayFail.newIntent(app, "积分不足", "0", "101");
		} else if (name.equals(OrderPaySuccess.class.getName())) {
			return OrderPaySuccess.newIntent(app, goods.get(0), "1", "1200", "朝阳路1号", "100020", "张三",
					TestSupport.MOBILE, 1, "2", "101");
		} else if (name.equals(EditAddressActivity.class.getName())) {
			OrderAddressInfo address = new OrderAddressInfo();
			address.setId(1);
			address.setDistrict_id(4);
			address.setName("张三");
			address.setMobile(TestSupport.MOBILE);
			address.setZip_code("100020");
			address.setAddress("朝阳路1号");
			address.setFull_name("北京市 北京市 朝阳区");
			return new Intent(app, EditAddressActivity.class).putExtra("OrderAddressInfo", address);
		}
		// Every other activity gets an intent that names only its class, which is what a caller
		// with no extras sends.
		return new Intent().setClassName(app, name);
	}

	/**
	 * The value is copied into an ArrayList because Arrays.asList returns a fixed-size list and
	 * the intent factories take ArrayList.
	 */
	private static ArrayList<String> list(String value) {
		return new ArrayList<>(Arrays.asList(value));
	}
}
