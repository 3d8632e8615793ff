/*
 * Image view that always measures itself as a square whose side is the screen width times a scale
 * factor. The factor comes from the layout attribute or from setImageScale, and the size the
 * parent offers is ignored.
 */
package com.mirero.uicomp.widget.squareimage;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.mirero.uicomp.UicompResources;

public class AutoFitImage extends ImageView {

    private Context context;
    private int fitSize;
    private int fitHeight;
    private float imageScale = 1f;

    int sizeMode = 1;

    public AutoFitImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    UicompResources.Styleables.AutoFitImageWidget);
            imageScale = a.getFloat(UicompResources.Styleables.AutoFitImageWidget_imageScale, 1.0f);
            a.recycle();
        }
    }

    /**
     * The new scale is used only at the next measure pass, because no layout is requested here.
     */
    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

    /**
     * Casts the context to Activity, so the view must be built with an Activity context or this
     * throws ClassCastException.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int original_width = getScreenWidth();
        // Overwrites whatever the base ImageView measured. For example, a 1080-pixel-wide screen
        // with scale 0.5 gives a 540 by 540 view.
        fitHeight = fitSize = (int) (original_width * imageScale);
        setMeasuredDimension(fitSize, fitHeight);
    }

    public enum FixedAlong {
        width, height
    }
}
