package com.mirero.app.pointunion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpSubmitTask;
import com.mirero.standin.ShopServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests and the start share: the stand-in server, waiting for the app's replies (which
 * come from the HTTP client's threads to the main looper), opening started activities, and reading
 * what a screen shows.
 */
public final class TestSupport {

	/** The member that the server's seed holds. */
	public static final String MOBILE = "13800138000";
	public static final String PASSWORD = "123456";
	public static final String UID = "10001";

	private static final List<ActivityController<?>> opened = new ArrayList<>();

	private TestSupport() {
	}

	/** The stand-in server, seeded afresh. */
	public static ShopServer server() {
		return ShopServer.start();
	}

	/** Logs in through the login screen, as a user does, and waits until it closes. */
	public static void login(String mobile, String password) {
		Activity login = open(LoginActivity.getLoginIntent(RuntimeEnvironment.getApplication()));
		((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.btn_signin).performClick();
		waitFor(login::isFinishing);
	}

	/** Sends the request as the app does, through HttpManager, and waits for the server's answer. */
	public static HttpResponse send(HttpRequest request) {
		HttpResponse[] reply = { null };
		new HttpSubmitTask(request, response -> reply[0] = response);
		HttpManager.sendModelRequest(request);
		waitFor(() -> reply[0] != null);
		return reply[0];
	}

	/** Runs the main looper until the condition holds, or fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("the app did not get there in ten seconds");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's clock run on by the given time, running what falls due. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The activity the app started last, or null; each is taken once. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Creates, starts and resumes the activity that the intent names, as Android would. It is
	 * closed when the test ends.
	 */
	public static <T extends Activity> T open(Intent intent) {
		return TestSupport.<T>controller(intent).get();
	}

	/** The same, giving the controller that moves it through its life. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> controller(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent);
			opened.add(controller);
			return controller.setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Closes what the test opened, last first, so that its screens hear nothing of the next test. */
	static void closeOpened() {
		for (int i = opened.size() - 1; i >= 0; i--) {
			ActivityController<?> controller = opened.get(i);
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		opened.clear();
	}

	/** The texts of the text views on screen under the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				texts.add(text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
