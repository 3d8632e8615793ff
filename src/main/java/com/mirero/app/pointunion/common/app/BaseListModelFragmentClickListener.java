/*
 * Keeps a reference to a BaseListModelFragment as a click listener; initEmptyView sets it on the
 * NoNeedInsert container, and its onClick changes nothing.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseListModelFragmentClickListener implements View.OnClickListener {
    final BaseListModelFragment fragment;

    BaseListModelFragmentClickListener(BaseListModelFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

    }
}
