/*
 * Applies search outcomes on the main thread from the messages SearchListCallback posts, plus -1
 * for a missing keyword. Each case either toasts, creates the result adapter, or pushes new
 * results into the existing adapter.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.SearchResultAdapter;

class SearchListHandler extends Handler {

    final SearchListActivity activity;

    SearchListHandler(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        // keyword missing
        case -1:
            Toast.makeText(activity.getApplicationContext(),
                    R.string.search_keyword_empty, Toast.LENGTH_SHORT).show();
            break;
        // no results
        case 0:
            Toast.makeText(activity.getApplicationContext(),
                    R.string.search_data_empty, Toast.LENGTH_SHORT).show();
            // Redraws whatever the adapter already holds, since an empty reply does not replace
            // results. This case needs resultAdapter to exist already.
            activity.resultAdapter.notifyDataSetChanged();
            break;
        // first results
        case 1:
            activity.setListVisible(true);
            // Case 1 creates the adapter once and shows the list; later replies go through case 2,
            // which only swaps items into it.
            activity.resultAdapter = new SearchResultAdapter(
                    activity.context, activity.results);
            activity.resultListView.setAdapter(activity.resultAdapter);
            break;
        // refreshed results
        case 2:
            activity.resultAdapter.setItems(activity.results);
            activity.resultAdapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

};
