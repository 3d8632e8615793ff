/*
 * Click handler on the right photo of a category's goods row; it launches GoodsDetailActivity from
 * the home fragment's host context.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.dao.Goods;

class ThirdGoodsDetailClickListener implements View.OnClickListener {

	final GoodsListCallback outer;

	ThirdGoodsDetailClickListener(GoodsListCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// The third goods of the response this row shows. The id goes in extra_product_id.
		Goods mThirdGoods =(outer.goods)
				.get(2);
		String mProdutIDThird = mThirdGoods.getGoodId();
		// It is bound only when the response held at least three goods, so index 2 exists when it
		// fires.
		Intent mGoodsDetailIntent = new Intent(HomeFragment.hostContext,
				GoodsDetailActivity.class);
		// 将mProductID数据保存
		Bundle mBundle = new Bundle();
		mBundle.putString("extra_product_id", mProdutIDThird);
		mGoodsDetailIntent.putExtras(mBundle);
		HomeFragment.hostContext.startActivity(mGoodsDetailIntent);
	}
}
