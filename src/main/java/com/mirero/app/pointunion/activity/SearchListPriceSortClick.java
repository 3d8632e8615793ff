/*
 * Toggles the price sort and repeats the search with that sort alone. Its state is the static
 * salePointSort on SearchListActivity, so it is shared across instances and kept after the screen
 * closes.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.GoodsListRequest2;

class SearchListPriceSortClick implements View.OnClickListener {

    final SearchListActivity activity;

    SearchListPriceSortClick(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 or 1 switches to 2 and a down arrow, and any other value switches to 1 and an up
        // arrow. From 0, successive taps give 2, 1, 2.
        if (SearchListActivity.salePointSort == 0 || SearchListActivity.salePointSort == 1) {
            activity.resetSortArrows();
            SearchListActivity.salePointSort = 2;
            activity.salePointArrow
                    .setImageResource(R.drawable.icon_arrow_yellow_down);
        } else {
            activity.resetSortArrows();
            SearchListActivity.salePointSort = 1;
            activity.salePointArrow
                    .setImageResource(R.drawable.icon_arrow_yellow_up);
        }
        // The third argument carries this sort, while online-time and sales sorts go as 0.
        GoodsListRequest2 request = new GoodsListRequest2(activity.keyword, 0,
                SearchListActivity.salePointSort, 0, 0);
        activity.requestSearch(request);
    }
}
