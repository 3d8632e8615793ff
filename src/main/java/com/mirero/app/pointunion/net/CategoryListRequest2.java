/*
 * Requests the categories of a given type from "/category" and turns the reply into a list of
 * one-entry maps. parseResponse passes the JSON to parseCategories, which returns null when the
 * response constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListRequest2 extends ApiRequest{
    private String type;

	public CategoryListRequest2(String type) {
		super("/category");
		this.type = type;
	}

	@Override
    protected RequestParams addParams(RequestParams params) {
        // Uses the params object it is given and adds the type under "type".
        params.add("type", this.type);
        return params;
    }

    public CategoryListResponse parseCategories(JSONObject json) {
        try {
            return new CategoryListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

	@Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseCategories(json);
    }

    public class CategoryListResponse extends HttpResponse {
        /**
         * Never null, and empty when "data" is absent. Each element is a map with one entry from
         * id to cat_name, so {"id":"3","cat_name":"Food"} becomes {3=Food}.
         */
        public final List categories;
        /**
         * Reassigned for every item, so after parsing it refers to the last map added.
         */
        private Map currentCategory;

        public CategoryListResponse(JSONObject json) throws JSONException {
            super(json);
            categories = new ArrayList();
            JSONArray items = json.optJSONArray("data");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                	JSONObject item = items.optJSONObject(i);
                	currentCategory = new HashMap();
                    currentCategory.put(item.optString("id"), item.optString("cat_name"));
                    categories.add(currentCategory);
                }
            }
        }
    }
}
