/*
 * Runs a paged keyword search on "/AppGoods" and parses the hits into Address objects. addParams
 * adds keyword, start and num to the params it receives. parseResponse delegates to parseSearch,
 * which returns null if the response constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSearchRequest extends AltApiRequest {
    private String keyword;
    /**
     * start and num are kept as strings and sent unchanged, so the caller formats the page offset
     * and size.
     */
    private String start;
	private String num;

    public GoodsSearchRequest(String keyword, String start, String num) {
        super("/AppGoods");
        this.keyword = keyword;
        this.start = start;
        this.num = num;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        params.add("keyword", this.keyword);
        params.add("start", this.start);
        params.add("num", this.num);
        return params;
    }

    public GoodsSearchResponse parseSearch(JSONObject json) {
        try {
            return new GoodsSearchResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseSearch(json);
    }

    public class GoodsSearchResponse extends HttpResponse {
        /**
         * Empty rather than null when "data" or its "list" is absent.
         */
        public final List goods = new ArrayList();

        public GoodsSearchResponse(JSONObject json) throws JSONException {
            super(json);

            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONArray array = data.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        // The fields are laid out as in GoodsListRequest2, except that
                        // market_price takes the nickname slot; there, cat_name went to zip code
                        // instead.
                        final Address info = new Address();

                        info.setStreet(obj.optString("goods_id"));
                        info.setCity(obj.optString("goods_name"));
                        info.setProvince(obj.optString("goods_pic"));
                        info.setMobile(obj.optString("sale_point"));
                        info.setNickname(obj.optString("market_price"));
                        goods.add(info);
                    }
                }
            }
        }
    }

}
