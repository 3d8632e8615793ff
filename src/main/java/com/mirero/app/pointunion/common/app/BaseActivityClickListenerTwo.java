/*
 * Keeps a reference to a BaseActivity as a second click listener; its onClick leaves the clicked
 * view and the activity untouched.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseActivityClickListenerTwo implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityClickListenerTwo(BaseActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

    }
}
