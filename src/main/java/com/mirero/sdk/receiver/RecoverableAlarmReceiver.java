/*
 * Schedules alarms through AlarmManager, each as a broadcast PendingIntent back to this receiver.
 * Recoverable alarms are kept in a static list, mirrored to default SharedPreferences as
 * space-joined Base64 parcels. loadAlarms builds that list once per process and re-arms what is
 * still due; methods that lock on the list need it loaded first. When an alarm fires, onReceive
 * stamps its latest trigger time and drops one-shot alarms. dispatchContent then starts whichever
 * notification, broadcast, service and activity intents the alarm carried. ScheduleAlarm.Builder
 * gives each alarm an id from a persisted counter.
 */
package com.mirero.sdk.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.sdk.data.preference.saver.PreferenceSaverFactory;
import com.mirero.sdk.util.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类结合 AlarmManager 的功能,提供以下 5 个特性:
 * <ul>
 * <li>支持Set/Repeating Alarm Notification,实现仅触发一次和循环重复2种功能</li>
 * <li>支持设备启动时自动恢复所有已启动的 Alarm</li>
 * <li>支持 Alarm 触发后分发一次性的 intent 事件,该事件有 Service/Activity/Notification/Broadcast 4种</li>
 * <li>支持 Android 原生 AlarmManager 的功能设置 Alarm</li>
 * <li>支持统一的 Alarm id 管理,提供统一的 Alarm job 唯一识别规则.</li>
 * </ul>
 *
 */
public class RecoverableAlarmReceiver extends BroadcastReceiver {

	//存储 Alarm 信息的 PreferenceKey
	private static final String PREFERENCE_KEY = "alarm_preference_key";
	//存储上一个 Alarm Id 的 PreferenceKey,实现 Alarm Id 的唯一性
	private static final String ALARM_ID_KEY = "alarm_id_key";

	//当 AlarmManager 触发后,携带的 Intent 动作,根据该动作,系统会提供一个 PendingIntent
	private static final String ACTION_ALARM_RECEIVER = "com.mirero.sdk.receiver.AlarmReceiver.ACTION_ALARM_RECEIVER";
	//notification 形式的提醒,要通知的 Intent
	private static final String INTENT_EXTRA_NOTIFICATION_INTENT = "INTENT_EXTRA_NOTIFICATION_INTENT";
	//broadcast 形式的提醒,要广播的 Intent
	private static final String INTENT_EXTRA_BROADCAST_CONTENT = "INTENT_EXTRA_BROADCAST_CONTENT";
	//service 形式的提醒,要启动Service的Intent
	private static final String INTENT_EXTRA_SERVICE_CONTENT = "INTENT_EXTRA_SERVICE_CONTENT";
	//activity 形式的提醒,要启动 activity 的 Intent
	private static final String INTENT_EXTRA_ACTIVITY_CONTENT = "INTENT_EXTRA_ACTIVITY_CONTENT";
	//alarm Id 即 $ACTION_ALARM_RECEIVER 携带的 extra
	private static final String ALARM_ID = "com.mirero.sdk.receiver.AlarmReceiver.ALARM_ID";
	/**
	 * Extras that go with a notification intent: its text, an icon resource id (0 when absent) and
	 * a vibrate flag. They are copied only when a notification intent is set.
	 */
	private static final String INTENT_EXTRA_NOTIFICATION_CONTENT = "INTENT_EXTRA_NOTIFICATION_CONTENT";
	private static final String INTENT_EXTRA_NOTIFICATION_ICON = "INTENT_EXTRA_NOTIFICATION_ICON";
	private static final String INTENT_EXTRA_NOTIFICATION_BIBRATE = "INTENT_EXTRA_NOTIFICATION_BIBRATE";
	/*
	 * Alarm Id 的上限,超过后从 1 重新开始.
 	 */
	private static final int alarmIdMax = (Short.MAX_VALUE - 2);
	/**
	 * Raw list of ScheduleAlarm, null until loadAlarms runs. It is both the registry of
	 * recoverable alarms and the lock object its readers and writers synchronize on, and
	 * saveAlarms writes its whole content.
	 */
	private static List alarms;

