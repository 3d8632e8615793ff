package com.mirero.uicomp.widget.iconview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mirero.uicomp.UicompResources;

import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The IconCompoundWidget attributes that a layout gives an IconTextView reach it at the indices it
 * reads them by: a 40x40 px icon above the text, 10 px from it (mode 1), centred across; in mode
 * 2 a right icon follows the text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconTextViewTest {

	@Test
	public void iconIsDrawnWhereItsAttributesPlaceIt() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(UicompResources.Attrs.drawableTop, "@android:color/holo_red_dark")
				.addAttribute(UicompResources.Attrs.drawableWidth, "40px")
				.addAttribute(UicompResources.Attrs.drawableHeight, "40px")
				.addAttribute(UicompResources.Attrs.drawablePadding, "10px")
				.addAttribute(UicompResources.Attrs.drawableMode, "1")
				.build();
		IconTextView view = new IconTextView(RuntimeEnvironment.getApplication(), attrs);
		view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));

		// Mode 1 keeps the (empty) text centred and puts the icon its padding above it.
		int top = (int) ((200 - view.getTextSize()) / 2 - 40 - 10);
		assertEquals(new Rect(80, top, 120, top + 40), paintedArea(bitmap, pixel -> pixel == 0xffcc0000));

		// Mode 2 puts a right icon its padding after the text, and the text clear of it.
		IconTextView label = new IconTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(UicompResources.Attrs.drawableRight, "@android:color/holo_red_dark")
				.addAttribute(UicompResources.Attrs.drawableWidth, "40px")
				.addAttribute(UicompResources.Attrs.drawableHeight, "40px")
				.addAttribute(UicompResources.Attrs.drawablePadding, "10px")
				.addAttribute(UicompResources.Attrs.drawableMode, "2")
				.build());
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		label.setText("200 points");
		label.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		label.layout(0, 0, 200, 60);
		bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
		label.draw(new Canvas(bitmap));
		Rect icon = paintedArea(bitmap, pixel -> pixel == 0xffcc0000);
		assertEquals((int) label.getPaint().measureText("200 points") + 10, icon.left);
		assertTrue(paintedArea(bitmap, pixel -> pixel != 0 && pixel != 0xffcc0000).right <= icon.left);
	}

	private static Rect paintedArea(Bitmap bitmap, IntPredicate painted) {
		Rect area = null;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (painted.test(bitmap.getPixel(x, y))) {
					if (area == null) {
						area = new Rect(x, y, x + 1, y + 1);
					}
					area.union(x, y, x + 1, y + 1);
				}
			}
		}
		return area;
	}
}
