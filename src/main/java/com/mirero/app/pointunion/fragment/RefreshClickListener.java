/*
 * Reloads the goods detail fragment's data with loadData(true, false) when its view is tapped.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final GoodsDetailFragment fragment;

    RefreshClickListener(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData(true, false);
    }
}
