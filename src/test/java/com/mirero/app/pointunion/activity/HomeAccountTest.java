package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.widget.LoadingDialog;
import com.mirero.standin.ShopServer;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account parts of the home screen: the points label, daily sign-in, session
 * expiry and the member profile refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountTest {

	private static final String POINTS = "您的积分：20000.00";

	private final Context app = RuntimeEnvironment.getApplication();
	private ShopServer server;
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	@Before
	public void logIn() {
		server = TestSupport.server();
		TestSupport.login(MOBILE, PASSWORD);
		controller = TestSupport.controller(HomeActivity.getHomeIntent(app));
		home = controller.get();
		waitFor(() -> texts(home).contains(POINTS));
	}

	/**
	 * The sign button signs in for today and the dialog counts the month's days; a second tap the
	 * same day gets the server's refusal and the server still holds one day. A fresh home screen
	 * reads the status and labels the button signed.
	 */
	@Test
	public void signInTwiceOnOneDayCountsOneDay() {
		TextView sign = (TextView) home.findViewById(R.id.btn_signin);
		assertEquals("签到", sign.getText().toString());
		sign.performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Arrays.asList("签到成功！", "本月您已经累计签到1天，距离获得额外奖励还需签到24天", "OK"),
				texts(dialog.getWindow().getDecorView()));
		assertEquals("已签到", sign.getText().toString());

		sign.performClick();
		waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Set.of(LocalDate.now()), server.signDays(UID));

		HomeActivity again = TestSupport.open(HomeActivity.getHomeIntent(app));
		TextView status = (TextView) again.findViewById(R.id.btn_signin);
		waitFor(() -> "已签到".equals(status.getText().toString()));
	}

	/**
	 * A ucenter call whose session the server no longer knows answers 12001: the app logs the
	 * member out, the LOGOUT broadcast takes the points label off home, and the member tab asks for
	 * login again.
	 */
	@Test
	public void sessionExpiryLogsOut() {
		TestSupport.server();
		ChangeLoginPasswordActivity change = TestSupport.open(new Intent(app, ChangeLoginPasswordActivity.class));
		((EditText) change.findViewById(R.id.et_old_password)).setText(PASSWORD);
		((EditText) change.findViewById(R.id.et_new_password)).setText("654321");
		((EditText) change.findViewById(R.id.et_new_password_again)).setText("654321");
		change.findViewById(R.id.btn_change_ok).performClick();
		waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppDataManager.getInstance().isLoggedIn());
		waitFor(() -> !texts(home).contains(POINTS));

		controller.pause().resume();
		home.findViewById(R.id.rb_tab_member).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	/**
	 * Once the stored member is a day old, the next read fetches the profile; its
	 * USER_PROFILE_UPDATED broadcast has home show the points the server holds now.
	 */
	@Test
	public void memberProfileRefreshesWhenADayOld() {
		server.member(MOBILE).points = 25000;
		AppDataManager.getInstance().getMember().setLastUpdateTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
		controller.pause().resume();
		waitFor(() -> texts(home).contains("您的积分：25000.00"));
	}
}
