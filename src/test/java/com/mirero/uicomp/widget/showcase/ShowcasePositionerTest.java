/*
 * Checks where ShowcasePositioner puts a ShowcaseView's clear circle: over the target. For a view
 * in coordinate mode 1, added beside the target, the position is in parent coordinates. For a view
 * left in its default mode and added to the decor view, it is in window coordinates. Each check
 * draws the view into a bitmap and reads one pixel's alpha: 0 inside the circle, 0xB0 in the
 * dimmed rest.
 */
package com.mirero.uicomp.widget.showcase;

import static com.mirero.app.pointunion.TestSupport.advance;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowcasePositionerTest {

	@Test
	public void theClearCircleIsCentredOnTheTargetInParentOrWindowCoordinates() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		View target = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
		// The target spans 40 to 140 across and 20 to 70 down in root, so its centre is at 90, 45.
		params.leftMargin = 40;
		params.topMargin = 20;
		root.addView(target, params);
		ShowcaseView inParent = new ShowcaseView(activity);
		inParent.config.coordinateMode = 1;
		root.addView(inParent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		activity.setContentView(root);
		ShowcaseView inWindow = new ShowcaseView(activity);
		((ViewGroup) activity.getWindow().getDecorView()).addView(inWindow,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		advance(100);

		new ShowcasePositioner(inParent, target).run();
		assertEquals(0, alphaAt(inParent, 90, 45));
		// Point 5, 200 lies far from the target, so it must carry the dim cover's alpha, 0xB0.
		assertEquals(0xB0, alphaAt(inParent, 5, 200));

		new ShowcasePositioner(inWindow, target).run();
		int[] window = new int[2];
		target.getLocationInWindow(window);
		// In window coordinates the centre is the target's window position plus half its 100 by 50
		// size.
		assertEquals(0, alphaAt(inWindow, window[0] + 50, window[1] + 25));
		// 150 below the target's top is 125 below its centre, still in the dimmed area.
		assertEquals(0xB0, alphaAt(inWindow, window[0] + 50, window[1] + 150));
	}

	/**
	 * Draws the whole view into a fresh bitmap of its size and returns one pixel's alpha, so x and
	 * y must lie inside the view.
	 */
	private static int alphaAt(View view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return Color.alpha(bitmap.getPixel(x, y));
	}
}
