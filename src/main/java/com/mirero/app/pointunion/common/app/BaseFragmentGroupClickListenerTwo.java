/*
 * Keeps a reference to a BaseFragmentGroup as a second click listener; its onClick leaves the
 * clicked view and the group untouched.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseFragmentGroupClickListenerTwo implements View.OnClickListener {
    final BaseFragmentGroup group;

    BaseFragmentGroupClickListenerTwo(BaseFragmentGroup group) {
        this.group = group;

    }

    @Override
    public void onClick(View v) {

    }
}
