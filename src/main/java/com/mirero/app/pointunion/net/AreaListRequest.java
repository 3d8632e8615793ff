/*
 * Fetches the child regions of one parent region, sending the parent id as parent_id. Each key of
 * the reply's data object becomes its own one-entry map in areas, in the order json.keys() returns
 * them.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaListRequest extends ApiRequest {

    private int parentId;

    public AreaListRequest(int parentId) {
        super("/area");
        this.parentId = parentId;
    }

    protected AreaListResponse parseResponse(JSONObject jsonData) {
        AreaListResponse response = null;
        try {
            response = new AreaListResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // A fresh parameter set is created when none is passed in.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("parent_id", parentId);
        return params;
    }

    public class AreaListResponse extends HttpResponse {

        public List areas;

        private Map currentItem;

        public AreaListResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            JSONObject json = jsonData.optJSONObject("data");

            // The list is created before the null check, so a reply without a data object still
            // leaves areas empty and non-null.
            areas = new ArrayList();
            if (json == null) {
                return;
            }
            Iterator keys = json.keys();

            while (keys.hasNext()) {
                // A new map is made for each key: for data {"11":"X","12":"Y"}, areas ends up as
                // [{11=X}, {12=Y}] rather than one map holding both.
                currentItem = new LinkedHashMap();
                String key = keys.next().toString();
                String value = json.getString(key);
                currentItem.put(key, value);
                areas.add(currentItem);

            }
        }
    }

}
