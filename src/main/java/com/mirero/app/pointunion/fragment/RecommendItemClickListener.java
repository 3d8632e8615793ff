/*
 * Opens the goods detail screen for one recommended goods id. The intent is built from
 * GoodsDetailFragment.hostContext and started through the callback's fragment.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;

import com.mirero.app.pointunion.activity.GoodsDetailActivity;

class RecommendItemClickListener implements View.OnClickListener {

    final RecommendGoodsCallback parent;

    private final String goodId;

    RecommendItemClickListener(RecommendGoodsCallback parent, String goodId) {
        super();
        this.parent = parent;
        this.goodId = goodId;
    }

    @Override
    public void onClick(View v) {
        parent.fragment
                .startActivity(GoodsDetailActivity.createIntent(GoodsDetailFragment.hostContext, goodId));
    }
}