	/*
	 * Load alarm information from SharePreference.
 	 */
	public synchronized static void loadAlarms(final Context sContext) {
		// Loads only once per process; later calls return at once and keep the in-memory list.
		if (alarms == null) {
			alarms = new ArrayList();
			SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(sContext
					.getApplicationContext());

			// An empty or missing preference string yields an empty list, so a first run arms
			// nothing.
			List tmpAlarms = ScheduleAlarm.unBoxing(mPrefs.getString(PREFERENCE_KEY, ""));
			for (ScheduleAlarm alarm : (List<ScheduleAlarm>) tmpAlarms) {
				// 跳过已过期且不再有效的一次性 Alarm
				if (alarm.mValidWhenTimeExpired || alarm.mRepeatingIntervalMillis != 0 || !((alarm.mTriggerAtMillis > 0 && alarm.mTriggerAtMillis < System.currentTimeMillis()) || alarm.mTriggerAtMillis == 0 && alarm.mLatestTriggerMillis
						+ alarm.mTriggerIntervalMillis < System
						.currentTimeMillis())) {
					// Kept alarms are re-armed before joining the list. Example: triggerAt 0,
					// latest 1000 and interval 500 at now 1600 count as expired, so such an alarm
					// survives only if validWhenTimeExpired or repeating.
					armAlarm(sContext, alarm);
					alarms.add(alarm);
				}
			}
		}
	}

	/**
	 * 根据名称查找到 alarmName 对应的 ScheduleAlarm 实体
	 */
	public static ScheduleAlarm findAlarm(final String alarmName) {
		// Linear scan by name under the list lock, returning the first match. Null, empty or
		// unknown names give null, because unnamed alarms are skipped and equals(null) is false.
		synchronized (alarms) {
			for (ScheduleAlarm alarm : (List<ScheduleAlarm>) alarms) {
				if (!TextUtils.isEmpty(alarm.mAlarmName)
						&& alarm.mAlarmName.equals(alarmName)) {
					return alarm;
				}
			}

			return null;
		}
	}

	/**
	 * 启动一个 Set Alarm Service, 如果 recoverable 为 true,则 Alarm 具有可恢复属性
	 */
	public static void scheduleAlarm(final Context context,
									 final ScheduleAlarm alarm) {
		if (alarm != null && alarm.mIntent != null) {
			// Only recoverable alarms enter the list and preferences; others are armed alone, so
			// onReceive cannot find them by id and cancelAlarm falls back to a PendingIntent
			// lookup. Adding a name already listed leaves two entries, and cancelAlarm removes
			// only the first.
			if (alarm.mRecoveralbe) {
				synchronized (alarms) {
					alarms.add(alarm);
					saveAlarms(context);
				}
			}
			armAlarm(context, alarm);
		}
	}

	/**
	 * 重新设定 Alarm Service,可用于更改时间或触发内容.
	 */
	public static void rescheduleAlarm(final Context context,
									   final ScheduleAlarm alarm) {
		if (alarm != null && alarm.mIntent != null) {
			// Cancelling by name first takes the old entry out of the list and preferences before
			// the new one is added. The new arming then replaces the PendingIntent extras through
			// FLAG_UPDATE_CURRENT.
			cancelAlarm(context, alarm.mAlarmName);
			scheduleAlarm(context, alarm);
		}
	}

