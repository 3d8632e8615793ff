/*
 * Parcelable.Creator that serves as ScheduleAlarm.CREATOR. readValue calls createFromParcel, which
 * delegates to the ScheduleAlarm Parcel constructor through newAlarm. newArray allocates typed
 * arrays through newAlarmArray.
 */
package com.mirero.sdk.receiver;

import android.os.Parcel;
import android.os.Parcelable;

class ScheduleAlarmCreator implements Parcelable.Creator {

	@Override
	public RecoverableAlarmReceiver.ScheduleAlarm createFromParcel(Parcel source) {
		return newAlarm(source);
	}

	@Override
	public RecoverableAlarmReceiver.ScheduleAlarm[] newArray(int size) {
		return newAlarmArray(size);
	}

	public RecoverableAlarmReceiver.ScheduleAlarm newAlarm(Parcel in) {
		return new RecoverableAlarmReceiver.ScheduleAlarm(in);
	}

	public RecoverableAlarmReceiver.ScheduleAlarm[] newAlarmArray(int size) {
		return new RecoverableAlarmReceiver.ScheduleAlarm[size];
	}
}
