/*
 * Sorts a search reply into one of three handler messages for the search list screen, storing any
 * non-empty goods list in activity.results first. A non-zero code only shows the server message.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.net.GoodsListRequest2;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class SearchListCallback implements HttpResponse.ResponseListener {

    final SearchListActivity activity;

    SearchListCallback(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {

        if (response.code == 0) {
            GoodsListRequest2.GoodsListResponse resp = (GoodsListRequest2.GoodsListResponse) response;
            if (resp.goods != null) {
                // Null or empty goods post 0 and leave results unchanged, so the handler redraws
                // the previous list.
                if (resp.goods.size() == 0) {
                    activity.handler.sendEmptyMessage(0);
                } else {
                    // With no earlier results the handler must build the adapter (message 1);
                    // otherwise it reuses the existing adapter (message 2).
                    if (activity.results == null
                            || activity.results.size() == 0) {
                        activity.results = resp.goods;
                        activity.handler.sendEmptyMessage(1);
                    } else {
                        activity.results = resp.goods;
                        activity.handler.sendEmptyMessage(2);
                    }
                }
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        } else {
            CommonUtils.showToast(response.message);
        }
    }
}
