/*
 * Fills the first action row of a home section with up to three goods from a category reply.
 * SectionAnimationListener clears the row, sends the request and binds this callback. On code 0
 * the reply list is stored both here and in the static GoodsPagerAdapter.sharedItems. The goods at
 * indexes 0, 1 and 2 then go into the left, middle and right cells, and each cell gets a click
 * listener that reads this callback's list. A failing code leaves the row as it was cleared.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.dao.Goods;
import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.List;

class HomeGoodsCallback implements HttpResponse.ResponseListener {

    final SectionAnimationListener parent;

    private final HomeFragment.HomeViewHolder holder;

    /**
     * The category being shown; it is handed to the action text's listener, which stores its code
     * and name and switches to the all-goods tab.
     */
    private final Category item;

    /** The goods of this response, which the row's cell listeners open. */
    List<Goods> goods;

    HomeGoodsCallback(SectionAnimationListener parent, HomeFragment.HomeViewHolder holder,
            Category item) {
        super();
        this.parent = parent;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            // The cell listeners read this callback's own list, so a later response for another
            // row does not change what these cells open.
            goods = HomeFragment.GoodsPagerAdapter.sharedItems = ((GoodsCategoryRequest.GoodsCategoryResponse) response).goods;
            // An empty list fills no cell, and the action text keeps no listener, because
            // clearViews removed the earlier one.
            if (HomeFragment.GoodsPagerAdapter.sharedItems.size() > 0) {
                ImageLoader.getInstance().displayImage(HomeFragment.GoodsPagerAdapter.sharedItems
                        .get(0).getGoodPic(), holder.actionHolders[0].leftPhoto);
                holder.actionHolders[0].leftName.setText(HomeFragment.GoodsPagerAdapter.sharedItems.get(
                        0).getGoodShortName());
                // The price text is the goods' sale point followed by a fixed suffix.
                holder.actionHolders[0].leftPrice.setText(new StringBuilder(
                        HomeFragment.GoodsPagerAdapter.sharedItems.get(0).getSalePoint()
                                + "积分").toString());

                // The action text gets its listener only here, so it stays inert until a non-empty
                // reply arrives.
                holder.actionHolders[0].actionText.setOnClickListener(new HomeCategoryClickListener(this, item));

                holder.actionHolders[0].leftPhoto.setOnClickListener(new FirstGoodClickListener(this));

                // Cells are filled in nesting order. For example, two goods fill the left and
                // middle cells and leave the right cell blank with no click listener.
                if (HomeFragment.GoodsPagerAdapter.sharedItems.size() > 1) {
                    ImageLoader.getInstance().displayImage(HomeFragment.GoodsPagerAdapter.sharedItems
                            .get(1).getGoodPic(), holder.actionHolders[0].middlePhoto);
                    holder.actionHolders[0].middleName.setText(HomeFragment.GoodsPagerAdapter.sharedItems.get(
                            1).getGoodShortName());
                    holder.actionHolders[0].middlePrice.setText(new StringBuilder(
                            HomeFragment.GoodsPagerAdapter.sharedItems.get(1).getSalePoint()
                                    + "积分").toString());

                    holder.actionHolders[0].middlePhoto.setOnClickListener(new SecondGoodClickListener(this));

                    if (HomeFragment.GoodsPagerAdapter.sharedItems.size() > 2) {
                        ImageLoader.getInstance().displayImage(HomeFragment.GoodsPagerAdapter.sharedItems
                                .get(2).getGoodPic(),
                                holder.actionHolders[0].rightPhoto);
                        holder.actionHolders[0].rightName.setText(HomeFragment.GoodsPagerAdapter.sharedItems.get(
                                2).getGoodShortName());
                        holder.actionHolders[0].rightPrice.setText(new StringBuilder(
                                HomeFragment.GoodsPagerAdapter.sharedItems.get(2).getSalePoint()
                                        + "积分").toString());

                        // The third cell uses GoodsDetailClickListener, where the first two cells
                        // use one listener class per index.
                        holder.actionHolders[0].rightPhoto
                                .setOnClickListener(new GoodsDetailClickListener(this));
                    }
                }
            }
        }
    }
}
