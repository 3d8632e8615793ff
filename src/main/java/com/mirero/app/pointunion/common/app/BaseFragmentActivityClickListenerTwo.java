/*
 * Keeps a reference to a BaseFragmentActivity as a second click listener; its onClick leaves the
 * clicked view and the activity untouched.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseFragmentActivityClickListenerTwo implements View.OnClickListener {
    final BaseFragmentActivity activity;

    BaseFragmentActivityClickListenerTwo(BaseFragmentActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

    }
}
