package com.mirero.uicomp.widget.iconview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mirero.uicomp.UicompResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The IconCompoundWidget attributes that a layout gives an IconTextView reach it at the indices it
 * reads them by: a 40x40 px icon above the text, 10 px from it (mode 1), centred across.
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
		assertEquals(new Rect(80, top, 120, top + 40), paintedArea(bitmap, 0xffcc0000));
	}

	private static Rect paintedArea(Bitmap bitmap, int color) {
		Rect area = null;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (bitmap.getPixel(x, y) == color) {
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
