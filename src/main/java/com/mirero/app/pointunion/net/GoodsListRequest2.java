/*
 * Builds a filtered and sorted goods query against "/AppGoods" and parses the returned page into
 * Address objects plus a total. The five constructor arguments are kept final. addParams sends
 * only the ones that are set, so zero or empty values mean no filter or sort. parseResponse
 * delegates to parseGoodsList, which returns null if parsing throws JSONException.
 */
package com.mirero.app.pointunion.net;

import android.text.TextUtils;

import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListRequest2 extends AltApiRequest {
    private final String keyword;
    private final int categoryId;
    private final int salePointOrder;
    private final int onlineTimeOrder;
    private final int saleNumOrder;

    public GoodsListRequest2(String keyword, final int categoryId, final int salePointOrder, final int onlineTimeOrder, final int saleNumOrder) {
        super("/AppGoods");
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.salePointOrder = salePointOrder;
        this.onlineTimeOrder = onlineTimeOrder;
        this.saleNumOrder = saleNumOrder;
    }

    /**
     * Keyword-only search: the category and every ordering are 0, so addParams sends at most the
     * keyword.
     */
    public GoodsListRequest2(String keyword) {
       this(keyword, 0, 0, 0, 0);
    }

    public GoodsListResponse parseGoodsList(JSONObject json) {
        try {
            return new GoodsListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseGoodsList(json);
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        // TextUtils.isEmpty treats null and "" alike, so neither adds a keyword. For example, new
        // GoodsListRequest2("tea", 5, 0, 1, 0) sends keyword=tea, category_id=5 and
        // online_time_order=1.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        // Zero is the unset marker for all four ints, so a value of 0 is never sent for any of
        // them.
        if (categoryId != 0) {
            params.put("category_id", categoryId);
        }

        if (salePointOrder != 0) {
            params.put("sale_point_order", salePointOrder);
        }

        if (onlineTimeOrder != 0) {
            params.put("online_time_order", onlineTimeOrder);
        }

        if (saleNumOrder != 0) {
            params.put("sale_num_order", saleNumOrder);
        }

        return params;
    }

    public class GoodsListResponse extends HttpResponse {
    	/**
    	 * Stays null only if "data" is missing. A "data" object without "total" gives "" through
    	 * optString.
    	 */
    	public String total = null;
        public final List goods = new ArrayList();

        public GoodsListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
            	total = data.optString("total");
            	JSONArray array = data.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        
                        // Address holds goods fields here: goods_id goes in street, goods_name in
                        // city, goods_pic in province, sale_point in mobile and cat_name in zip
                        // code.
                        final Address info = new Address();

                        info.setStreet(obj.optString("goods_id"));
                        info.setCity(obj.optString("goods_name"));
                        info.setProvince(obj.optString("goods_pic"));
                        info.setMobile(obj.optString("sale_point"));
                        info.setZipCode(obj.optString("cat_name"));
                        goods.add(info);
                    }
                }
            }        		
        }
    }

}
