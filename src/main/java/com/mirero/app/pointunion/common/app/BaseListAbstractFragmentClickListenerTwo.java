/*
 * Keeps a reference to a BaseListAbstractModelFragment as a second click listener; its onClick
 * leaves the clicked view and the fragment untouched.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseListAbstractFragmentClickListenerTwo implements View.OnClickListener {
    final BaseListAbstractModelFragment fragment;

    BaseListAbstractFragmentClickListenerTwo(BaseListAbstractModelFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

    }
}
