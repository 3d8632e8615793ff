package com.mirero.app.pointunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.dao.Goods;

class GoodsDetailClickListener implements View.OnClickListener {

	final HomeGoodsCallback fragment;

	GoodsDetailClickListener(HomeGoodsCallback fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// This always opens the third item of the response this row shows, whatever view was
		// clicked, so that list must hold at least three items.
		Goods mGoods = ((fragment.goods).get(2));
		String mProductId = mGoods.getGoodId();
		Intent mGoodsDetailIntent = new Intent(HomeFragment.hostContext,
				GoodsDetailActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("extra_product_id", mProductId);
		mGoodsDetailIntent.putExtras(mBundle);
		HomeFragment.hostContext.startActivity(mGoodsDetailIntent);
	}
}
