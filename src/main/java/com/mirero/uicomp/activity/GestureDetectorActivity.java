/*
 * Turns wide horizontal flings into left or right finger-gesture callbacks. dispatchTouchEvent
 * feeds each touch to a GestureDetector before normal dispatch. When FlingGestureListener sees a
 * fling that is mostly horizontal and wider than half the screen, it calls onFingerGesture and the
 * event is consumed. Subclasses override onFingerGesture to react. The screen width is read once
 * in onCreate.
 */
package com.mirero.uicomp.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureDetectorActivity extends FragmentGroupActivity {

    protected enum FingerGesture {
        DragLeftToRight,
        DragRightToLeft
    }

    private GestureDetector gestureDetector;
    private boolean gestureEnabled = true;
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gestureDetector = new GestureDetector(this, new FlingGestureListener());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // When the detector reports the event handled, the activity's views do not receive it.
        // Otherwise dispatch proceeds normally.
        if (gestureEnabled && gestureDetector.onTouchEvent(ev)) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    protected void onFingerGesture(FingerGesture gesture) {
        // Do nothing.
    }

    class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Checks horizontal or vertical.
            float xDis = Math.abs(e1.getX() - e2.getX());
            float yDis = Math.abs(e1.getY() - e2.getY());
            // Example: on a 1080px-wide screen the threshold is 540 (integer division). A fling
            // 600px right and 100px down fires DragLeftToRight, while a 400px fling falls through
            // to the default handling.
            if (xDis > yDis && xDis > screenWidth / 2) {
                if (e1.getX() < e2.getX()) {
                    onFingerGesture(FingerGesture.DragLeftToRight);
                } else {
                    onFingerGesture(FingerGesture.DragRightToLeft);
                }
                return true;
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

}
