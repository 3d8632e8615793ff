/*
 * A checkable button that draws one icon itself beside, above or below its text; the overridden
 * setCompoundDrawables never hands drawables to TextView. The constructor reads the icon, padding,
 * mode and size from styled attributes. setCompoundDrawables keeps a single drawable and its side.
 * onDraw works out the icon's bounds from the measured size, text size and text width, draws it,
 * then shifts the canvas so the centred text that super.onDraw paints sits next to it. A click
 * toggles the checked state, which is merged into the drawable state, reported to accessibility
 * and kept across instance-state saves through SavedState.
 */
package com.mirero.uicomp.widget.iconview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mirero.uicomp.UicompResources;

@SuppressLint("NewApi")
public class IconCompoundButton extends Button implements Checkable {
    /**
     * The single drawable drawn by onDraw here, attached to this view as its callback.
     */
    private Drawable compoundDrawable;
    private boolean checked;
    /**
     * Pixel width of the current text, used by onDraw to place the drawable relative to the
     * centred text.
     */
    private float textWidth;
    /**
     * Side of compoundDrawable: 0 none, 1 left, 2 top, 3 right, 4 bottom, as set in
     * setCompoundDrawables.
     */
    private int drawablePosition;
    /**
     * 0 centres drawable, padding and text as one group; 1 keeps the text centred and puts the
     * drawable beside it. onDraw has branches only for these two values.
     */
    private int drawableMode;
    /**
     * Drawable size in pixels: the intrinsic size from setCompoundDrawables, or the explicit size
     * from setDrawableSize.
     */
    private int drawableWidth;
    private int drawableHeight;
    /**
     * Gap in pixels between drawable and text, kept here rather than passed on to TextView.
     */
    private int drawablePadding;
    /**
     * When true, a left or right drawable is scaled to the text size with its intrinsic aspect
     * ratio. setDrawableSize clears it and an all-null setCompoundDrawables sets it again.
     */
    private boolean keepRatio = true;
    public interface OnCheckedChangeListener {
        void onCheckedChanged(IconCompoundButton buttonView, boolean isChecked);
    }

    private OnCheckedChangeListener checkedChangeListener;
    
    /**
     * Reused by each onDraw call to hold the drawable's bounds.
     */
    private Rect bounds;
    
    public IconCompoundButton(Context context) {
        this(context, null);
    }

