package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mirero.app.pointunion.model.entity.Address;

/**
 * Opens the good of the tapped row. The results are Address objects whose street holds the goods
 * id (GoodsListRequest2), as in searchKeywordActivity.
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
                activity.context, ((Address) activity.results.get(position)).getStreet()));
    }

}
