package com.mirero.app.pointunion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mirero.app.pointunion.utils.PreferenceUtils;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (Robolectric takes "Test" + the manifest's application class). After
 * each test, while its state still stands, the screens it opened are closed and the replies still
 * on their way are let in, and the app's own preferences, which a static field keeps across tests,
 * are cleared; so nothing of one test reaches the next.
 */
public class TestPointUnionApplication extends PointUnionApplication implements TestLifecycleApplication {

	@Override
	public void beforeTest(Method method) {
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		TestSupport.closeOpened();
		long end = System.currentTimeMillis() + 5000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (requestsInFlight() && System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
		PreferenceUtils.clearPreferences();
	}

	/** Whether an HTTP client thread is still working on a request (its reply not yet posted). */
	private static boolean requestsInFlight() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")) {
					return true;
				}
			}
		}
		return false;
	}
}
