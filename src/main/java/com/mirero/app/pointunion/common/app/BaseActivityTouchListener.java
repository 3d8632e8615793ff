/*
 * Keeps a reference to a BaseActivity as a touch listener. Because onTouch always returns true,
 * every touch on the view is consumed and never reaches the view's own handling.
 */
package com.mirero.app.pointunion.common.app;

import android.view.MotionEvent;
import android.view.View;

class BaseActivityTouchListener implements View.OnTouchListener {
    final BaseActivity activity;

    BaseActivityTouchListener(BaseActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