	/**
	 * 取消指定名称的 Alarm
	 */
	public static void cancelAlarm(final Context context,
								   final String alarmName) {
		// Null or empty names are ignored.
		if (!TextUtils.isEmpty(alarmName)) {
			synchronized (alarms) {
				boolean removeFromPreference = false;
				for (ScheduleAlarm alarm : (List<ScheduleAlarm>) alarms) {
					if (!TextUtils.isEmpty(alarm.mAlarmName)
							&& alarm.mAlarmName.equals(alarmName)) {
						// Removal inside the loop is followed directly by break, so iteration
						// never continues over the changed list.
						alarms.remove(alarm);
						removeFromPreference = true;
						// The rebuilt PendingIntent matches the armed one because action, data
						// (the name) and component are equal; extras take no part in PendingIntent
						// matching.
						PendingIntent pendingIntent = buildPendingIntent(
								context, alarm);
						AlarmManager am = (AlarmManager) context
								.getSystemService(Context.ALARM_SERVICE);
						am.cancel(pendingIntent);
						break;
					}
				}
				if (removeFromPreference) {
					saveAlarms(context);
				} else {
					// Alarm not in the list: an Intent with the same action, component and name
					// data finds the armed PendingIntent. FLAG_NO_CREATE returns null instead of
					// creating one when none exists.
					Intent intent = new Intent(context, RecoverableAlarmReceiver.class);
					intent.setAction(ACTION_ALARM_RECEIVER);
					intent.setData(Uri.parse(alarmName));
					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
							intent, PendingIntent.FLAG_NO_CREATE);
					if (pendingIntent != null) {
						AlarmManager am = (AlarmManager) context
								.getSystemService(Context.ALARM_SERVICE);
						am.cancel(pendingIntent);
						// Cancelling the PendingIntent itself too means a later FLAG_NO_CREATE
						// lookup for this name returns null.
						pendingIntent.cancel();
					}
				}
			}
		}
	}

	/**
	 * Rewrites the whole list under one key. Callers hold the alarms lock, so the encoded snapshot
	 * matches the list; the write goes through the saver from PreferenceSaverFactory.
	 */
	private static void saveAlarms(final Context context) {
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(PREFERENCE_KEY, ScheduleAlarm.boxing(alarms));
		PreferenceSaverFactory sharePreferenceUtil = new PreferenceSaverFactory();
		sharePreferenceUtil.getPreferenceSaver().savePreferences(editor);
	}

	/**
	 * Copies the four dispatch kinds and the notification extras from the alarm's carrier intent
	 * onto a broadcast to this receiver. Every alarm uses request code 0, so the name URI set as
	 * data is what keeps their PendingIntents apart. Two alarms with one name share a
	 * PendingIntent, and FLAG_UPDATE_CURRENT makes the later extras win.
	 */
	private static PendingIntent buildPendingIntent(
			final Context context, final ScheduleAlarm alarm) {
		Intent intent = new Intent(context, RecoverableAlarmReceiver.class);
		intent.setAction(ACTION_ALARM_RECEIVER);
		intent.setData(Uri.parse(alarm.mAlarmName));
		// The id lets onReceive map a firing back to its list entry.
		intent.putExtra(ALARM_ID, alarm.mAlarmId);
		Intent notificationIntent = (Intent) (alarm.mIntent
				.getParcelableExtra(INTENT_EXTRA_NOTIFICATION_INTENT));
		if (notificationIntent != null) {
			intent.putExtra(INTENT_EXTRA_NOTIFICATION_INTENT, notificationIntent);
			intent.putExtra(INTENT_EXTRA_NOTIFICATION_CONTENT,
					alarm.mIntent.getStringExtra(INTENT_EXTRA_NOTIFICATION_CONTENT));
			intent.putExtra(INTENT_EXTRA_NOTIFICATION_ICON,
					alarm.mIntent.getIntExtra(INTENT_EXTRA_NOTIFICATION_ICON, 0));
			intent.putExtra(INTENT_EXTRA_NOTIFICATION_BIBRATE, alarm.mIntent
					.getBooleanExtra(INTENT_EXTRA_NOTIFICATION_BIBRATE, false));
		}
		Intent broadCastIntent = (Intent) (alarm.mIntent
				.getParcelableExtra(INTENT_EXTRA_BROADCAST_CONTENT));
		if (broadCastIntent != null) {
			intent.putExtra(INTENT_EXTRA_BROADCAST_CONTENT, broadCastIntent);
		}
		Intent serviceIntent = (Intent) (alarm.mIntent
				.getParcelableExtra(INTENT_EXTRA_SERVICE_CONTENT));
		if (serviceIntent != null) {
			intent.putExtra(INTENT_EXTRA_SERVICE_CONTENT, serviceIntent);
		}
		Intent activityIntent = (Intent) (alarm.mIntent
				.getParcelableExtra(INTENT_EXTRA_ACTIVITY_CONTENT));
		if (activityIntent != null) {
			// Needed because dispatchContent starts the activity from the receiver's context,
			// which is not an Activity.
			activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(INTENT_EXTRA_ACTIVITY_CONTENT, activityIntent);
		}
		return PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Computes the first wall-clock trigger and arms an RTC_WAKEUP alarm. A one-shot whose time
	 * has passed and which is not valid when expired is cancelled by name instead. Relative mode
	 * (triggerAt 0) counts from mLatestTriggerMillis: latest 1000, interval 500 and now 1200 give
	 * 1500; at now 1600 it gives 2100 when validWhenTimeExpired or repeating.
	 */
	private static void armAlarm(final Context context,
								 final ScheduleAlarm alarm) {
		PendingIntent pendingIntent = buildPendingIntent(context, alarm);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Clears any earlier arming of the same PendingIntent before the new time is set.
		am.cancel(pendingIntent);
		long now = System.currentTimeMillis();
		long trigger = 0;
		if (alarm.mTriggerAtMillis == 0) {
			if (alarm.mLatestTriggerMillis + alarm.mTriggerIntervalMillis > now) {
				trigger = alarm.mLatestTriggerMillis + alarm.mTriggerIntervalMillis;
			} else if (alarm.mValidWhenTimeExpired || alarm.mRepeatingIntervalMillis > 0) {
				trigger = now + alarm.mTriggerIntervalMillis;
			} else {
				cancelAlarm(context, alarm.mAlarmName);
				return;
			}
		} else {
			// Absolute mode: triggerAt 5000 at now 6000 keeps 5000 when validWhenTimeExpired, and
			// AlarmManager fires a past time at once. Otherwise a repeating alarm restarts at now
			// plus its repeat interval, e.g. 6000 + 60000.
			if (alarm.mTriggerAtMillis < now) {
				if (alarm.mValidWhenTimeExpired) {
					trigger = alarm.mTriggerAtMillis;
				} else if (alarm.mRepeatingIntervalMillis > 0) {
					trigger = now + alarm.mRepeatingIntervalMillis;
				} else {
					cancelAlarm(context, alarm.mAlarmName);
					return;
				}
			} else {
				trigger = alarm.mTriggerAtMillis;
			}
		}
		// A repeat interval above zero repeats at that spacing from the trigger; any other value
		// fires once.
		if (alarm.mRepeatingIntervalMillis > 0) {
			am.setRepeating(AlarmManager.RTC_WAKEUP, trigger,
					alarm.mRepeatingIntervalMillis, pendingIntent);
		} else {
			am.set(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		String action = intent.getAction();
		// On boot the list is rebuilt from preferences and still-valid alarms are re-armed, since
		// AlarmManager drops alarms across a reboot.
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			loadAlarms(context);
		} else if (ACTION_ALARM_RECEIVER.equals(action)) {
			// 0 means no id extra; ids from nextAlarmId start at 1.
			int alarmId = intent.getIntExtra(ALARM_ID, 0);
			if (alarmId > 0) {
				synchronized (alarms) {
					for (ScheduleAlarm alarm : (List<ScheduleAlarm>) alarms) {
						if (alarm.mAlarmId == alarmId) {
							// Recorded in memory; for a repeating alarm it reaches preferences
							// only with the next saveAlarms.
							alarm.mLatestTriggerMillis = System.currentTimeMillis();
							if (alarm.mRepeatingIntervalMillis == 0) {
								// One-shot alarms leave the list and preferences and their
								// PendingIntent is cancelled. The break below exits because the
								// list was just changed.
								cancelAlarm(context, alarm.mAlarmName);
							}
							break;
						}
					}
				}
			}
			// Dispatch runs for every alarm broadcast, including ids not in the list, because the
			// content travels in the broadcast's own extras.
			dispatchContent(context, intent);
		}
	}

	/**
	 * Fires each kind present, in the order notification, broadcast, service, activity; one alarm
	 * may trigger several.
	 */
	private void dispatchContent(final Context context, final Intent intent) {
		Intent notificationIntent = (Intent) (intent
				.getParcelableExtra(INTENT_EXTRA_NOTIFICATION_INTENT));
		if (notificationIntent != null) {
			NotificationUtils.showNotification(context,
					notificationIntent,
					intent.getStringExtra(INTENT_EXTRA_NOTIFICATION_CONTENT),
					intent.getIntExtra(INTENT_EXTRA_NOTIFICATION_ICON, 0),
					intent.getBooleanExtra(INTENT_EXTRA_NOTIFICATION_BIBRATE, false));
		}
		Intent broadCastIntent = (Intent) (intent
				.getParcelableExtra(INTENT_EXTRA_BROADCAST_CONTENT));
		if (broadCastIntent != null) {
			context.sendBroadcast(broadCastIntent);
		}
		Intent serviceIntent = (Intent) (intent
				.getParcelableExtra(INTENT_EXTRA_SERVICE_CONTENT));
		if (serviceIntent != null) {
			context.startService(serviceIntent);
		}
		Intent activityIntent = (Intent) (intent
				.getParcelableExtra(INTENT_EXTRA_ACTIVITY_CONTENT));
		if (activityIntent != null) {
			context.startActivity(activityIntent);
		}
	}

	/*
	 * 通过索引来获取下一个 Alarm 的 ID,确保每次新建 Alarm 的 ID 唯一性.
 	 */
	private static int nextAlarmId(Context context) {
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
		// A stored counter of 0 on first use gives id 1, and a stored 32765 wraps to 1. Each
		// Builder consumes one id and writes the counter back at once, whether or not build is
		// called.
		int lastAlarmId = mPrefs.getInt(ALARM_ID_KEY, 0);
		if (++lastAlarmId > alarmIdMax) {
			lastAlarmId = 1;
		}
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(ALARM_ID_KEY, lastAlarmId);
		PreferenceSaverFactory sharePreferenceUtil = new PreferenceSaverFactory();
		sharePreferenceUtil.getPreferenceSaver().savePreferences(editor);
		return lastAlarmId;
	}

	/**
	 * Alarm 信息的描述类
	 * 其中默认支持的属性有
	 *  alarmId 唯一编号,
	 *  alarmName 名称,唯一统一Alarm
	 *  triggerAtMillis 需要触发的时间
	 *  triggerIntervalMillis 上次触发保持时间
	 *  repeatingIntervalMillis 下次触发的重复间隔时长
	 *  latestTriggerMillis 上次触发的时间,用于时间校正
	 *  recoverable 当设备重启后,该 Alarm 是否能够自动启动
	 *  validWhenTimeExpired 当下一次触发点发现设备关闭时,是否需要重新启动
	 *  intent. 当Alarm触发时,是的提醒操作内容.可以是 Notification,Broadcast,activity,service.
	 */
	public static final class ScheduleAlarm implements Parcelable {

		//格式化 Alarm 描述的分割符号
		private final static String SPLIT_CHAR = " ";
		/**
		 * Used by Parcel.readValue in unBoxing to rebuild each alarm through ScheduleAlarmCreator.
		 */
		public static Parcelable.Creator CREATOR = new ScheduleAlarmCreator();
		private final int mAlarmId;
		private final String mAlarmName;
		private final long mTriggerAtMillis;
		private final long mTriggerIntervalMillis;
		private final long mRepeatingIntervalMillis;
		private final boolean mRecoveralbe;
		private final boolean mValidWhenTimeExpired;
		private final Intent mIntent;
		/**
		 * Only mutable field: onReceive updates it on each firing, and relative-mode arming counts
		 * from it.
		 */
		private long mLatestTriggerMillis;

		/**
		 * Packs each set dispatch intent into one carrier Intent under the extra keys
		 * buildPendingIntent reads. The notification text, icon and vibrate extras go in only with
		 * a notification intent.
		 */
		private ScheduleAlarm(final Builder builder) {
			mIntent = new Intent();
			if (builder.activityIntent != null) {
				mIntent.putExtra(INTENT_EXTRA_ACTIVITY_CONTENT, builder.activityIntent);
			}
			if (builder.broadcastIntent != null) {
				mIntent.putExtra(INTENT_EXTRA_BROADCAST_CONTENT, builder.broadcastIntent);
			}
			if (builder.serviceIntent != null) {
				mIntent.putExtra(INTENT_EXTRA_SERVICE_CONTENT, builder.serviceIntent);
			}
			if (builder.notificationIntent != null) {
				mIntent.putExtra(INTENT_EXTRA_NOTIFICATION_INTENT, builder.notificationIntent);
				mIntent.putExtra(INTENT_EXTRA_NOTIFICATION_CONTENT, builder.notificationContent);
				mIntent.putExtra(INTENT_EXTRA_NOTIFICATION_ICON, builder.notificationIcon);
				mIntent.putExtra(INTENT_EXTRA_NOTIFICATION_BIBRATE, builder.notificationVibrate);
			}

			this.mAlarmName = builder.alarmName;
			this.mLatestTriggerMillis = builder.latestTriggerMillis;
			this.mAlarmId = builder.alarmId;
			this.mTriggerAtMillis = builder.triggerAtMillis;
			this.mTriggerIntervalMillis = builder.triggerIntervalMillis;
			this.mRepeatingIntervalMillis = builder.repeatingIntervalMillis;
			this.mRecoveralbe = builder.recoverable;
			this.mValidWhenTimeExpired = builder.validWhenTimeExpired;
		}

		/**
		 * Field order must stay identical to writeToParcel, since strings already saved in
		 * preferences are decoded with it.
		 */
		public ScheduleAlarm(Parcel in) {
			this.mAlarmId = in.readInt();
			this.mAlarmName = in.readString();
			this.mTriggerAtMillis = in.readLong();
			this.mTriggerIntervalMillis = in.readLong();
			this.mRepeatingIntervalMillis = in.readLong();
			this.mLatestTriggerMillis = in.readLong();
			this.mRecoveralbe = in.readInt() == 1;
			this.mValidWhenTimeExpired = in.readInt() == 1;
			this.mIntent = in.readParcelable(Intent.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.mAlarmId);
			dest.writeString(this.mAlarmName);
			dest.writeLong(this.mTriggerAtMillis);
			dest.writeLong(this.mTriggerIntervalMillis);
			dest.writeLong(this.mRepeatingIntervalMillis);
			dest.writeLong(this.mLatestTriggerMillis);
			dest.writeInt(this.mRecoveralbe ? 1 : 0);
			dest.writeInt(this.mValidWhenTimeExpired ? 1 : 0);
			dest.writeParcelable(this.mIntent, 0);
		}

		/**
		 * Reverses boxing. It splits on spaces, Base64-decodes each piece, unmarshalls it into a
		 * fresh Parcel and reads the alarm with readValue. A piece that fails to decode throws out
		 * of loadAlarms.
		 */
		static List unBoxing(String repr) {
			List list = new ArrayList();
			if (TextUtils.isEmpty(repr)) {
				return list;
			}
			String[] reprs = repr.split(SPLIT_CHAR);
			for (String str : reprs) {
				Parcel parcel = Parcel.obtain();
				byte[] bytes = Base64.decode(str, Base64.DEFAULT);
				parcel.unmarshall(bytes, 0, bytes.length);
				// unmarshall leaves the position at the end, so it is reset to 0 before reading.
				parcel.setDataPosition(0);
				ScheduleAlarm sa = (ScheduleAlarm) parcel.readValue(ScheduleAlarm.class
						.getClassLoader());
				parcel.recycle();
				list.add(sa);
			}
			return list;

		}

		/**
		 * Each alarm is written with writeValue, which records its class so readValue can find
		 * CREATOR, then marshalled and Base64-encoded. Pieces are joined by single spaces, which
		 * Base64 output does not contain. A null or empty list gives the empty string, which
		 * unBoxing reads back as no alarms.
		 */
		static String boxing(List<ScheduleAlarm> list) {
			StringBuffer sb = new StringBuffer();
			if (list == null || list.isEmpty()) {
				return sb.toString();
			}
			for (int i = 0; i < list.size(); i++) {
				Parcel parcel = Parcel.obtain();
				parcel.writeValue(list.get(i));
				sb.append(Base64.encodeToString(parcel.marshall(),
						Base64.DEFAULT));
				parcel.recycle();
				if (i < list.size() - 1) {
					sb.append(SPLIT_CHAR);
				}
			}
			return sb.toString();
		}

		public static class Builder {
			private String alarmName;
			private int alarmId;
			private long triggerAtMillis;
			private long triggerIntervalMillis;
			private long repeatingIntervalMillis;
			private long latestTriggerMillis;
			private boolean recoverable;
			private boolean validWhenTimeExpired;
			private Intent activityIntent;
			private Intent broadcastIntent;
			private Intent serviceIntent;
			private Intent notificationIntent;
			private String notificationContent;
			private int notificationIcon;
			private boolean notificationVibrate;

			/**
			 * Defaults describe a one-shot, non-recoverable alarm with no time set.
			 * latestTriggerMillis is the construction time, the base for relative triggering.
			 */
			public Builder(final Context context) {
				this.alarmId = nextAlarmId(context);
				latestTriggerMillis = System.currentTimeMillis();
				repeatingIntervalMillis = 0;
				triggerAtMillis = 0;
				triggerIntervalMillis = 0;
				recoverable = false;
				validWhenTimeExpired = false;
			}

			/**
			 * 设置 Alarm 的名称,用于查找、取消 Alarm 及作为 PendingIntent 的 data.
			 */
			public Builder setAlarmName(String alarmName) {
				this.alarmName = alarmName;
				return this;
			}

			/**
			 * 指定一个绝对时间,效果如 long triggerAtMillis = System.currentTimeMillis() + (5 * 60 * 60 * 1000); // 5 hours later
			 */
			public Builder setTriggerAtMillis(long triggerTime) {
				// An absolute time switches off relative mode by zeroing the interval; armAlarm
				// takes the absolute branch whenever triggerAtMillis is non-zero.
				this.triggerAtMillis = triggerTime;
				this.triggerIntervalMillis = 0;
				return this;
			}

			/**
			 * 设置重复触发的间隔时长,大于 0 时 Alarm 循环触发.
			 */
			public Builder setRepeatingIntervalMillis(
					long repeatingInterval) {
				this.repeatingIntervalMillis = repeatingInterval;
				return this;
			}

			public Builder setServiceIntent(Intent intent) {
				this.serviceIntent = intent;
				return this;
			}

			/**
			 * 为 true 时 Alarm 会保存到 SharedPreferences,设备重启后能够自动恢复.
			 */
			public Builder setRecoverable(boolean recoverable) {
				this.recoverable = recoverable;
				return this;
			}

			/**
			 * 该属性设置仅在 Alarm 中断的情况下才生效,表示上次触发的时间已经过期了.
			 * true 表示则在下次触发点直接触发 Alarm 的所有动作;
			 * false 则表示 Alarm 数据信息删除,且对应的操作都不执行.
			 */
			public Builder setValidWhenTimeExpired(boolean validWhenTimeExpired) {
				this.validWhenTimeExpired = validWhenTimeExpired;
				return this;
			}

			/**
			 * validate performs no checks, so a missing name or time is not rejected here.
			 */
			public ScheduleAlarm build() {
				validate();
				return new ScheduleAlarm(this);
			}

			private void validate() {
			}
		}
	}
}
