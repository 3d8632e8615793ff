/*
 * Receives an area list response and stores its areas in the activity list that matches the level
 * given at construction: 0 fills provinceItems, 1 fills cityItems and 2 fills districtItems. It
 * then posts that same number to the handler, which builds that column's adapter.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.net.AreaListRequest;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;

class EditAddressRegionCallback implements HttpResponse.ResponseListener {

    EditAddressRegionCallback(EditAddressActivity activity, int i) {
        this.activity = activity;
        level = i;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        // A non-zero resultCode is dropped without any message, and a level outside 0–2 stores
        // nothing, so the column keeps its old items.
        if (httpresponse.resultCode == 0) {
            AreaListRequest.AreaListResponse arealistresponse = (AreaListRequest.AreaListResponse) httpresponse;
            if (arealistresponse != null)
                if (level == 0) {
                    activity.provinceItems = new ArrayList();
                    activity.provinceItems = arealistresponse.areas;
                    activity.handler.sendEmptyMessage(0);
                } else if (level == 1) {
                    activity.cityItems = new ArrayList();
                    activity.cityItems = arealistresponse.areas;
                    activity.handler.sendEmptyMessage(1);
                } else if (level == 2) {
                    activity.districtItems = new ArrayList();
                    activity.districtItems = arealistresponse.areas;
                    activity.handler.sendEmptyMessage(2);
                }
        }
    }

    final EditAddressActivity activity;
    private final int level;
}
