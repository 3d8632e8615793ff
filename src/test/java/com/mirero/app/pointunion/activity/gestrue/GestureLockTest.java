package com.mirero.app.pointunion.activity.gestrue;

import static com.mirero.app.pointunion.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.CenterSettings;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.LauncherActivity;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.app.pointunion.widget.LockPatternView.Cell;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gesture lock as a user meets it: set from the settings screen, asked for at the next start,
 * and the forgotten-pattern way out. Grid cells are numbered row * 3 + column.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

	/** Top row, then down the right column. */
	private static final int[] PATTERN = { 0, 1, 2, 5, 8 };
	/** Down the left column, then along the bottom row. */
	private static final int[] OTHER = { 0, 3, 6, 7, 8 };

	private PointUnionApplication app;

	@Before
	public void setUp() {
		app = PointUnionApplication.getInstance();
		server();
		login(MOBILE, PASSWORD);
		// The app's own task as Android reports it: the screen on show is alone in it.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.numActivities = 1;
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
	}

	@Test
	public void setFromSettingsThenUnlockAtNextStart() {
		CenterSettings settings = open(new Intent(app, CenterSettings.class));
		CheckBox gestureSwitch = (CheckBox) settings.findViewById(R.id.cb_gesture);
		gestureSwitch.performClick();
		ShadowActivity.IntentForResult create = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(CreateGesturePasswordActivity.class.getName(), create.intent.getComponent().getClassName());

		Activity creator = open(create.intent);
		View grid = creator.findViewById(R.id.gesturepwd_create_lockview);
		TextView header = (TextView) creator.findViewById(R.id.gesturepwd_create_text);
		draw(grid, 0, 1, 2);
		assertEquals("至少连接4个点，请重新绘制", header.getText().toString());
		draw(grid, PATTERN);
		assertEquals("图案已记录，点击继续", header.getText().toString());
		creator.findViewById(R.id.gesturepwd_create_right_btn).performClick();
		draw(grid, OTHER);
		assertEquals("与上次绘制不一致，请重新绘制", header.getText().toString());
		assertFalse(creator.isFinishing());
		draw(grid, PATTERN);
		assertTrue(creator.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(creator).getResultCode());
		shadowOf(settings).receiveResult(create.intent, Activity.RESULT_OK, null);
		assertTrue(gestureSwitch.isChecked());

		// The next start (the guide was seen at the first) asks for the pattern: another one is
		// refused, the one set opens home.
		PreferenceUtils.setFirstUse(false);
		open(new Intent(app, LauncherActivity.class));
		advance(2000);
		Activity unlock = open(nextStarted());
		assertTrue(unlock instanceof UnlockGesturePasswordActivity);
		View lock = unlock.findViewById(R.id.gesturepwd_unlock_lockview);
		draw(lock, OTHER);
		assertTrue(texts(unlock).contains("密码错误，还可以再输入4次"));
		assertFalse(unlock.isFinishing());
		draw(lock, PATTERN);
		assertTrue(unlock.isFinishing());
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void setGesturePasswordRowChecksTheLoginPassword() {
		// The row asks for the password only while the switch is on.
		CenterSettings settings = open(new Intent(app, CenterSettings.class));
		((CheckBox) settings.findViewById(R.id.cb_gesture)).performClick();
		shadowOf(settings).receiveResult(nextStarted(), Activity.RESULT_OK, null);

		confirmPassword(settings, R.id.rl_set_gestrue_password, "654321");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(settings).peekNextStartedActivity());

		confirmPassword(settings, R.id.rl_set_gestrue_password, PASSWORD);
		waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
		assertEquals(CreateGesturePasswordActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPatternsCountDownThenLockForTheRetryTime() {
		UnlockGesturePasswordActivity unlock = lockedScreen();
		View lock = unlock.findViewById(R.id.gesturepwd_unlock_lockview);

		// Too short a pattern only gets a toast and uses no try.
		draw(lock, 0, 1, 2);
		assertEquals("输入长度不够，请重试", ShadowToast.getTextOfLatestToast());
		for (int left = 4; left >= 0; left--) {
			draw(lock, OTHER);
			assertTrue(texts(unlock).contains("密码错误，还可以再输入" + left + "次"));
		}
		assertEquals("您已5次输错密码，请30秒后再试", ShadowToast.getTextOfLatestToast());
		// Another wrong pattern before the lockout starts neither delays it nor starts a second one.
		advance(1000);
		draw(lock, OTHER);
		advance(1000);
		assertTrue(texts(unlock).contains("29 秒后重试"));
		draw(lock, PATTERN);
		assertFalse(unlock.isFinishing());

		advance(30000);
		assertTrue(texts(unlock).contains("请绘制手势密码"));
		draw(lock, OTHER);
		advance(1500);
		draw(lock, OTHER);
		assertTrue(texts(unlock).contains("密码错误，还可以再输入3次"));
		draw(lock, PATTERN);
		assertTrue(unlock.isFinishing());
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void forgetChecksTheLoginPasswordInstead() {
		UnlockGesturePasswordActivity unlock = lockedScreen();

		confirmPassword(unlock, R.id.gesturepwd_unlock_forget, "654321");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(unlock.isFinishing());

		confirmPassword(unlock, R.id.gesturepwd_unlock_forget, PASSWORD);
		waitFor(unlock::isFinishing);
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void startAfterLoggingOutSkipsTheLock() {
		app.getCache().saveLockPattern(cells(PATTERN));
		PreferenceUtils.setLocked(true);
		PreferenceUtils.setFirstUse(false);
		CenterSettings settings = open(new Intent(app, CenterSettings.class));
		settings.findViewById(R.id.rl_exit).performClick();
		waitFor(settings::isFinishing);

		open(new Intent(app, LauncherActivity.class));
		advance(2000);
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** The unlock screen with PATTERN saved and the lock on, as a start would open it. */
	private UnlockGesturePasswordActivity lockedScreen() {
		app.getCache().saveLockPattern(cells(PATTERN));
		PreferenceUtils.setLocked(true);
		return open(UnlockGesturePasswordActivity.newIntent(app));
	}

	/** Taps the row that asks for the login password, types it into the dialog and confirms. */
	private static void confirmPassword(Activity screen, int row, String password) {
		screen.findViewById(row).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText input = findInput(dialog.getWindow().getDecorView());
		assertTrue(input.isShown());
		input.setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static EditText findInput(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText input = findInput(group.getChildAt(i));
				if (input != null) {
					return input;
				}
			}
		}
		return null;
	}

	private static List<Cell> cells(int... numbers) {
		Cell[] cells = new Cell[numbers.length];
		for (int i = 0; i < numbers.length; i++) {
			cells[i] = Cell.of(numbers[i] / 3, numbers[i] % 3);
		}
		return Arrays.asList(cells);
	}

	/** One stroke through the centres of the cells, as a finger draws it. */
	private static void draw(View grid, int... numbers) {
		advance(0);
		float side = grid.getWidth() / 3f;
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i <= numbers.length; i++) {
			int number = numbers[Math.min(i, numbers.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == numbers.length ? MotionEvent.ACTION_UP
					: MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(down, down, action, (number % 3 + 0.5f) * side,
					(number / 3 + 0.5f) * side, 0);
			grid.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
