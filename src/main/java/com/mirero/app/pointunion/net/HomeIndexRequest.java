/*
 * Fetches the home page data from "/appIndex" and keeps its goods and category sections as Base64
 * text inside a HomeDetail, to be turned into lists later. parseResponse delegates to parseHome,
 * which returns null if the response constructor throws JSONException. The two static helpers
 * reverse the encoding: decodeGoodsList reads the stored goods string into Address objects, and
 * decodeCategories reads the stored category string into Category objects. Encoding and decoding
 * both go through getBytes and new String with the platform default charset, so both sides must
 * run with the same charset.
 */
package com.mirero.app.pointunion.net;

import android.util.Base64;

import com.mirero.app.pointunion.dao.HomeDetail;
import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeIndexRequest extends AltApiRequest {

    public HomeIndexRequest() {
        super("/appIndex");
    }

    public HomeIndexResponse parseHome(final JSONObject json) {
        try {
            return new HomeIndexResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(final JSONObject json) {
        return parseHome(json);
    }

    public class HomeIndexResponse extends HttpResponse {
        /**
         * Never null. Its two strings stay unset when the reply has no "data" object.
         */
        public final HomeDetail detail = new HomeDetail();

        public HomeIndexResponse(final JSONObject json) throws JSONException {
            super(json);
            final JSONObject obj = json.optJSONObject("data");
            if (obj != null) {
                // Goods and categories are stored as Base64 of their JSON text so that
                // decodeGoodsList and decodeCategories can rebuild them later.
                // A missing array or object is stored as an empty one.
                JSONArray goods = obj.optJSONArray("goods");
                if (goods == null) {
                    goods = new JSONArray();
                }
                detail.setHomeGoodsObjStr(Base64.encodeToString(goods
                        .toString().getBytes(), Base64.DEFAULT));
                JSONObject category = obj.optJSONObject("category");
                if (category == null) {
                    category = new JSONObject();
                }
                detail.setHomeCategoryObjStr(Base64.encodeToString(category
                        .toString().getBytes(), Base64.DEFAULT));
            }
        }
    }
    
    /**
     * Returns null when the decoded array is empty or is not valid JSON. Otherwise it builds one
     * Address per element, with goods_id in street, goods_name in city, goods_pic in province,
     * sale_point in mobile and short_name in email. For example, a stored "[]" decodes to an empty
     * array and yields null, not an empty list.
     */
    public static List decodeGoodsList(String str){
    	String goodsStr = new String(Base64.decode(str, Base64.DEFAULT));
    	JSONArray goodList;
		List<Address> listGoods = null;
		try {
			goodList = new JSONArray(goodsStr);
			if(goodList.length() > 0){
				listGoods = new ArrayList<Address>();
				Address goods;
				for(int i=0;i<goodList.length();i++){
					JSONObject eachgood = goodList.optJSONObject(i);
					goods = new Address();
					goods.setStreet(eachgood.optString("goods_id"));
					goods.setCity(eachgood.optString("goods_name"));
					goods.setProvince(eachgood.optString("goods_pic"));
					goods.setMobile(eachgood.optString("sale_point"));
					goods.setEmail(eachgood.optString("short_name"));
					listGoods.add(goods);
				}
			}
		} catch (JSONException e) {
			// unparsable data yields null
		}
		 return listGoods;
    }
    
    /**
     * Joins two arrays from the stored object into one list, "business" items first and then
     * "list" items. Each item gives id as code, cat_name as name and icon as label. Returns null
     * when both arrays are missing or empty, or when the text is not a JSON object. For example, 2
     * business entries and 3 list entries give 5 categories.
     */
    public static List decodeCategories(String str){
    	String goodsStr = new String(Base64.decode(str, Base64.DEFAULT));
    	JSONObject goodList;
		List<Category> listGoods = null;
		try {
			goodList = new JSONObject(goodsStr);
			JSONArray business = goodList.optJSONArray("business");
			Category category;
			if(business != null && business.length() > 0){
				listGoods = new ArrayList<Category>();
				for(int i=0;i<business.length();i++){
					JSONObject eachgood = business.optJSONObject(i);
					category = new Category();
					category.setCode(eachgood.optInt("id"));
					category.setName(eachgood.optString("cat_name"));
					category.setLabel(eachgood.optString("icon"));
					listGoods.add(category);
				}
			}
			// This runs even when "business" was absent, and creates the list here if needed, so
			// list-only data still comes through.
			JSONArray list = goodList.optJSONArray("list");
			if(list != null && list.length() > 0){
				if(listGoods == null){
					listGoods = new ArrayList<Category>();
				}
				
				for(int i=0;i<list.length();i++){
					JSONObject eachgood = list.optJSONObject(i);
					category = new Category();
					category.setCode(eachgood.optInt("id"));
					category.setName(eachgood.optString("cat_name"));
					category.setLabel(eachgood.optString("icon"));
					listGoods.add(category);
				}
			}
		} catch (JSONException e) {
			// unparsable data yields null
		}
		 return listGoods;
    }
}
