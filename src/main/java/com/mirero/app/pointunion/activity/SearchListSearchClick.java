/*
 * Runs the search list screen's doSearch each time its view is tapped.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class SearchListSearchClick implements View.OnClickListener {

    final SearchListActivity activity;

    SearchListSearchClick(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSearch();
    }
}
