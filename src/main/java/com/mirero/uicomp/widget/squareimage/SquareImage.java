/*
 * Image view forced to a square whose side follows the measured width or height, chosen by a
 * layout attribute. The side only grows: each measure pass keeps the largest value seen so far.
 */
package com.mirero.uicomp.widget.squareimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mirero.uicomp.UicompResources;

public class SquareImage extends ImageView {
    private FixedAlong along = FixedAlong.width;
    /**
     * The largest side seen across measure passes. It starts at 1, so the view is at least 1 by 1
     * pixel.
     */
    int side = 1;

    public SquareImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Attributes are not read here, so views built this way keep the width as the fixed side.
     */
    public SquareImage(Context context) {
        super(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    UicompResources.Styleables.SquareImage, 0, 0);
            along = (a.getInt(UicompResources.Styleables.SquareImage_fixedAlong, 0) == 0) ? FixedAlong.width : FixedAlong.height;
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newSide = (along == FixedAlong.width) ? getMeasuredWidth() : getMeasuredHeight();
        // Passes that measure 400 and then 300 leave the view at 400 by 400, because a smaller
        // measurement never shrinks it.
        if (newSide > side) {
            side = newSide;
        }

        setMeasuredDimension(side, side);
    }

    public enum FixedAlong {
        width, height
    }
}
