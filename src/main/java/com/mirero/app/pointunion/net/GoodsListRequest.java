/*
 * Loads a list of products. A Constraints entry is taken out of the caller's map before sending.
 * That value is then stamped onto every Goods parsed from the reply's data.list array, together
 * with the local parse time.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.dao.Goods;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class GoodsListRequest extends AltApiRequest {

    private String constraints;

    public GoodsListRequest(Map reqParams) {
        super("/AppGoods", reqParams, new String[] {
                "category_id", "start", "num"
        });
        // A non-String value makes this cast throw ClassCastException, and a missing one leaves
        // constraints null; the entry is removed from the same map object that was given to super.
        constraints = (String)reqParams.get("Constraints");
        reqParams.remove("Constraints");
    }

    public GoodsListResponse parseResponse(JSONObject jsonData) {
        GoodsListResponse response = null;
        try {
            response = new GoodsListResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class GoodsListResponse extends HttpResponse {

        public final List goodsList = new ArrayList();

        public GoodsListResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);
            JSONObject json = jsonData.optJSONObject("data");
            // Both data and its list must be present; otherwise goodsList stays empty.
            if (json != null) {
                JSONArray list = json.optJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        Goods goods = new Goods();
                        // Every item from one reply carries the same constraints string, captured
                        // when the request was built.
                        goods.setConstraints(constraints);
                        goods.setGoodId(item.optString("goods_id"));
                        goods.setGoodName(item.optString("goods_name"));
                        goods.setCategoryName(item.optInt("cat_name"));
                        goods.setGoodPic(item.optString("goods_pic"));
                        goods.setSalePoint(item.optString("sale_point"));
                        goods.setMarketPrice(item.optString("market_price"));
                        // Uses the device time at parse rather than a server field.
                        goods.setCreateTime(System.currentTimeMillis());
                        goodsList.add(goods);

                    }

                }

            }

        }

    }

}
