package com.mirero.sdk.net.http;

import android.content.Context;

/**
 * Cookie store kept in the app's shared preferences (loopj's), shared by both clients.
 */
public class PersistentCookieStore extends com.loopj.android.http.PersistentCookieStore {

	public PersistentCookieStore(Context context) {
		super(context);
	}
}
