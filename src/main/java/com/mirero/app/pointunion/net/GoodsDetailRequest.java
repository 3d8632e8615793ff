/*
 * Loads the detail of one product. The constructor takes goods_id out of the caller's map to place
 * it in the URL path, and the rest of the map goes to the base request. The reply's data object is
 * copied field by field into a GoodsDetail, with all image paths joined into one comma-separated
 * string.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.dao.GoodsDetail;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailRequest extends AltApiRequest {

    private final String goodsId;

    public GoodsDetailRequest(Map reqParams) {
        super("", reqParams, null);
        // The id must be stored as a String or this cast throws ClassCastException. It is then
        // removed from the same map object just passed to super, and the caller sees that removal
        // too.
        this.goodsId = (String)reqParams.get("goods_id");
        reqParams.remove("goods_id");
    }

    @Override
    protected String getUrl() {

        // For goods_id 88 this gives the base URL followed by /AppGoods/88?.
        return String.format("%s/AppGoods/%s?", super.getUrl(), goodsId);
    }

    public GoodsDetailResponse parseResponse(JSONObject jsonData) {
        GoodsDetailResponse response = null;
        try {
            response = new GoodsDetailResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class GoodsDetailResponse extends HttpResponse {

        /**
         * Accumulates image paths across the loop below; it starts empty, so an empty images_list
         * yields an empty string.
         */
        private String goodImages = "";

        public final GoodsDetail goodsDetail = new GoodsDetail();

        public GoodsDetailResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            JSONObject json = jsonData.optJSONObject("data");
            if (json != null) {
                goodsDetail.setGoodId(json.optString("goods_id"));
                goodsDetail.setGoodName(json.optString("goods_name"));
                goodsDetail.setGoodPic(json.optString("goods_pic"));
                goodsDetail.setGoodType(json.optInt("goods_type"));
                goodsDetail.setDeliverType(json.optInt("deliver_type"));
                goodsDetail.setVendorName(json.optString("vendor_name"));
                goodsDetail.setBrandName(json.optString("brand_name"));
                goodsDetail.setCategoryName(json.optInt("categroy_name"));
                goodsDetail.setCategoryId(json.optString("categroy_id"));
                goodsDetail.setSalePoint(json.optString("sale_point"));
                goodsDetail.setMarketPrice(json.optString("market_price"));
                goodsDetail.setDiscription(json.optString("description"));
                goodsDetail.setStock(json.optInt("stock"));
                goodsDetail.setWarnningNum(json.optInt("warning_num"));
                goodsDetail.setOnlineTime(json.optInt("online_time"));
                goodsDetail.setStatus(json.optString("status"));
                // When images_list is missing, setGoodImageList is never called, and that field is
                // left as GoodsDetail set it.
                JSONArray images = json.optJSONArray("images_list");
                if (images != null) {
                    for (int i = 0; i < images.length(); i++) {
                        JSONObject image = images.optJSONObject(i);
                        // Each path is followed by a comma, so paths a.jpg and b.jpg build
                        // a.jpg,b.jpg, before the trim.
                        goodImages += image.optString("orig_path") + ",";
                    }
                    // strip the trailing separator
                    if (goodImages.length() > 0) {
                        // The length check stops substring from failing when the array was empty;
                        // in that case the empty string is stored.
                        goodImages = goodImages.substring(0, goodImages.length() - 1);
                    }
                    goodsDetail.setGoodImageList(goodImages);
                }

            }

        }

    }

}
