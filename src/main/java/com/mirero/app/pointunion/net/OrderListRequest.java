/*
 * Lists a user's orders from "/order" and parses the "data" array into OrderInfo objects tagged
 * with the requested order type. The constructor reads "OrderType" from the caller's map and then
 * removes it. parseResponse delegates to parseOrderList, which returns null if the response
 * constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.dao.OrderInfo;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListRequest extends ApiRequest {

    /**
     * Copied into every parsed OrderInfo, so each item carries the type that was asked for.
     */
    private int orderType;

    /**
     * The map must hold "OrderType" as a numeric String. A missing value or text such as "x" makes
     * Integer.parseInt throw NumberFormatException, and a non-String value fails the cast. The key
     * is removed from the caller's map only after super has been given the map.
     */
    public OrderListRequest(Map params) {
        super("/order", params, new String[]{"uid", "order_type", "start", "num"});
        this.orderType = Integer.parseInt((String) params.get("OrderType"));
        params.remove("OrderType");
    }

    public OrderListResponse parseOrderList(JSONObject json) {
        try {
            return new OrderListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseOrderList(json);
    }

    public class OrderListResponse extends HttpResponse {

        /**
         * Empty rather than null when "data" is not an array.
         */
        public final List orders = new ArrayList();

        public OrderListResponse(final JSONObject json) throws JSONException {
            super(json);
            final JSONArray array = json.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject obj = array.optJSONObject(i);
                    final OrderInfo info = new OrderInfo();
                    info.setOrderType(orderType);
                    info.setOrderItemId(obj.optString("id"));
                    info.setSalePoint(obj.optString("sale_point"));
                    info.setGoodsNum(obj.optInt("goods_num"));
                    info.setOrderStatus(obj.optString("status"));
                    info.setOrderCreateTime(obj.optString("create_time"));
                    // The boolean flags pay and setadd become 1 or 0, and a missing flag reads as
                    // false and gives 0.
                    info.setPayStatus(obj.optBoolean("pay") ? 1 : 0);
                    info.setGoodsName(obj.optString("goods_name"));
                    info.setGoodsPic(obj.optString("goods_pic"));
                    info.setOrderStatusIntValue(obj.optInt("order_status"));
                    info.setGoodsId(obj.optString("goods_id"));
                    info.setGoodsDeliverType(obj.optString("goods_deliver_type"));
                    info.setAddStatus(obj.optBoolean("setadd") ? 1 : 0);
                    // order_type from the reply goes in a separate field from the constructor's
                    // orderType.
                    info.setOrder_type(obj.optInt("order_type"));
                    // Time of parsing, not a server time.
                    info.setCreateTime(System.currentTimeMillis());
                    orders.add(info);
                }
            }
        }
    }

}
