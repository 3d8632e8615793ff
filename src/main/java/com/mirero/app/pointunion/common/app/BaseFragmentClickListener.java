/*
 * Keeps a reference to a BaseFragment as a click listener; its onClick leaves the clicked view and
 * the fragment untouched.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseFragmentClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    BaseFragmentClickListener(BaseFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

    }
}
