/*
 * Toggles the sales-count sort and repeats the search with that sort alone. The state sits in the
 * static saleNumSort field of SearchListActivity, shared by every instance and kept after the
 * screen is gone.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.GoodsListRequest2;

class SearchListSaleNumSortClick implements View.OnClickListener {

    final SearchListActivity activity;

    SearchListSaleNumSortClick(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 or 1 moves to 2 with a down arrow, and other values move to 1 with an up arrow. Taps
        // from 0 give 2, 1, 2.
        if (SearchListActivity.saleNumSort == 0 || SearchListActivity.saleNumSort == 1) {
            activity.resetSortArrows();
            SearchListActivity.saleNumSort = 2;
            activity.saleNumArrow
                    .setImageResource(R.drawable.icon_arrow_yellow_down);
        } else {
            activity.resetSortArrows();
            SearchListActivity.saleNumSort = 1;
            activity.saleNumArrow
                    .setImageResource(R.drawable.icon_arrow_yellow_up);
        }
        // Only the last argument carries this sort; price and online-time are sent as 0.
        GoodsListRequest2 request = new GoodsListRequest2(activity.keyword, 0,
                0, 0, SearchListActivity.saleNumSort);
        activity.requestSearch(request);
    }
}
