/*
 * Builds a SlidingFragmentGroupActivity the way a caller would: a goods TextView above, and a
 * CategoryMenu fragment in a container behind it. The test drives it through the window with
 * finger drags and the back key. It checks that the menu's name and class reach setPrimaryMenu at
 * start, that a drag from the left edge opens the menu and slides the content aside, and that back
 * closes it. It also checks that a menu left open stays open when the activity is recreated.
 */
package com.mirero.uicomp.activity;

import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirero.uicomp.fragment.SlidingMenuFragment;
import com.mirero.uicomp.menu.sliding.SlidingMenu;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SlidingFragmentGroupActivityTest {

	/** A caller's activity: goods above, a category menu fragment behind. */
	public static class MenuActivity extends SlidingFragmentGroupActivity {
		/**
		 * Holds whatever setPrimaryMenu last received, so the test can read what the base activity
		 * reported.
		 */
		String primaryMenu;
		TextView goods;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			goods = new TextView(this);
			goods.setText("Goods");
			setContentView(goods);
		}

		@Override
		protected void setUpBehind() {
			FrameLayout menu = new FrameLayout(this);
			// The container needs this id before the transaction below can replace into it; the
			// same constant is used in both places.
			menu.setId(0x7f7f0001);
			setBehindContentView(menu);
			// Kept in the base activity's firstFragment field as well as committed through its
			// fragmentManager.
			firstFragment = new CategoryMenu();
			fragmentManager.beginTransaction().replace(0x7f7f0001, firstFragment).commit();
		}

		@Override
		protected void setUpAbove() {
		}

		@Override
		public void setPrimaryMenu(String name, String tag) {
			// Joins name and tag with one space; the test expects the fragment's simple class name
			// followed by its full class name.
			primaryMenu = name + " " + tag;
		}

		@Override
		public void setSecondaryMenu(String name, String tag) {
		}
	}

	/**
	 * A menu fragment with a single Categories label, so its presence shows among the screen's
	 * texts only while the menu is open.
	 */
	public static class CategoryMenu extends SlidingMenuFragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			TextView text = new TextView(getActivity());
			text.setText("Categories");
			return text;
		}

		@Override
		protected Class getPrimaryClass() {
			return CategoryMenu.class;
		}
	}

	@Test
	public void aDragFromTheLeftEdgeOpensTheMenuBackClosesItAndAnOpenMenuOutlivesRecreation() {
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity activity = controller.get();
		SlidingMenu menu = activity.getSlidingMenu();
		assertEquals("CategoryMenu " + CategoryMenu.class.getName(), activity.primaryMenu);
		assertEquals(Arrays.asList("Goods"), texts(activity));

		// A drag from x = 5 to nearly the menu's full width, starting at the left edge.
		drag(activity, 5, menu.getWidth() - 5);
		assertTrue(menu.isMenuShowing());
		assertEquals(Arrays.asList("Categories", "Goods"), texts(activity));
		// More than half the menu width, for example over 240 for a 480-wide menu, shows the
		// content was slid aside, not just nudged.
		assertTrue(contentLeft(activity) > menu.getWidth() / 2);

		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		advance(500);
		assertFalse(menu.isMenuShowing());
		assertEquals(Arrays.asList("Goods"), texts(activity));
		assertEquals(0, contentLeft(activity));

		drag(activity, 5, menu.getWidth() - 5);
		// The activity is recreated while the menu is open, so the open state must survive
		// recreation.
		controller.recreate();
		advance(500);
		assertTrue(controller.get().getSlidingMenu().isMenuShowing());
		assertEquals(Arrays.asList("Categories", "Goods"), texts(controller.get()));
		// Compared against the width of the old activity's menu, which the test takes to match the
		// new one.
		assertTrue(contentLeft(controller.get()) > menu.getWidth() / 2);
		// Takes the recreated activity through to destroyed, so its lifecycle ends within the
		// test.
		controller.pause().stop().destroy();
	}

	/** Where the content starts on screen: slid aside while the menu is open. */
	private static int contentLeft(MenuActivity activity) {
		// getLocationOnScreen fills x then y; only x is returned, since the menu slides the
		// content sideways.
		int[] location = new int[2];
		activity.goods.getLocationOnScreen(location);
		return location[0];
	}

	/** A finger's drag, through the window. */
	private static void drag(MenuActivity activity, float fromX, float toX) {
		// Events go to the decor view, not to the activity, so they pass through the window's
		// views, the sliding menu among them, as a finger's would.
		View view = activity.getWindow().getDecorView();
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		for (int step = 1; step <= 4; step++) {
			float x = fromX + (toX - fromX) * step / 4;
			// Moves are 20 ms apart and the up follows at 100 ms, a slower drag than the gesture
			// test's fling.
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, 100, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 100, 0));
		// Every drag ends by advancing 500, before the caller checks the menu state.
		advance(500);
	}
}
