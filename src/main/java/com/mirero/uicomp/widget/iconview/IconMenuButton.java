/*
 * A TextView that draws one drawable as a square whose top and centre are fractions of the view
 * height, then moves the centred text vertically to another fraction of the height. The drawable,
 * ratios, text position and square flag come from styled attributes. onMeasure can force the
 * height to equal the width, and onDraw sizes the square from the resulting height before
 * super.onDraw paints the shifted text.
 */
package com.mirero.uicomp.widget.iconview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.uicomp.UicompResources;

/**
 * <p>提供drawable在文字上面，并按照指定的大小显示.</p>
 * <pre>
 * <com.mirero.uicomp.widget.iconview.IconMenuButton
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content"
 *     android:text="您好."
 *     android:background="@drawable/bg"
 *     android:textColor="@color/text_color_black"
 *     
 *     uic:drawable="@drawable/test"
 *     uic:drawableTopRatio="0.6"
 *     uic:drawableBottomRatio="0.7"
 *     uic:textPosition="0.8"/>
 * </pre>
 * <p>其中topRatio表示drawable上边在按钮的位置，bottomRatio表示drawable下边在按钮的位置, textPosition表示
 * 文本显示的位置</p>
 */
public class IconMenuButton extends TextView {
    private Drawable compoundDrawable;
    /**
     * Fraction of the view height at which the drawable's top edge sits.
     */
    private float topRatio;
    /**
     * Fraction of the view height at the drawable's vertical centre; onDraw sizes the square from
     * its distance to topRatio.
     */
    private float bottomRatio;
    /**
     * Fraction of the view height that the centred text is moved to.
     */
    private float textPosition;
    /**
     * When true, onMeasure makes the height equal to the measured width.
     */
    private boolean square;
    
    private Rect bounds;
    
    public IconMenuButton(Context context) {
        this(context, null);
    }

    public IconMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public IconMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, UicompResources.Styleables.IconMenuWidget, defStyle, 0);
        // The drawable is set before the ratios and text position, because a null drawable resets
        // them to 0.
        setCompoundDrawable(a.getDrawable(UicompResources.Styleables.IconMenuWidget_drawable));
        setDrawableRatios(a.getFloat(UicompResources.Styleables.IconMenuWidget_drawableRelativeTopPosition, 0.0f),
                a.getFloat(UicompResources.Styleables.IconMenuWidget_drawableRelativeCenterPosition, 0.0f));
        setTextPosition(a.getFloat(UicompResources.Styleables.IconMenuWidget_textRelativePosition, 0.0f));
        setIsSquare(a.getBoolean(UicompResources.Styleables.IconMenuWidget_isSquare, false));
        this.setGravity(Gravity.CENTER);
        
        bounds = new Rect();
        
        a.recycle();
    }
    
    public void setCompoundDrawable(Drawable drawable) {
        Drawable previous = compoundDrawable;
        // A null drawable also resets both ratios and the text position to 0.
        if (drawable == null) {
            compoundDrawable = null;
            topRatio = 0;
            bottomRatio = 0;
            textPosition = 0;
        } else {
            compoundDrawable = drawable;
        }
        
        if (previous != null) {
            previous.setCallback(null);
            unscheduleDrawable(previous);
        }

        if (compoundDrawable != null) {
            compoundDrawable.setCallback(this);
            compoundDrawable.setState(getDrawableState());
            compoundDrawable.setVisible(getVisibility() == VISIBLE, false);
            compoundDrawable.setState(null);
            setMinHeight(compoundDrawable.getIntrinsicHeight());
        }
        
        refreshDrawableState();
    }
    
    public void setDrawableRatios(float topRatio, float bottomRatio) {
        this.topRatio = topRatio;
        this.bottomRatio = bottomRatio;
        invalidate();
    }
    
    public void setTextPosition(float textPosition) {
        // Only stored; the change shows on the next draw.
        this.textPosition = textPosition;
    }
    
    public void setIsSquare(boolean square) {
        // Only stored; the change applies at the next measure.
        this.square = square;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        if (compoundDrawable != null) {
            // Draw the final drawable
            bounds.top = (int) (getHeight() * topRatio);
            int width = (int) (getHeight() * (bottomRatio - topRatio) * 2);
            bounds.left = ((getMeasuredWidth() - width) / 2);
            bounds.bottom = bounds.top + width;
            bounds.right = bounds.left + width;
            compoundDrawable.setBounds(bounds);
            compoundDrawable.draw(canvas);
            
            // Gravity centres the text at half the height; textPosition 0.8 with height 100 moves
            // it down 30, so its centre sits at 80.
            canvas.translate(0, (getMeasuredHeight() * (textPosition - 0.5f)));
        }
        
        super.onDraw(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (square) {
            // Uses the width for both sides, so getHeight in onDraw equals the width.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
    
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        
        // TextView does not manage this drawable, so it gets the new drawable state here.
        if (compoundDrawable != null) {
            int[] state = getDrawableState();
            compoundDrawable.setState(state);
            invalidate();
        }
    }
}
