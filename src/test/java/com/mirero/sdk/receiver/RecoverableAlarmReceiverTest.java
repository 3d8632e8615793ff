/*
 * Follows a recoverable alarm named sync through RecoverableAlarmReceiver: it is scheduled,
 * rescheduled to an earlier time, restored by a boot broadcast, fired into its service intent, and
 * cancelled. boot stands in for a restart by draining the shadow alarm manager and clearing the
 * receiver's static alarms field, so anything found afterwards came from saved preferences.
 */
package com.mirero.sdk.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mirero.sdk.receiver.RecoverableAlarmReceiver.ScheduleAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecoverableAlarmReceiverTest {

	@Test
	public void aRecoverableAlarmIsSetAgainAfterBootFiresItsServiceAndCanBeCancelled() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Intent sync = new Intent().setClassName(app, "com.mirero.sdk.message.service.CheckNewMessageService");
		// Starts from no alarms and no state held in the process.
		boot(app, alarms);
		long hour = System.currentTimeMillis() + 3600000;
		RecoverableAlarmReceiver.scheduleAlarm(app, alarm(app, "sync", hour + 60000, sync));
		// Rescheduling the same name replaces the alarm set an hour and a minute ahead;
		// getNextScheduledAlarm takes the one alarm left, and none follows it.
		RecoverableAlarmReceiver.rescheduleAlarm(app, alarm(app, "sync", hour, sync));
		assertEquals(hour, alarms.getNextScheduledAlarm().triggerAtTime);
		assertNull(alarms.peekNextScheduledAlarm());

		boot(app, alarms);
		ShadowAlarmManager.ScheduledAlarm restored = alarms.getNextScheduledAlarm();
		assertEquals(hour, restored.triggerAtTime);
		// Delivering the restored alarm's own intent starts the sync service and drops the alarm
		// by name.
		new RecoverableAlarmReceiver().onReceive(app, shadowOf(restored.operation).getSavedIntent());
		assertTrue(sync.filterEquals(shadowOf(app).getNextStartedService()));
		assertNull(RecoverableAlarmReceiver.findAlarm("sync"));

		RecoverableAlarmReceiver.scheduleAlarm(app, alarm(app, "sync", hour, sync));
		RecoverableAlarmReceiver.cancelAlarm(app, "sync");
		assertNull(alarms.peekNextScheduledAlarm());
		// After a cancel, a boot finds nothing to restore.
		boot(app, alarms);
		assertNull(alarms.peekNextScheduledAlarm());
	}

	private static ScheduleAlarm alarm(Context app, String name, long at, Intent service) {
		return new ScheduleAlarm.Builder(app).setAlarmName(name).setTriggerAtMillis(at)
				.setServiceIntent(service).setRecoverable(true).build();
	}

	/** A restart: the process and the alarms set are gone, the preferences are kept. */
	private static void boot(Context app, ShadowAlarmManager alarms) {
		// getNextScheduledAlarm removes what it returns, so looping until null empties the shadow.
		while (alarms.getNextScheduledAlarm() != null) {
		}
		ReflectionHelpers.setStaticField(RecoverableAlarmReceiver.class, "alarms", null);
		new RecoverableAlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
	}
}
