/*
 * Image view that keeps one side as ImageView measured it and derives the other side by dividing
 * by an aspect ratio. Which side stays fixed, and the ratio, come from layout attributes when
 * present, or from setAlong and setScale. Neither setter requests a layout, so a change shows at
 * the next measure pass.
 */
package com.mirero.uicomp.widget.squareimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mirero.uicomp.UicompResources;

public class RectangleImage extends ImageView {
    private FixedAlong along = FixedAlong.width;
    private float aspectRatio;

    public RectangleImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public RectangleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RectangleImage(Context context) {
        super(context);
        readAttributes(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    UicompResources.Styleables.RectangleImage, 0, 0);
            // An attribute value of 0, or no value, fixes the width; any other value fixes the
            // height.
            along = (a.getInt(UicompResources.Styleables.RectangleImage_fixedAlong, 0) == 0) ? FixedAlong.width : FixedAlong.height;
            aspectRatio = a.getFloat(UicompResources.Styleables.RectangleImage_widthScale, 1);
            a.recycle();
        } else {
            // Views built in code without attributes default to a ratio of 1, which gives a
            // square.
            aspectRatio = 1;
        }
    }

    public void setScale(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setAlong(FixedAlong along) {
        if (along != this.along) {
            this.along = along;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = (along == FixedAlong.width) ? getMeasuredWidth() : getMeasuredHeight();
        // Clamps the fixed side to at least 1 pixel, so a zero measurement still yields a
        // non-empty view.
        side = side > 1 ? side : 1;
        if (along == FixedAlong.width) {
            // The height is the width divided by the ratio: a width of 300 with ratio 1.5 gives a
            // height of 200.
            setMeasuredDimension(side, Math.round(side / aspectRatio));
        } else {
            // The width is the height divided by the same ratio, so a fixed height of 300 with
            // ratio 1.5 gives a width of 200, not 450.
            setMeasuredDimension(Math.round(side / aspectRatio), side);
        }
    }

    public enum FixedAlong {
        width, height
    }
}
