/*
 * Forwards a tap to the search list screen's onBackPressed, so it acts like the system back key.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class SearchListBackClick implements View.OnClickListener {

    final SearchListActivity activity;

    SearchListBackClick(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
