/*
 * Fetches a user's cart and turns each entry of the reply's data array into a map with short keys
 * such as id, name, num and point, each holding the server's field as a string. The uid parameter
 * goes through addParams. The list is built in the response constructor, and any exception there
 * is caught in parseCartFetch, which then returns null.
 */
package com.mirero.app.pointunion.net.shopping;

import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartFetchRequest extends ApiRequest {
    private String userId;

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parseCartFetch(data);
    }

    public CartFetchRequest(String userId) {
        super("/cart");
        this.userId = userId;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("uid", userId);
        return params;
    }

    public CartFetchResponse parseCartFetch(JSONObject data) {
        CartFetchResponse response = null;
        try {
            response = new CartFetchResponse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public class CartFetchResponse extends HttpResponse {
        public ArrayList items;
        /**
         * Reused for each entry, so after construction it refers to the last entry added, or is
         * null when the array is empty or absent.
         */
        public HashMap item;

        public CartFetchResponse(JSONObject data) throws JSONException {
            super(data);
            // When data is missing or not an array, items stays null rather than empty, so callers
            // must check for null.
            JSONArray dataArr = data.optJSONArray("data");
            if (dataArr != null) {
                items = new ArrayList();
                for (int i = 0; i < dataArr.length(); i++) {
                    item = new HashMap();
                    // A missing field makes getString throw, and a non-object entry leaves synItem
                    // null; either case aborts the whole response, not just that item.
                    JSONObject synItem = dataArr.optJSONObject(i);
                    item.put("id", synItem.getString("goods_id"));
                    item.put("name", synItem.getString("goods_name"));
                    item.put("num", synItem.getString("goods_count"));
                    item.put("point", synItem.getString("sale_point"));
                    item.put("pic", synItem.getString("goods_pic"));
                    item.put("stock", synItem.getString("goods_stock"));
                    item.put("wnum", synItem.getString("warning_num"));
                    item.put("status", synItem.getString("goods_status"));
                    items.add(item);
                }
            }
        }
    }
}
