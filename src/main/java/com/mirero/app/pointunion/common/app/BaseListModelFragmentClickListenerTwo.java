/*
 * Keeps a reference to a BaseListModelFragment as a click listener; initEmptyView sets it on the
 * inner empty view for inserted types, and its onClick changes nothing.
 */
package com.mirero.app.pointunion.common.app;

import android.view.View;

class BaseListModelFragmentClickListenerTwo implements View.OnClickListener {
    final BaseListModelFragment fragment;

    BaseListModelFragmentClickListenerTwo(BaseListModelFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

    }
}
