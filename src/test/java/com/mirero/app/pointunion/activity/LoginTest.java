/*
 * Drives the login and register screens against the ShopServer that TestSupport.server() sets up
 * fresh before each test, checking the screens' own input checks first and then the server's
 * answers. logInFromHome follows home's login request into LoginActivity and hands the result back
 * by hand with receiveResult. registerWithSmsCodeThenLogIn walks RegisterActivity through the
 * phone check, the SMS code and its countdown, and the agreement box, then logs the new account in
 * with TestSupport.login. The type helper fills one field and returns it, so a test can read that
 * field's error afterwards.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.standin.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Jobs 24 and 25: logging in from the home screen, and registering from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Assigned in start() before each test; the register test reads the sent SMS code and the new
	 * member from it.
	 */
	private ShopServer server;

	@Before
	public void start() {
		server = TestSupport.server();
	}

	/**
	 * The home login button opens the login screen. Its own checks come first; a wrong password
	 * shows the server's message and stays; the right one stores the member, answers RESULT_OK,
	 * and the LOGIN broadcast has home fetch the points before the result even arrives.
	 */
	@Test
	public void logInFromHome() {
		HomeActivity home = open(HomeActivity.getHomeIntent(app));
		home.findViewById(R.id.home_titlebar_login).performClick();
		// Home starts login for a result; this request is kept so its intent can be handed back
		// through receiveResult at the end.
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(9999, request.requestCode);
		LoginActivity login = open(request.intent);

		// A 10-digit phone and a 5-character password fail the screen's own checks, so no request
		// goes out and both errors are read at once without waitFor.
		EditText phone = type(login, R.id.et_phone, "1380013800");
		EditText password = type(login, R.id.et_password, "12345");
		login.findViewById(R.id.btn_signin).performClick();
		assertEquals("手机号为11位", String.valueOf(phone.getError()));
		assertEquals("密码至少6位以上", String.valueOf(password.getError()));

		type(login, R.id.et_phone, MOBILE);
		type(login, R.id.et_password, "654321");
		login.findViewById(R.id.btn_signin).performClick();
		// The right phone with a wrong password reaches the server, whose message comes back as a
		// toast while the login screen stays open.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());

		type(login, R.id.et_password, PASSWORD);
		login.findViewById(R.id.btn_signin).performClick();
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(UID, AppDataManager.getInstance().getMember().uid);
		// The label is checked before home gets the result, so it can only have been filled by the
		// LOGIN broadcast.
		TextView points = (TextView) home.findViewById(R.id.tv_user_point);
		waitFor(() -> "您的积分：20000.00".equals(points.getText().toString()));

		// Delivers RESULT_OK to home as if the finished login screen had returned; the points
		// label must still be there afterwards.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
		waitFor(() -> texts(home).contains("您的积分：20000.00"));
	}

	/**
	 * Register, reached from the login screen's title bar: the phone pattern, the SMS code with
	 * its countdown (no second code while it runs), the agreement box; then the new account logs in.
	 */
	@Test
	public void registerWithSmsCodeThenLogIn() {
		LoginActivity login = open(LoginActivity.getLoginIntent(app));
		login.findViewById(R.id.title_bar_right).performClick();
		IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(1003, request.requestCode);
		RegisterActivity register = open(request.intent);

		String mobile = "13900139000";
		TextView send = (TextView) register.findViewById(R.id.tv_send_sms);
		// A number starting with 2 fails the phone pattern, so the toast is already there without
		// waiting.
		type(register, R.id.et_phone, "23900139000");
		send.performClick();
		assertEquals("手机号不合法!", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_phone, mobile);
		send.performClick();
		// Sending a code starts the countdown on the button itself, reading 59s on its first tick.
		waitFor(() -> "59s重新获取".equals(send.getText().toString()));
		waitFor(() -> server.lastSmsCode(mobile) != null);
		String code = server.lastSmsCode(mobile);
		// A tap during the countdown sends nothing: the server's last code for this number stays
		// the same and the countdown goes on to 58s.
		send.performClick();
		waitFor(() -> "58s重新获取".equals(send.getText().toString()));
		assertEquals(code, server.lastSmsCode(mobile));

		type(register, R.id.et_check_sms, code);
		type(register, R.id.et_password, "abc123");
		register.findViewById(R.id.btn_reg).performClick();
		// With a valid code and password but the agreement box unticked, registering is refused
		// before any request.
		assertEquals("请勾选交易条款!", ShadowToast.getTextOfLatestToast());
		((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
		register.findViewById(R.id.btn_reg).performClick();
		waitFor(register::isFinishing);
		assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		assertNotNull(server.member(mobile));

		// Logs in with the new account's credentials, which proves the server stored the password
		// given at registration.
		TestSupport.login(mobile, "abc123");
		assertEquals(mobile, AppDataManager.getInstance().getMember().mobile);
	}

	/**
	 * Sets the field's text and returns the field, so the caller can check the error it shows
	 * after a tap.
	 */
	private static EditText type(Activity activity, int id, String text) {
		EditText edit = (EditText) activity.findViewById(id);
		edit.setText(text);
		return edit;
	}
}
