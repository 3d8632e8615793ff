/*
 * Receives the goods reply for one category and fills that section's second action row with up to
 * three goods, left, middle and right. Each cell shows the picture, short name and points price
 * from the reply. Each photo gets a detail listener that reads this callback's goods list. The
 * row's action text is pointed at the all-goods tab for this category, and the reply is also put
 * in the static GoodsPagerAdapter.sharedItems.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.dao.Goods;
import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.List;

class GoodsListCallback implements HttpResponse.ResponseListener {

	final ExpandAnimationListener listener;
	private final HomeFragment.HomeViewHolder sectionHolder;
	private final Category entity;

	/** The goods of this response, which the row's cell listeners open. */
	List<Goods> goods;

	GoodsListCallback(ExpandAnimationListener listener,
			HomeFragment.HomeViewHolder sectionHolder, Category entity) {
		this.listener = listener;
		this.sectionHolder = sectionHolder;
		this.entity = entity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(HttpResponse response) {
		// A non-zero status changes nothing, so the row stays as resetViews left it.
		if (response.status == 0) {
			// The detail click listeners read this callback's own list, so a later response for
			// another row does not change which goods they open.
			goods = HomeFragment.GoodsPagerAdapter.sharedItems = ((GoodsCategoryRequest.GoodsCategoryResponse) response).goods;
			// Cells are filled in order, and each needs one more item: an empty list fills none,
			// and two items fill left and middle and leave the right cell blank. The action text
			// link is set only when there is at least one goods.
			if (HomeFragment.GoodsPagerAdapter.sharedItems.size() > 0) {
				// section,第一张图片
				ImageLoader
						.getInstance()
						.display(HomeFragment.GoodsPagerAdapter.sharedItems
								.get(0).getGoodPic(),
								(sectionHolder.actionHolders[1].leftPhoto));
				sectionHolder.actionHolders[1].leftName.setText(HomeFragment.GoodsPagerAdapter.sharedItems
								.get(0).getGoodShortName());
				// The price text is the sale points followed by the unit 积分.
				sectionHolder.actionHolders[1].leftPrice.setText(String
						.valueOf(HomeFragment.GoodsPagerAdapter.sharedItems
								.get(0).getSalePoint()) + "积分");
				sectionHolder.actionHolders[1].actionText
						.setOnClickListener(new AllGoodsClickListener(this,
								entity));
				sectionHolder.actionHolders[1].leftPhoto
						.setOnClickListener(new FirstGoodsDetailClickListener(this));
				if (HomeFragment.GoodsPagerAdapter.sharedItems.size() > 1) {
					// section,第二张图片
					ImageLoader
							.getInstance()
							.display(HomeFragment.GoodsPagerAdapter.sharedItems
									.get(1).getGoodPic(),
									(sectionHolder.actionHolders[1].middlePhoto));
					sectionHolder.actionHolders[1].middleName.setText (HomeFragment.GoodsPagerAdapter.sharedItems
									.get(1).getGoodShortName());
					sectionHolder.actionHolders[1].middlePrice.setText(String
							.valueOf(HomeFragment.GoodsPagerAdapter.sharedItems
									.get(1).getSalePoint()) + "积分");
					sectionHolder.actionHolders[1].middlePhoto
							.setOnClickListener(new SecondGoodsDetailClickListener(this));
					if (HomeFragment.GoodsPagerAdapter.sharedItems.size() > 2) {
						// section,第三张图片
						ImageLoader
								.getInstance()
								.display(HomeFragment.GoodsPagerAdapter.sharedItems
										.get(2).getGoodPic(),
										(sectionHolder.actionHolders[1].rightPhoto));
						sectionHolder.actionHolders[1].rightName.setText(HomeFragment.GoodsPagerAdapter.sharedItems
										.get(2).getGoodShortName());
						sectionHolder.actionHolders[1].rightPrice.setText(String
								.valueOf(HomeFragment.GoodsPagerAdapter.sharedItems
										.get(2).getSalePoint()) + "积分");
						sectionHolder.actionHolders[1].rightPhoto
								.setOnClickListener(new ThirdGoodsDetailClickListener(this));
					}
				}
			}
		}
	}
}
