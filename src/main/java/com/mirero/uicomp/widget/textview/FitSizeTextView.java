/*
 * Text view that lowers its pixel text size until its text fits inside the padded width and
 * height. Fitting runs on text changes and on size changes, and both call the same loop. After
 * each step down, the loop re-measures the text as laid out by a StaticLayout.
 */
package com.mirero.uicomp.widget.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Shrinks its text size until the text fits into the view's size.
 */
public class FitSizeTextView extends TextView {

    public FitSizeTextView(Context context) {
        super(context);
        init();
    }

    public FitSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // setLayerType exists only from API 11, so older devices skip the software layer.
        if (Build.VERSION.SDK_INT >= 11) {
            useSoftwareLayer();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void useSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * A zero width or height returns at once, which covers calls made before the first layout.
     */
    private void fitText(int width, int height) {
        if (width == 0 || height == 0) return;

        int availWidth = width - getPaddingLeft() - getPaddingRight();
        int availHeight = height - getPaddingTop() - getPaddingBottom();

        Rect rect = new Rect();
        // The search starts with the text size equal to the available height. On the first pass
        // the size is only decremented by 1.
        int textSize = availHeight;
        int curTextHeight = -1;
        int curTextWidth = -1;
        do {
            // When the text is too wide, the size is scaled by the overflow ratio before the step
            // down. Height is checked only when the width fits. For example, a 200-pixel limit
            // with 400-pixel text takes size 60 to 30 and then to 29.
            if (curTextWidth > availWidth) {
                textSize *= availWidth / (float) curTextWidth;
            } else if (curTextHeight > availHeight) {
                textSize *= availHeight / (float) curTextHeight;
            }
            // This unconditional decrement makes the size strictly fall on every pass, even when
            // the scaling truncates back to the same integer.
            textSize--;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            measureText(getText(), rect);
            curTextWidth = rect.width();
            curTextHeight = rect.height();

        } while (curTextWidth > availWidth || curTextHeight > availHeight);
    }

    /**
     * The layout width is Integer.MAX_VALUE, so text never wraps for lack of room. Only the bounds
     * of the first line are read.
     */
    private void measureText(CharSequence text, Rect rect) {
        StaticLayout textLayout = new StaticLayout(text, getPaint(), Integer.MAX_VALUE,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        rect.left = (int) textLayout.getLineLeft(0);
        rect.right = (int) textLayout.getLineRight(0);
        rect.top = textLayout.getLineTop(0);
        rect.bottom = textLayout.getLineBottom(0);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                    final int before, final int after) {
        // getWidth and getHeight are 0 before the first layout, so fitText returns early then and
        // onSizeChanged does the first fit.
        fitText(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h,
                                 int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            fitText(w, h);
        }
    }
}
