package com.mirero.app.pointunion.service;

import static com.mirero.app.pointunion.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.gestrue.UnlockGesturePasswordActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.app.pointunion.widget.LockPatternView.Cell;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The lock that comes back after the app has spent more than five minutes in the background.
 * ElapsedTimer counts those seconds on its own thread; the tests set the count it has reached.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureServiceTest {

	private PointUnionApplication app;

	@Before
	public void setUp() {
		app = PointUnionApplication.getInstance();
		server();
		login(MOBILE, PASSWORD);
	}

	@Test
	public void backAfterFiveMinutesAsksForThePattern() {
		setLock();
		ActivityController<HomeActivity> home = controller(HomeActivity.getHomeIntent(app));

		// The app leaves the foreground: the stopped screen starts the service.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				app.getPackageName(), 0, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(process));
		home.pause().stop();
		Intent started;
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(GestureService.class.getName()));
		ServiceController<GestureService> service = Robolectric.buildService(GestureService.class, started)
				.create().startCommand(0, 1);
		service.get().elapsedSeconds = 301;

		// Back again: the screen stops the service, which opens the unlock screen.
		home.restart().resume();
		assertEquals(GestureService.class.getName(), shadowOf(app).getNextStoppedService().getComponent()
				.getClassName());
		service.destroy();
		Activity unlock = open(nextStarted());
		assertTrue(unlock instanceof UnlockGesturePasswordActivity);
		assertTrue(texts(unlock).contains("138****8000"));
	}

	@Test
	public void noUnlockScreenBeforeFiveMinutesOrWithoutLockPatternAndMember() {
		setLock();
		assertNull(unlockStartedAfter(300));

		PreferenceUtils.setLocked(false);
		assertNull(unlockStartedAfter(301));

		PreferenceUtils.setLocked(true);
		app.getCache().clearLock();
		assertNull(unlockStartedAfter(301));

		setLock();
		AppDataManager.getInstance().logout();
		assertNull(unlockStartedAfter(301));
	}

	/** What setting a pattern in the app leaves behind. */
	private void setLock() {
		app.getCache().saveLockPattern(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)));
		PreferenceUtils.setLocked(true);
	}

	private static Intent unlockStartedAfter(int seconds) {
		ServiceController<GestureService> service = Robolectric.buildService(GestureService.class).create();
		service.get().elapsedSeconds = seconds;
		service.destroy();
		return nextStarted();
	}
}
