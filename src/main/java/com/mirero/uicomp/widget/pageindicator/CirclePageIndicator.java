/*
 * Keeps currentPage and pageOffset in step with the pager's scroll callbacks and redraws on each
 * change. snapPage moves only on a selection or on setCurrentItem. onMeasure sizes the view for
 * the row of circles and onDraw places them, both from the adapter's count. setCurrentItem calls
 * the pager directly, so setViewPager must come first.
 */
package com.mirero.uicomp.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws one circle per page of a ViewPager in a centred row, the current page's circle filled.
 * Once bound, it takes the pager's page change listener and passes every event on to the
 * listener given to setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Circle radius in pixels, three dp at the screen's density.
     */
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    /**
     * Page the filled circle shows in snap mode; set only by setCurrentItem and onPageSelected.
     */
    private int snapPage;
    /**
     * Fraction of the way from currentPage to the next page, as last given by onPageScrolled.
     */
    private float pageOffset;
    /**
     * Last scroll state from the pager, read by onPageSelected to tell a running scroll from an
     * idle one.
     */
    private int scrollState;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density is one dp in pixels, used below as the outline width.
        float density = getResources().getDisplayMetrics().density;
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
        strokePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again changes nothing.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Unhooks the old pager so it no longer moves this indicator.
            viewPager.setOnPageChangeListener(null);
        }
        viewPager = view;
        // Takes the pager's only page change listener slot; other code should listen through
        // setOnPageChangeListener here.
        viewPager.setOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        // Throws NullPointerException if no pager is bound yet.
        viewPager.setCurrentItem(item);
        currentPage = item;
        snapPage = item;
        invalidate();
    }

    /**
     * With snap the filled circle jumps to a page once it is selected, instead of following the
     * finger while the pages scroll.
     */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getPageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Pulls the current page back into range when the adapter has fewer pages than before.
        if (currentPage >= count) {
            currentPage = count - 1;
        }
        // Circles are three radii apart, centre to centre, and the row is centred.
        float spacing = radius * 3;
        float y = getPaddingTop() + radius;
        // With radius 6, four pages (spacing 18) and a content width of 200 with no padding, x0 =
        // 6 + 100 - 36 = 70, giving centres at 70, 88, 106 and 124.
        float x0 = getPaddingLeft() + radius
                + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f - (count * spacing) / 2.0f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x0 + i * spacing, y, radius, strokePaint);
        }
        // Without snap, currentPage 1 and pageOffset 0.5 with spacing 18 give 18 + 9 = 27, halfway
        // between the second and third circles.
        float offset = (snap ? snapPage : currentPage) * spacing;
        if (!snap) {
            offset += pageOffset * spacing;
        }
        canvas.drawCircle(x0 + offset, y, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Each circle is 2r wide with a gap of r between neighbours, matching the 3r centre
        // spacing in onDraw, plus one pixel lost to truncation. Four pages at r = 6 need 48 + 18 +
        // 1 = 67.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + (count - 1) * radius + 1);
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored so that onPageSelected can tell whether the pages are still moving.
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The filled circle follows the scroll even before a page is selected.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection made during a scroll is left to onPageScrolled, which already
        // moves the circle. A selection made while idle moves the circle directly.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
