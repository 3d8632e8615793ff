package com.mirero.sdk.openudid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OpenUDID: one device id shared by every app on the device that carries an OpenUDIDService.
 * The id is kept in the preferences "openudid_prefs" under "openudid", which this app's own
 * OpenUDIDService hands to other apps. On the first start the manager asks the other apps'
 * services in turn and keeps the id most of them report; when none reports one, it takes the
 * device's ANDROID_ID, or a random id when that is missing.
 */
public class UdidManager implements ServiceConnection {

	/**
	 * Action of the OpenUDIDService intent filter, in this app and in the others.
	 */
	private static final String ACTION_GET_UDID = "org.OpenUDID.GETUDID";

	private static final String PREFS_NAME = "openudid_prefs";

	private static final String PREF_KEY = "openudid";

	private static String udid;

	private static boolean initialized;

	private final Context context;

	private final SharedPreferences preferences;

	private final List<ResolveInfo> services;

	private int nextService;

	private final Map<String, Integer> reportedUdids = new HashMap<String, Integer>();

	private final int token = new SecureRandom().nextInt();

	private UdidManager(Context context, SharedPreferences preferences, List<ResolveInfo> services) {
		this.context = context;
		this.preferences = preferences;
		this.services = services;
	}

	/**
	 * Reads the stored id, or starts asking the other apps for one. isInitialized() turns true
	 * once the id is known, at once when it was stored.
	 */
	public static void init(Context context) {
		Context appContext = context.getApplicationContext();
		SharedPreferences preferences = appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		udid = preferences.getString(PREF_KEY, null);
		if (udid != null) {
			initialized = true;
		} else {
			List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(
					new Intent(ACTION_GET_UDID), 0);
			new UdidManager(appContext, preferences, services).askNextService();
		}
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * The device id, or null while isInitialized() is false.
	 */
	public static String getUdid() {
		return udid;
	}

	/**
	 * Binds the next service on the list; when the list is done, settles the id.
	 */
	private void askNextService() {
		while (nextService < services.size()) {
			ResolveInfo info = services.get(nextService++);
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(info.serviceInfo.applicationInfo.packageName,
					info.serviceInfo.name));
			if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
				return;
			}
		}
		settleUdid();
	}

	/**
	 * The service echoes the int it is sent, then writes its stored id (null when it has none).
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInt(token);
			service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
			if (reply.readInt() == token) {
				String reported = reply.readString();
				if (reported != null) {
					Integer count = reportedUdids.get(reported);
					reportedUdids.put(reported, count == null ? 1 : count + 1);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		context.unbindService(this);
		askNextService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	private void settleUdid() {
		String chosen = null;
		int chosenCount = 0;
		for (Map.Entry<String, Integer> entry : reportedUdids.entrySet()) {
			if (entry.getValue() > chosenCount) {
				chosen = entry.getKey();
				chosenCount = entry.getValue();
			}
		}
		if (chosen == null) {
			chosen = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		if (chosen == null) {
			chosen = Long.toHexString(new SecureRandom().nextLong());
		}
		preferences.edit().putString(PREF_KEY, chosen).commit();
		udid = chosen;
		initialized = true;
	}
}
