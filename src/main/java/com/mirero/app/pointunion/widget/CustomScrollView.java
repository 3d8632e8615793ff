package com.mirero.app.pointunion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that leaves sideways drags to its children, so the photo ViewPager inside can
 * swipe: a move is taken over for scrolling only when it goes more up or down than sideways.
 */
public class CustomScrollView extends ScrollView {

    private float downX;
    private float downY;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                return false;
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
