/*
 * Keeps a reference to a BaseDetailModelFragment as a second click listener; its onClick leaves
 * the clicked view and the fragment untouched.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseDetailFragmentClickListenerTwo implements View.OnClickListener {
    final BaseDetailModelFragment fragment;

    BaseDetailFragmentClickListenerTwo(BaseDetailModelFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

    }
}
