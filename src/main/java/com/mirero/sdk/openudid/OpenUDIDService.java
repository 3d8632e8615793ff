package com.mirero.sdk.openudid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * OpenUDID service that provides Singleton-like behavior to an OpenUDID state
 * across application processes and instances of their OpenUDIDManager.
 *
 */
public class OpenUDIDService extends Service {

	/**
	 * 向其它OpenUDIDManager提供唯一物理标示符
	 */
	@Override
	public IBinder onBind(final Intent intent) {
		return new OpenUDIDBinder(this);
	}
}
