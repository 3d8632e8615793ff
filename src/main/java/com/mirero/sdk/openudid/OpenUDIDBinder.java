/*
 * Binder returned by OpenUDIDService. Each transaction, whatever its code, echoes the caller's
 * first int back. It then writes the openudid string stored in private preferences, or null when
 * none is saved.
 */
package com.mirero.sdk.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

/**
 * 提供一个进程可拥有唯一的一个openudid值
 *
 */

class OpenUDIDBinder extends Binder {

	final OpenUDIDService service;

	OpenUDIDBinder(OpenUDIDService service) {
		this.service = service;
	}

	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) {

		final SharedPreferences preferences =
				service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);

		reply.writeInt(data.readInt());
		reply.writeString(preferences.getString("openudid", null));

		return true;
	}
}
