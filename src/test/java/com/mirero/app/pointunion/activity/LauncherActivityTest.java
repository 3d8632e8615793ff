package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's routing: on first use it hands over to the guide, whose start button on the last
 * of its four pages opens home on the home tab; on a later start it goes to home at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	@Test
	public void firstUseShowsTheGuideThenHomeLaterStartsGoHome() {
		TestSupport.server();
		Activity launcher = launch();
		Intent next = nextStarted();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());

		Activity guide = open(next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		for (int page = 0; page < 4; page++) {
			pager.setCurrentItem(page, false);
			advance(500);
			assertEquals("page " + (page + 1), page == 3, texts(guide).contains("立即体验"));
		}
		clickStart(pager);
		assertTrue(guide.isFinishing());
		assertHomeTab(open(nextStarted()));

		// A later start skips the guide.
		assertTrue(launch().isFinishing());
		assertHomeTab(open(nextStarted()));
	}

	private static Activity launch() {
		Activity launcher = open(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
		advance(1500);
		return launcher;
	}

	/** Taps the guide's start button, on whichever page view the pager holds it. */
	private static void clickStart(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View start = pager.getChildAt(i).findViewById(R.id.btn_guide_start);
			if (start.isShown()) {
				start.performClick();
				return;
			}
		}
		throw new AssertionError("no start button on screen");
	}

	private static void assertHomeTab(Activity home) {
		assertEquals(HomeActivity.class, home.getClass());
		assertTrue(((RadioButton) home.findViewById(R.id.rb_tab_home)).isChecked());
		assertTrue(texts(home).contains("搜索商品"));
		assertFalse(home.isFinishing());
	}
}
