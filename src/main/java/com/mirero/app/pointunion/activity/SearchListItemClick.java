package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the good whose id is the adapter's row id turned into a string, so 1024 becomes "1024".
 */
class SearchListItemClick implements AdapterView.OnItemClickListener {

    final SearchListActivity activity;

    SearchListItemClick(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        activity.context.startActivity(GoodsDetailActivity.createIntent(
                activity.context, id + ""));
    }

}