    public IconCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }
    
    public IconCompoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The drawables are set before setDrawableSize runs, because setCompoundDrawables
        // overwrites the size with the intrinsic one.
        TypedArray a = context.obtainStyledAttributes(attrs, UicompResources.Styleables.IconCompoundWidget, defStyle, 0);
        // left, top, right, bottom
        setCompoundDrawables(a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableLeft),
                a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableTop),
                a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableRight),
                a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableBottom));

        // The library dimension is the fallback when the layout gives no drawablePadding.
        int defaultDrawablePadding = getResources().getDimensionPixelSize(UicompResources.Dimens.iconcompoundText_widget_default_drawable_padding);
        int drawablePadding = a.getDimensionPixelSize(UicompResources.Styleables.IconCompoundWidget_drawablePadding, defaultDrawablePadding);
        
        drawableMode = a.getInteger(UicompResources.Styleables.IconCompoundWidget_drawableMode, 0);
        setCompoundDrawablePadding(drawablePadding);
        
        // The default 0 for either dimension leaves the intrinsic size in place.
        setDrawableSize(a.getDimensionPixelSize(UicompResources.Styleables.IconCompoundWidget_drawableWidth, 0), 
                a.getDimensionPixelSize(UicompResources.Styleables.IconCompoundWidget_drawableHeight, 0));
        
        // onDraw's offsets assume the text starts out centred both ways.
        this.setGravity(Gravity.CENTER);
        // Lets a tap reach performClick, which toggles the checked state.
        setClickable(true);
        
        bounds = new Rect();
        
        a.recycle();
    }
    
    @Override
    public void setCompoundDrawablePadding(int drawablePadding) {
        // Not passed to TextView; only onDraw here reads it, and invalidate redraws with the new
        // gap.
        this.drawablePadding = drawablePadding;
        invalidate();
    }
    
    /**
     * <pre>
     * 设置drawable的模式.目前支持两种模式.
     * mode == 0 时,图片和文本一起局中显示,默认方式.
     * mode == 1 时,文本居中,图片靠左或靠右.
     * </pre>
     * @param mode 模式
     */
    public void setDrawableMode(int mode) {
        // Only 0 and 1 pass; the new mode shows on the next draw, since nothing is invalidated
        // here.
        if (mode != 0 && mode != 1) {
            throw new IllegalStateException("the mode " + mode + " is not supported");
        }
        
        drawableMode = mode;
    }
    
    /**
     * Change the checked state of the view to the inverse of its current state
     */
    @Override
    public void toggle() {
        setChecked(!checked);
    }
    
    @Override
    public boolean performClick() {
        // Toggling before super.performClick means a click listener run there already sees the new
        // checked state.
        toggle();
        return super.performClick();
    }

    @Override
    @ViewDebug.ExportedProperty
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so the listener hears only real changes.
        if (this.checked != checked) {
            this.checked = checked;
            // Rebuilds the state through onCreateDrawableState and drawableStateChanged, which
            // hands state_checked on to the drawable.
            refreshDrawableState();
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, this.checked);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // onDraw centres with this width and measures it again before drawing, so later size or
        // typeface changes apply. Null text counts as width 0.
        textWidth = getPaint().measureText(text == null ? "" : text.toString());
    }

    /**
     * Sets the Drawable to be drawn above, below, to the left or to the
     * right of the text. Any of left, top, right, or bottom can be null to
     * place no drawable there.  <b>NOTICE:</b> only can show only drawable which is not null
     * 
     * @see TextView#setCompoundDrawables(Drawable, Drawable, Drawable, Drawable)
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
            Drawable right, Drawable bottom) {
        // Only one drawable is kept: of left, top, right and bottom, the last non-null one in that
        // order wins. Example: left and right both given keeps right, with position 3.
        Drawable previous = compoundDrawable;
        boolean drawables = left != null || top != null || right != null || bottom != null;
        
        if (!drawables) {
            // An all-null call clears the drawable and its size.
            compoundDrawable = null;
            drawablePosition = 0;
            drawableWidth = 0;
            drawableHeight = 0;
            keepRatio = true;
        } else {
            if (left != null) {
                compoundDrawable = left;
                drawablePosition = 1;
            }
            
            if (top != null) {
                compoundDrawable = top;
                drawablePosition = 2;
            }
            
            if (right != null) {
                compoundDrawable = right;
                drawablePosition = 3;
            }
            
            if (bottom != null) {
                compoundDrawable = bottom;
                drawablePosition = 4;
            }
            
            // The intrinsic size replaces any size from setDrawableSize, while keepRatio keeps its
            // old value.
            drawableWidth = compoundDrawable.getIntrinsicWidth();
            drawableHeight = compoundDrawable.getIntrinsicHeight();
        }
        
        // The previous drawable is detached even when the same one is passed again; the block
        // below attaches it back.
        if (previous != null) {
            previous.setCallback(null);
            unscheduleDrawable(previous);
        }

        // Attaching the callback lets the drawable's invalidations reach this view (accepted by
        // verifyDrawable); the view is also made at least as tall as the drawable.
        if (compoundDrawable != null) {
            compoundDrawable.setCallback(this);
            compoundDrawable.setState(getDrawableState());
            compoundDrawable.setVisible(getVisibility() == VISIBLE, false);
            compoundDrawable.setState(null);
            setMinHeight(compoundDrawable.getIntrinsicHeight());
        }
        
        refreshDrawableState();
    }
    
    public void setDrawableSize(int width, int height) {
        if (width != 0 && height != 0) {
            drawableWidth = width;
            drawableHeight = height;
            keepRatio = false;
        }
    }
    
    /**
     * Register a callback to be invoked when the checked state of this button
     * changes.
     * 
     * @param listener
     *            the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(
            OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Reports the CompoundButton class name and the checked flag so accessibility services present
     * this as a checkable control.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(CompoundButton.class.getName());
        event.setChecked(checked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CompoundButton.class.getName());
        info.setCheckable(true);
        info.setChecked(checked);
    }

    /*
     * The drawable positions: 1 left, 2 top, 3 right, 4 bottom
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas translation below moves the text that super.onDraw paints afterwards, so the
        // drawable is drawn and the canvas moved first.
        if (compoundDrawable != null) {
            // Draw the final drawable
            float textHeight = getTextSize();
            textWidth = getPaint().measureText(getText().toString());
            if (drawablePosition == 1) {
                float width;
                float height;
                // Example: intrinsic 48 by 24 and text size 20 give ratio 2, so the drawable is
                // drawn 40 wide and 20 high.
                if (keepRatio) {
                    float ratio = (float) drawableWidth / drawableHeight;
                    height = textHeight;
                    width = height * ratio;
                } else {
                    width = drawableWidth;
                    height = drawableHeight;
                }
                
                // Centred vertically, plus 1 pixel.
                bounds.top = (int) ((getMeasuredHeight() - height) / 2 + 1);
                bounds.bottom = (int)(bounds.top + height);
                // Example for mode 0: view width 200, drawable 40, text 100, padding 10 give left
                // (200-40-100-10)/2 = 25, so the drawable spans 25 to 65.
                if (drawableMode == 0) {
                    bounds.left = ((int) ((getMeasuredWidth() - width - textWidth - drawablePadding)) / 2);
                } else if (drawableMode == 1) {
                    // Mode 1 ends the drawable one padding before the centred text: with the
                    // numbers above, (200-100)/2-40-10 = 0.
                    bounds.left = ((int) ((getMeasuredWidth() - textWidth) / 2 - width - drawablePadding));
                }
                bounds.right = (int)(bounds.left + width);
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                // Gravity centred the text at 50; moving it right by (40+10)/2 = 25 starts it at
                // 75, one padding after the drawable.
                if (drawableMode == 0) {
                    canvas.translate((width + drawablePadding) / 2, 0);
                }
            } else if (drawablePosition == 3) {
                float width;
                float height;
                if (keepRatio) {
                    float ratio = (float) drawableWidth / drawableHeight;
                    height = textHeight;
                    width = height * ratio;
                } else {
                    width = drawableWidth;
                    height = drawableHeight;
                }
                
                bounds.top = (int) ((getMeasuredHeight() - height) / 2 + 1);
                bounds.bottom = (int)(bounds.top + height);
                int translateX = (int) ((drawablePadding + width) / 2);
                if (drawableMode == 0) {
                    // Example: width 200, text 100, padding 10, drawable 40 give left 25+110 =
                    // 135; the text, moved left by translateX 25, spans 25 to 125, one padding
                    // before the drawable.
                    bounds.left = (int) ((getMeasuredWidth() - textWidth - drawablePadding - width) / 2 + textWidth + drawablePadding);
                } else if (drawableMode == 1){
                    bounds.left = ((int) ((getMeasuredWidth() - textWidth) / 2 + textWidth + drawablePadding));
                }
                bounds.right = (int) (bounds.left + width);
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                if (drawableMode == 0) {
                    canvas.translate(-translateX, 0);
                }
            } else if (drawablePosition == 2) {
                // Top and bottom ignore keepRatio and always use drawableWidth and drawableHeight,
                // centred horizontally plus 1 pixel.
                bounds.left = (getMeasuredWidth() - drawableWidth) / 2 + 1;
                bounds.right = bounds.left + drawableWidth;
                if (drawableMode == 0) {
                    // Mode 0 centres drawable, padding and text height as one column; the text is
                    // then moved down by half of drawable plus padding.
                    bounds.top = (int) ((getMeasuredHeight() - textHeight - drawableHeight - drawablePadding) / 2);
                } else if (drawableMode == 1){
                    // Mode 1 leaves the text centred and ends the drawable one padding above it.
                    bounds.top = (int) ((getMeasuredHeight() - textHeight) / 2 - drawableHeight - drawablePadding);
                }
                
                bounds.bottom = bounds.top + drawableHeight;
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                if (drawableMode == 0) {
                    canvas.translate(0, (drawableHeight + drawablePadding) / 2);;
                }
            } else if (drawablePosition == 4) {
                int translateY = (drawablePadding + drawableHeight) / 2;
                
                bounds.left = (getMeasuredWidth() - drawableWidth) / 2 + 1;
                bounds.right = bounds.left + drawableWidth;
                if (drawableMode == 0) {
                    // Mode 0 puts the drawable one padding below the text's slot in the centred
                    // column; the text then moves up by translateY.
                    bounds.top = (int) (textHeight + (getMeasuredHeight() - textHeight - drawableHeight - drawablePadding) / 2 + drawablePadding);
                } else if (drawableMode == 1){
                    bounds.top = (int) (textHeight + (getMeasuredHeight() - textHeight) / 2 + drawablePadding);
                }
                bounds.bottom = bounds.top + drawableHeight;
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                if (drawableMode == 0) {
                    canvas.translate(0, -translateY);;
                }
            }
        }
        
        super.onDraw(canvas);
    }
    
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        
        // TextView does not manage this drawable, so the new state, including checked, is handed
        // to it here.
        if (compoundDrawable != null) {
            int[] state = getDrawableState();
            compoundDrawable.setState(state);
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting compoundDrawable lets its invalidate and scheduling calls to this view take
        // effect.
        return super.verifyDrawable(who) || who == compoundDrawable;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Also skips state-change animations on the custom drawable.
        if (compoundDrawable != null)
            compoundDrawable.jumpToCurrentState();
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        setFreezesText(true);
        Parcelable superState = super.onSaveInstanceState();
        // The saved state wraps TextView's state and adds the checked flag.
        SavedState ss = new SavedState(superState);

        ss.checked = isChecked();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable fails this
        // cast.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        // Goes through setChecked, so a changed value refreshes drawable state and calls the
        // listener.
        setChecked(ss.checked);
        requestLayout();
    }
    
    /**
     * <p>SavedState class.</p>
     *
     */
    static class SavedState extends BaseSavedState {
        boolean checked;

        /**
         * Constructor called from {@link IconCompoundButton#onSaveInstanceState()}
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        SavedState(Parcel in) {
            super(in);
            // Read as a boxed Boolean to match writeValue in writeToParcel, after the superclass
            // data in the same order.
            checked = (Boolean)in.readValue(null);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(checked);
        }

        @Override
        public String toString() {
            return "CompoundButton.SavedState{"
                        + Integer.toHexString(System.identityHashCode(this))
                        + " checked=" + checked + "}";
        }

        public static final Parcelable.Creator CREATOR
                                        = new SavedStateCreator();

    }
}
