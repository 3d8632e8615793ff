/*
 * Keeps a reference to a BaseFragmentGroupActivity as a touch listener. onTouch always returns
 * true, so every touch on the attached view is consumed and is not passed on to the view's own
 * touch or click handling.
 */
package com.mirero.app.pointunion.common.app;

import android.view.MotionEvent;
import android.view.View;

class BaseFragmentGroupActivityTouchListener implements View.OnTouchListener {
    final BaseFragmentGroupActivity activity;

    BaseFragmentGroupActivityTouchListener(BaseFragmentGroupActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
