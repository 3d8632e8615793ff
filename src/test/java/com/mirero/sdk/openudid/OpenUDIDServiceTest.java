/*
 * Checks that the udid made at the application's start is read back when UdidManager initialises
 * again over the same preferences. It also checks that OpenUDIDService hands out that udid over
 * its binder.
 */
package com.mirero.sdk.openudid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OpenUDIDServiceTest {

	@Test
	public void theUdidOfTheFirstStartIsKeptOnTheSecondAndHandedOutByTheService() throws Exception {
		// The application's start has run UdidManager.init on empty preferences.
		assertTrue(UdidManager.isInitialized());
		String first = UdidManager.getUdid();
		assertNotNull(first);

		// Clearing these statics through reflection makes init run as in a new process, with the
		// stored preferences left as they are.
		ReflectionHelpers.setStaticField(UdidManager.class, "udid", null);
		ReflectionHelpers.setStaticField(UdidManager.class, "initialized", false);
		UdidManager.init(RuntimeEnvironment.getApplication());
		assertTrue(UdidManager.isInitialized());
		assertEquals(first, UdidManager.getUdid());

		// Another app's manager asks this app's service: it echoes the number sent, then the udid.
		IBinder service = Robolectric.setupService(OpenUDIDService.class).onBind(new Intent("org.OpenUDID.GETUDID"));
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// Any number works; the reply is checked for the same number before the udid.
		data.writeInt(4711);
		service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
		assertEquals(4711, reply.readInt());
		assertEquals(first, reply.readString());
	}
}
