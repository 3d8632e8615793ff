/*
 * Logs a member in against the server from TestSupport, opens HomeActivity and switches to the
 * member tab before each test. One test reads the account figures and follows the points-detail
 * entry. The other seeds a USER row in the cache database, logs out through CenterSettings, then
 * feeds the settings result back to home through its shadow before checking that the order tab
 * demands login.
 */
package com.mirero.app.pointunion.fragment;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.activity.CenterSettings;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.app.pointunion.activity.ScoreDetailActivity;
import com.mirero.app.pointunion.model.AppDataManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The member center tab and logging out from its settings. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private HomeActivity home;

	/**
	 * The tab tap comes right after opening, so each test waits for texts rather than assuming the
	 * tab has loaded.
	 */
	@Before
	public void openMemberTab() {
		TestSupport.server();
		TestSupport.login(MOBILE, PASSWORD);
		home = open(HomeActivity.getHomeIntent(app));
		home.findViewById(R.id.rb_tab_member).performClick();
	}

	/** The masked mobile, the card number and the points the server holds, in hundredths divided out. */
	@Test
	public void memberCenterShowsTheAccount() {
		// 冻结积分 is awaited as the sign that the account block is laid out; the points figures get a
		// wait of their own further down.
		waitFor(() -> texts(home).contains("冻结积分"));
		List<String> texts = texts(home);
		// texts.toString() is the failure message, so a miss prints everything on screen.
		assertTrue(texts.toString(), texts.containsAll(List.of("138 **** 8000", "6200000000001")));
		// containsAll ignores the repeated 20000, so this proves the value appears at least once,
		// not twice.
		waitFor(() -> texts(home).containsAll(List.of("20000", "总积分", "20000", "可用积分", "0", "冻结积分")));

		home.findViewById(R.id.ll_score_detail).performClick();
		assertEquals(ScoreDetailActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
	}

	/**
	 * Settings' logout ends the session on the server, clears the member and the user's cached
	 * rows, and brings home back to its home tab; the order tab then asks for login again.
	 */
	@Test
	public void logOutFromSettings() {
		// The cache database is opened directly so that logout's clearing of cached rows can be
		// observed by counting rows.
		SQLiteDatabase cache = SQLiteDatabase.openDatabase(app.getDatabasePath("pointunion_cache.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		cache.execSQL("INSERT INTO USER (Uid, Mobile) VALUES (?, ?)", new Object[] { TestSupport.UID, MOBILE });

		waitFor(() -> texts(home).contains("收货地址"));
		home.findViewById(R.id.rl_center_settings).performClick();
		// Settings is started for result; keeping the request supplies the intent that
		// receiveResult needs later.
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		CenterSettings settings = open(request.intent);
		settings.findViewById(R.id.rl_exit).performClick();
		waitFor(settings::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertFalse(AppDataManager.getInstance().isLoggedIn());
		// The clearing is awaited rather than asserted, since it may finish after settings does.
		waitFor(() -> DatabaseUtils.queryNumEntries(cache, "USER") == 0);

		// With RESULT_OK delivered, 搜索商品 showing is taken as home being back on its home tab.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
		waitFor(() -> texts(home).contains("搜索商品"));
		home.findViewById(R.id.rb_tab_order).performClick();
		// With no member left, tapping the order tab starts LoginActivity for result.
		assertEquals(LoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}
