/*
 * Fetches one order's details from a URL ending in "/order/" plus the order id, and copies the
 * reply's "data" fields into an OrderDetail. Either constructor sets the order id, and the Map
 * form also takes it out of the caller's map. parseResponse delegates to parseOrder, which returns
 * null if the response constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.dao.OrderDetail;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRequest extends ApiRequest {

    private final String orderId;

    /**
     * The map must hold a String under "orderId", or the cast throws. The entry is removed from
     * the caller's map, so later use of that map won't see it. If the key is missing, orderId is
     * null and String.format makes the URL end in "/order/null".
     */
    public OrderDetailRequest(Map params) {
        // The path is empty because getUrl appends "/order/<id>" to the base URL instead.
        super("");
        this.orderId = (String) params.get("orderId");
        params.remove("orderId");
    }


    public OrderDetailRequest(String orderId){
        super("");
        this.orderId = orderId;
    }


    @Override
    protected String getUrl() {
        return String.format("%s/order/%s", super.getUrl(), orderId);
    }

    public OrderDetailResponse parseOrder(JSONObject json) {
        try {
            return new OrderDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseOrder(json);
    }

    public class OrderDetailResponse extends HttpResponse {
        /**
         * Never null. When "data" is absent, every field keeps its default.
         */
        public final OrderDetail detail = new OrderDetail();
        public OrderDetailResponse(final JSONObject json) throws JSONException {
            super(json);
            final JSONObject obj = json.optJSONObject("data");
            if (obj != null) {
                detail.setOrderItemId(obj.optInt("id"));
                detail.setGoodName(obj.optString("goods_name"));
                detail.setOrderStatus(obj.optString("status"));
                detail.setTotalPoint(obj.optInt("total"));
                detail.setUMobile(obj.optString("u_mobile"));
                detail.setUReceiveExplain(obj.optString("u_receive_explain"));
                detail.setExpNum(obj.optString("expnum"));
                detail.setRecieveTime(obj.optString("recivetime"));
                detail.setRecieveTimeId(obj.optString("recivetime_id"));
                detail.setDeliverType(obj.optInt("goods_deliver_type"));
                detail.setUCard(obj.optString("u_card"));
                detail.setOrderStatusIntValue(obj.optInt("order_status"));
                detail.setExpCmp(obj.optString("expcmp"));
                detail.setUAddress(obj.optString("u_address"));
                detail.setUserMobile(obj.optString("user_mobile"));
                detail.setGoodsId(obj.optInt("goods_id"));
                detail.setOrderCreateTime(obj.optString("create_time"));
                detail.setOrderType(obj.optInt("order_type"));
                detail.setUName(obj.optString("u_name"));
                detail.setZipCode(obj.optString("u_zipcode"));

                // Local time of parsing, not a server time; the server's creation time went into
                // orderCreateTime above.
                detail.setCreateTime(System.currentTimeMillis());
            }
        }
    }

}
