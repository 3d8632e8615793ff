package com.mirero.uicomp.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Just like CycleViewPager, it can be scrolled infinitely in a cycle way.
 * Calls to setCurrentItem are ignored while the user is touching it.
 *
 */
public class Banner extends CycleViewPager {
    private boolean scrollable = true;
    private boolean dragging = false;


    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context) {
        super(context);
    }

    /**
     * While scrollable is false, touches are neither consumed nor intercepted, so the pager cannot
     * be dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (scrollable) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Dragging ends on up or cancel, which reach onTouchEvent.
                    dragging = false;
                    break;
            }
            consumed = super.onTouchEvent(event);
        }
        return consumed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        if (scrollable) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN passes through onInterceptTouchEvent first, so dragging is set
                    // here.
                    dragging = true;
                    break;
            }
            intercepted = super.onInterceptTouchEvent(event);
        }
        return intercepted;
    }

    @Override
    public void setCurrentItem(int item) {
        // Ignored while the user is touching the pager.
        if (!scrollable || scrollable && !dragging) {
            super.setCurrentItem(item);
        }
    }
}
