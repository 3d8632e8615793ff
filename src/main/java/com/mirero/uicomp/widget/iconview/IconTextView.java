/*
 * A TextView that draws one icon beside, above or below its text. onDraw places the icon from the
 * measured size, text size and measured text width, then shifts the canvas so the text drawn by
 * super.onDraw sits next to it. The icon, padding, mode and size come from the same styled
 * attributes as the checkable button, but the icon is drawn at its set size with no scaling to the
 * text. setText keeps the text and buffer type because mode 2, for a right-hand icon, moves the
 * text to the left edge and shortens it with an ellipsis by calling setText from onDraw.
 */
package com.mirero.uicomp.widget.iconview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.uicomp.UicompResources;

@SuppressLint("NewApi")
public class IconTextView extends TextView {
    private Drawable compoundDrawable;
    private float textWidth;
    private int drawablePosition;
    private int drawableMode;
    private int drawableWidth;
    private int drawableHeight;
    private int drawablePadding;
    /**
     * The last text given to setText, with null stored as empty; mode 2 shortens from this copy.
     */
    private CharSequence text;
    /**
     * Buffer type from setText, reused when mode 2 sets the shortened text.
     */
    private BufferType bufferType;
    
    private Rect bounds;
    
    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, UicompResources.Styleables.IconCompoundWidget, defStyle, 0);
        // left, top, right, bottom
        setCompoundDrawables(a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableLeft),
                a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableTop),
                a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableRight),
                a.getDrawable(UicompResources.Styleables.IconCompoundWidget_drawableBottom));

        int defaultDrawablePadding = getResources().getDimensionPixelSize(UicompResources.Dimens.iconcompoundText_widget_default_drawable_padding);
        int drawablePadding = a.getDimensionPixelSize(UicompResources.Styleables.IconCompoundWidget_drawablePadding, defaultDrawablePadding);
        
        drawableMode = a.getInteger(UicompResources.Styleables.IconCompoundWidget_drawableMode, 0);
        setCompoundDrawablePadding(drawablePadding);
        
        setDrawableSize(a.getDimensionPixelSize(UicompResources.Styleables.IconCompoundWidget_drawableWidth, 0), 
                a.getDimensionPixelSize(UicompResources.Styleables.IconCompoundWidget_drawableHeight, 0));
        
        this.setGravity(Gravity.CENTER);
        
        bounds = new Rect();
        
        a.recycle();
    }
    
    /** {@inheritDoc} */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        
        // Null is stored as empty so onDraw can call toString on it.
        if (text == null) {
            text = "";
        }
        
        textWidth = getPaint().measureText(text.toString());
        bufferType = type;
        // When mode 2 in onDraw calls this with shortened text, the stored text becomes that
        // shorter string, so later draws shorten from there.
        this.text = text;
    }

    /** {@inheritDoc} */
    @Override
    public void setCompoundDrawablePadding(int drawablePadding) {
        // Not passed to TextView; only onDraw here reads it, and invalidate redraws with the new
        // gap.
        this.drawablePadding = drawablePadding;
        invalidate();
    }

    /**
     * <pre>
     * 设置drawable的模式.目前支持三种模式.
     * mode == 0 时,图片和文本一起局中显示,默认方式.
     * mode == 1 时,文本居中,图片靠左或靠右.
     * mode == 2 时, 文本显示靠左或者靠右,根据后者的策略，不节省文本显示的空间.
     * </pre>
     * @param mode 模式
     */
    public void setDrawableMode(int mode) {
        // 0, 1 and 2 are accepted; onDraw has a mode 2 branch only for a right-hand drawable.
        if (mode != 0 && mode != 1 && mode != 2) {
            throw new IllegalStateException("the mode " + mode + " is not supported");
        }
        
        drawableMode = mode;
    }
    
    /** {@inheritDoc} */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
            Drawable right, Drawable bottom) {
        // As in the button, the last non-null of left, top, right and bottom wins, and its
        // intrinsic size replaces any earlier size.
        boolean drawables = left != null || top != null || right != null || bottom != null;
        Drawable oldDrawable = compoundDrawable;
        
        if (!drawables) {
            compoundDrawable = null;
            drawablePosition = 0;
            drawableWidth = 0;
            drawableHeight = 0;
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
            
            drawableWidth = compoundDrawable.getIntrinsicWidth();
            drawableHeight = compoundDrawable.getIntrinsicHeight();
        }
        
        // A drawable passed again stays attached instead of being detached.
        if (oldDrawable != null && oldDrawable != compoundDrawable) {
            oldDrawable.setCallback(null);
            unscheduleDrawable(oldDrawable);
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
    
    /**
     * <pre>
     * 设置drawable显示的大小，如果指定了长度和宽度，则使用该值，否则使用图片的真实大小。
     * 对于本身很大的图片，请设置该值，避免图片过大。
     * </pre>
     * @param width
     * @param height
     */
    public void setDrawableSize(int width, int height) {
        // Must come after setCompoundDrawables, which overwrites the size; a zero in either
        // dimension keeps the current size.
        if (width != 0 && height != 0) {
            drawableWidth = width;
            drawableHeight = height;
        }
    }
    
    /*
     * The drawable positions: 1 left, 2 top, 3 right, 4 bottom
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (compoundDrawable != null) {
            // Draw the final drawable
            float textHeight = getTextSize();
            textWidth = getPaint().measureText(getText().toString());
            if (drawablePosition == 1) { // left
                // Same centring as the button's left case at the fixed size: width 200, drawable
                // 40, text 100, padding 10 give left 25 in mode 0.
                bounds.top = (getMeasuredHeight() - drawableHeight) / 2 + 1;
                bounds.bottom = bounds.top + drawableHeight;
                if (drawableMode == 0) {
                    bounds.left = ((int) ((getMeasuredWidth() - drawableWidth - textWidth - drawablePadding)) / 2);
                } else if (drawableMode == 1) {
                    bounds.left = ((int) ((getMeasuredWidth() - textWidth) / 2 - drawableWidth - drawablePadding));
                }
                bounds.right = bounds.left + drawableWidth;
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                if (drawableMode == 0) {
                    canvas.translate((drawableWidth + drawablePadding) / 2, 0);
                }
            } else if (drawablePosition == 3) { // right
                bounds.top = (getMeasuredHeight() - drawableHeight) / 2 + 1;
                bounds.bottom = bounds.top + drawableHeight;
                int translateX = (drawablePadding + drawableWidth) / 2;
                if (drawableMode == 0) {
                    bounds.left = (int) ((getMeasuredWidth() - textWidth - drawablePadding - drawableWidth) / 2 + textWidth + drawablePadding);
                } else if (drawableMode == 1){
                    bounds.left = (int) ((getMeasuredWidth() - textWidth) / 2 + textWidth + drawablePadding);
                } else if (drawableMode == 2){
                    // Mode 2 drops the last character until the text fits the view width minus the
                    // drawable, its padding and 3 px, then replaces 4 more characters with "...".
                    // The cached textWidth is updated along the way.
                    boolean ellipsize = false;
                    String truncatedText = text.toString();
                    int expected = getMeasuredWidth() - drawableWidth - drawablePadding;
                    // Example: width 200, drawable 40, padding 10 give expected 150, so characters
                    // go until the text is at most 147 pixels wide.
                    while (textWidth > expected - 3) {
                        truncatedText = truncatedText.substring(0, truncatedText.length() - 1);
                        textWidth = getPaint().measureText(truncatedText);
                        ellipsize  = true;
                    }
                    
                    if (ellipsize) {
                        // If fewer than 4 characters remain, substring throws, and that is
                        // rethrown as a RuntimeException with a layout hint.
                        try {
                            truncatedText = truncatedText.substring(0, truncatedText.length() - 1 - 3) + "...";
                        } catch (Exception e) {
                            throw new RuntimeException("Please check whether the layout_width is match_parent or more big value");
                        }
                        // setText measures textWidth again, so the position below uses the width
                        // of the string with the ellipsis.
                        setText(truncatedText, bufferType);
                    }
                    // The position is measured from the view's left edge, where the text is drawn,
                    // past the text width and the padding.
                    bounds.left = (int) (textWidth + drawablePadding);
                }
                bounds.right = bounds.left + drawableWidth;
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                if (drawableMode == 0) {
                    canvas.translate(-translateX, 0);
                } else if (drawableMode == 2) {
                    // The gravity centres the text; it is moved to the left edge, before the drawable.
                    canvas.translate(-(getMeasuredWidth() - textWidth) / 2, 0);
                }
            } else if (drawablePosition == 2) { // top
                bounds.left = (getMeasuredWidth() - drawableWidth) / 2;
                bounds.right = bounds.left + drawableWidth;
                // Mode 0 centres drawable, padding and text height as a column, then moves the
                // text down by half of drawable plus padding.
                if (drawableMode == 0) {
                    bounds.top = (int) ((getMeasuredHeight() - textHeight - drawableHeight - drawablePadding) / 2);
                } else if (drawableMode == 1){
                    bounds.top = (int) ((getMeasuredHeight() - textHeight) / 2 - drawableHeight - drawablePadding);
                }
                
                bounds.bottom = bounds.top + drawableHeight;
                compoundDrawable.setBounds(bounds);
                compoundDrawable.draw(canvas);
                if (drawableMode == 0) {
                    canvas.translate(0, (drawableHeight + drawablePadding) / 2);;
                }
            } else if (drawablePosition == 4) { // bottom
                // In mode 0 the text moves up by half of padding plus drawable, leaving room for
                // the drawable below it.
                int translateY = (drawablePadding + drawableHeight) / 2;
                
                bounds.left = (getMeasuredWidth() - drawableWidth) / 2;
                bounds.right = bounds.left + drawableWidth;
                if (drawableMode == 0) {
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
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        
        if (compoundDrawable != null) {
            // TextView does not manage this drawable, so it gets the new drawable state here.
            int[] state = getDrawableState();
            compoundDrawable.setState(state);
            invalidate();
        }
    }
}
