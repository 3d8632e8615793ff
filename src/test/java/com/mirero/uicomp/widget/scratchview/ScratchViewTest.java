/*
 * Scratches a ScratchView card with synthesised touches and checks when it reports its result. The
 * card gets text, a cover drawable and a brush width, is measured at 300 by 120, and is drawn. A
 * short stroke in a corner and then a zigzag across the middle are played on it. Only the zigzag,
 * which lifts the scratched ratio to at least 0.5, may make the listener receive the result, and
 * only once. A final drawing must show the black text under the cover.
 */
package com.mirero.uicomp.widget.scratchview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mirero.uicomp.UicompResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchViewTest {

	@Test
	public void scratchingOffHalfTheTextAreaReportsTheResultOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ScratchView card = new ScratchView(activity, Robolectric.buildAttributeSet()
				.addAttribute(UicompResources.Attrs.contentText, "200 points")
				.addAttribute(UicompResources.Attrs.drawableForeground, "@drawable/default_photo_big")
				.addAttribute(UicompResources.Attrs.brushWidth, "30")
				.build());
		List<Boolean> results = new ArrayList<>();
		card.setScratchClickListener(results::add);
		// The value set here is what the listener is expected to receive, true in this case.
		card.setScratchedResult(true);
		card.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
		card.layout(0, 0, 300, 120);
		Canvas screen = new Canvas(Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888));
		// Drawn once before any touch, so the ratio is read from a fully covered card and must be
		// 0.
		card.draw(screen);
		assertEquals(0f, card.getRatio(), 0f);

		// A short stroke in one corner is not enough.
		long down = SystemClock.uptimeMillis();
		card.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		card.onTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 40, 5, 0));
		card.draw(screen);
		card.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 40, 5, 0));
		assertTrue(results.isEmpty());

		// Zigzag over the middle, where the text is.
		card.onTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_DOWN, 0, 30, 0));
		// Twelve moves alternate between x = 300 and x = 0 while y climbs 5 each time, from 35 to
		// 90. The 30-wide brush therefore sweeps the band around the card's middle.
		for (int i = 1; i <= 12; i++) {
			card.onTouchEvent(MotionEvent.obtain(down, down + 30 + i * 10, MotionEvent.ACTION_MOVE,
					i % 2 == 0 ? 0 : 300, 30 + i * 5, 0));
		}
		card.draw(screen);
		// The up ends the zigzag at 300, 90; the results are checked only after the drawing that
		// follows it.
		card.onTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 300, 90, 0));
		card.draw(screen);
		assertTrue(card.getRatio() >= 0.5f);
		assertEquals(Arrays.asList(true), results);

		// Under the scratched cover lies the text, in black.
		Bitmap shown = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
		// A fresh bitmap is drawn and every pixel scanned, so the check does not depend on exactly
		// where the text lies.
		card.draw(new Canvas(shown));
		int[] pixels = new int[300 * 120];
		shown.getPixels(pixels, 0, 300, 0, 0, 300, 120);
		assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.BLACK));
	}
}
