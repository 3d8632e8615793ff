package com.mirero.app.pointunion.net;

import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.activity.CenterSettings;
import com.mirero.app.pointunion.model.AppDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A session the server no longer knows (12001) logs the member out for good: the screen that got
 * the answer shows the server's message, and neither this run nor the app's next start brings the
 * saved member back.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredListenerTest {

	@Test
	public void aLostSessionLogsTheMemberOutForGood() {
		Context app = RuntimeEnvironment.getApplication();
		TestSupport.server();
		TestSupport.login(TestSupport.MOBILE, TestSupport.PASSWORD);
		// The server starts afresh, and with it the login token it gave is gone.
		TestSupport.server();

		Activity settings = open(new Intent(app, CenterSettings.class));
		settings.findViewById(R.id.rl_exit).performClick();
		waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(settings.isFinishing());
		assertNull(AppDataManager.getInstance().getMember());

		AppDataManager.init(app);
		assertNull(AppDataManager.getInstance().getMember());
	}
}
