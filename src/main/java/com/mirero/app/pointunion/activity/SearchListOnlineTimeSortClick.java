/*
 * Toggles the online-time sort and re-runs the search with only that sort set. The value lives in
 * a static field of SearchListActivity, so every instance shares it and it outlives the screen.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.GoodsListRequest2;

class SearchListOnlineTimeSortClick implements View.OnClickListener {

    final SearchListActivity activity;

    SearchListOnlineTimeSortClick(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 or 1 becomes 2 with a down arrow, and anything else becomes 1 with an up arrow.
        // Starting from 0, taps give 2, 1, 2.
        if (SearchListActivity.onlineTimeSort == 0 || SearchListActivity.onlineTimeSort == 1) {
            activity.resetSortArrows();
            SearchListActivity.onlineTimeSort = 2;
            activity.onlineTimeArrow
                    .setImageResource(R.drawable.icon_arrow_yellow_down);
        } else {
            activity.resetSortArrows();
            SearchListActivity.onlineTimeSort = 1;
            activity.onlineTimeArrow
                    .setImageResource(R.drawable.icon_arrow_yellow_up);
        }
        // Only the fourth argument carries this sort; the price and sales sorts are sent as 0.
        GoodsListRequest2 request = new GoodsListRequest2(activity.keyword, 0,
                0, SearchListActivity.onlineTimeSort, 0);
        activity.requestSearch(request);
    }
}
