/*
 * Drives CheckNewMessageService through its check action under two settings of MessageManager's
 * delay. While a delay time lies ahead, the service only sets an alarm that brings the same action
 * back to the service at that time. Once the delay is cleared, it runs the requester given to
 * init, and the test records which kind of thread that ran on.
 */
package com.mirero.sdk.message.service;

import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mirero.sdk.message.MessageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class CheckNewMessageServiceTest {

	private static final String ACTION = "com.mirero.sdk.message.service.ACTION_CHECK_NEW_MESSAGE";

	@Test
	public void aHeldBackCheckIsSetForTheEndOfTheDelayElseTheRequesterRunsOnALooperThread() {
		Context app = RuntimeEnvironment.getApplication();
		List<String> checks = Collections.synchronizedList(new ArrayList<>());
		MessageManager manager = MessageManager.getInstance();
		// The requester records only where it ran: either a thread that has a looper other than
		// the main one, or anywhere else.
		manager.init(app, () -> checks.add(Looper.myLooper() != null && Looper.myLooper() != Looper.getMainLooper()
				? "on a looper thread" : "elsewhere"));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

		// Ten minutes ahead, so the check is held back.
		long until = System.currentTimeMillis() + 600000;
		manager.getSettings().setDelayUntil(until);
		start();
		waitFor(() -> alarms.peekNextScheduledAlarm() != null);
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(until, alarm.triggerAtTime);
		ShadowPendingIntent check = shadowOf(alarm.operation);
		assertTrue(check.isServiceIntent());
		assertEquals(ACTION, check.getSavedIntent().getAction());
		assertEquals(CheckNewMessageService.class.getName(), check.getSavedIntent().getComponent().getClassName());
		// Nothing was checked while the delay held it back.
		assertEquals(Collections.emptyList(), checks);

		// A delay of zero lets the next start run the check at once.
		manager.getSettings().setDelayUntil(0);
		start();
		waitFor(() -> !checks.isEmpty());
		assertEquals(Collections.singletonList("on a looper thread"), checks);
	}

	/**
	 * Creates the intent service and hands it the check action, the same action and service that
	 * the alarm's saved intent carries.
	 */
	private static void start() {
		Intent intent = new Intent(ACTION);
		Robolectric.buildIntentService(CheckNewMessageService.class, intent).create().startCommand(0, 1);
	}
}
