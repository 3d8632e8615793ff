/*
 * Checks two member screens against a fresh ShopServer: the points record, reached from home's
 * member tab, and the login password change, reached from settings. Each test logs in through
 * TestSupport.login first. The points test seeds two records into the server before logging in, so
 * the totals and the rows are known in advance. The type helper fills the three password fields
 * and taps confirm, so each call is one attempt.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.standin.ShopServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The points record and changing the login password. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndPasswordTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private ShopServer server;

	@Before
	public void start() {
		// A fresh server before each test, so the seeded records and the changed password stay
		// within one test.
		server = TestSupport.server();
	}

	/**
	 * From the member center's points line: the totals, then the records newest first, credits
	 * with "+" and debits with "-"; a record without remark names its subject and number.
	 */
	@Test
	public void pointsRecordFromMemberCenter() {
		// Seeds a credit of 500 and a debit of 200, so the total becomes 20000 + 500 - 200 =
		// 20300.
		server.addPoints(UID, 500, "签到奖励", "2015-03-01 09:00:00");
		// This record's remark is the text "null", so its row shows the subject and number line
		// instead of a remark.
		server.addPoints(UID, -200, "null", "2015-03-02 10:00:00");
		TestSupport.login(MOBILE, PASSWORD);
		HomeActivity home = open(HomeActivity.getHomeIntent(app));
		home.findViewById(R.id.rb_tab_member).performClick();
		// Waits until the member tab has loaded the total; opening the record before then could
		// show stale totals.
		waitFor(() -> texts(home).contains("20300"));
		home.findViewById(R.id.ll_score_detail).performClick();
		ScoreDetailActivity detail = open(nextStarted());
		waitFor(() -> texts(detail).contains("积分调整  订单号：901"));
		// The first 13 texts are the title, the total, available and frozen points, then the two
		// rows with the 03-02 debit above the 03-01 credit.
		assertEquals(List.of("积分明细", "20300", "总积分", "20300", "可用积分", "0", "冻结积分",
				"积分调整  订单号：901", "2015-03-02 10:00:00", "-200积分",
				"签到奖励", "2015-03-01 09:00:00", "+500积分"), texts(detail).subList(0, 13));
	}

	/** Settings' password screen: its checks in order, the server's refusal of a wrong old password, then the change. */
	@Test
	public void changePasswordFromSettings() {
		TestSupport.login(MOBILE, PASSWORD);
		open(new Intent(app, CenterSettings.class)).findViewById(R.id.rl_change_login_password).performClick();
		ChangeLoginPasswordActivity change = open(nextStarted());
		// An empty form stops at the first check, the old password, so the toast appears without
		// any request.
		change.findViewById(R.id.btn_change_ok).performClick();
		assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
		// Two new passwords that differ are refused on the screen, before the server is asked.
		type(change, "111111", "654321", "654320");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		// Matching new passwords with a wrong old one go to the server, whose refusal leaves the
		// screen open.
		type(change, "111111", "654321", "654321");
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		type(change, PASSWORD, "654321", "654321");
		waitFor(change::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		// The server now stores the new password for the member.
		assertEquals("654321", server.member(MOBILE).password);
	}

	private static void type(ChangeLoginPasswordActivity change, String old, String fresh, String again) {
		((EditText) change.findViewById(R.id.et_old_password)).setText(old);
		((EditText) change.findViewById(R.id.et_new_password)).setText(fresh);
		((EditText) change.findViewById(R.id.et_new_password_again)).setText(again);
		change.findViewById(R.id.btn_change_ok).performClick();
	}
}
