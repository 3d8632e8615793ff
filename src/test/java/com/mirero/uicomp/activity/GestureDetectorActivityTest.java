/*
 * Plays whole swipes on a GestureDetectorActivity subclass and checks which ones it reports. The
 * two swipes that cross nearly the full screen width must be reported with their direction, in the
 * order they happened. A swipe covering less than half the width must not be reported.
 */
package com.mirero.uicomp.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorActivityTest {

	public static class SwipeActivity extends GestureDetectorActivity {
		final List<FingerGesture> gestures = new ArrayList<>();

		@Override
		protected void onFingerGesture(FingerGesture gesture) {
			gestures.add(gesture);
		}
	}

	@Test
	public void aFlingOverHalfTheScreenIsReportedWithItsDirection() {
		SwipeActivity activity = Robolectric.buildActivity(SwipeActivity.class).setup().get();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// Runs from 5 to width - 5, so on a 960-wide screen it covers 950 pixels to the right.
		fling(activity, 5, width - 5);
		fling(activity, width - 5, 5);
		// Covers width / 2 - 10 pixels, for example 470 on a 960-wide screen, short of half, so no
		// gesture is expected.
		fling(activity, 5, width / 2 - 5);
		assertEquals(Arrays.asList(GestureDetectorActivity.FingerGesture.DragLeftToRight,
				GestureDetectorActivity.FingerGesture.DragRightToLeft), activity.gestures);
	}

	/**
	 * Sends one down, four evenly spaced moves 10 ms apart, and an up 50 ms after the down, all at
	 * y = 200, straight to the activity's dispatchTouchEvent.
	 */
	private static void fling(SwipeActivity activity, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int step = 1; step <= 4; step++) {
			// Step 2 of a fling from 5 to 955 lands at 5 + 950 * 2 / 4 = 480.
			float x = fromX + (toX - fromX) * step / 4;
			activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, 200, 0));
	}
}
