/*
 * Loads the goods in one category from "/AppGoods" through AltApiRequest and parses them into
 * Goods objects. addParams sends the category id as a decimal string under "category_id".
 * parseResponse delegates to parseGoods, which returns null if the response constructor throws
 * JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.dao.Goods;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCategoryRequest extends AltApiRequest {
    private int categoryId;

    public GoodsCategoryRequest(int categoryId) {
        super("/AppGoods");
        this.categoryId = categoryId;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // The int is turned into text first; for example, categoryId 12 is sent as "12".
        params.add("category_id", Integer.toString(this.categoryId));
        return params;
    }

    public GoodsCategoryResponse parseGoods(JSONObject json) {
        try {
            return new GoodsCategoryResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseGoods(json);
    }

    public class GoodsCategoryResponse extends HttpResponse {
        /**
         * Empty rather than null when the reply has no "data" object or no "list" array inside it.
         */
        public final List goods = new ArrayList();

        public GoodsCategoryResponse(JSONObject json) throws JSONException {
            super(json);

            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONArray array = data.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        final Goods info = new Goods();

                        info.setGoodId(obj.optString("goods_id"));
                        info.setGoodName(obj.optString("goods_name"));
                        // cat_name is read with optInt, so a value that is not a number becomes 0.
                        info.setCategoryName(obj.optInt("cat_name"));
                        info.setGoodPic(obj.optString("goods_pic"));
                        info.setSalePoint(obj.optString("sale_point"));
                        info.setGoodShortName(obj.optString("short_name"));
                        // Stamps each item with the time of parsing, not with a time from the
                        // server.
                        info.setCreateTime(System.currentTimeMillis());
                        goods.add(info);
                    }
                }
            }
        }
    }

}
