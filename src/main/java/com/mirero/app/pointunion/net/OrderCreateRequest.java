/*
 * Places an order for one goods item by posting to "/order". The constructor only stores its
 * arguments. addParams turns them into form fields, adds the device IP from NetworkUtil and fixed
 * values for create_from and order_type, and leaves out optional fields that are empty.
 * parseResponse delegates to parseOrder, which returns null if the response constructor throws
 * JSONException; otherwise the new order and product ids are read from "data".
 */
package com.mirero.app.pointunion.net;

import android.text.TextUtils;

import com.mirero.sdk.util.NetworkUtil;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCreateRequest extends ApiRequest {

    private String userId;
    private String userMobile;

    private int orderType = 1;

    // 商品编号
    private String goodsCode;
    // 商品数量
    private int goodsCount;

    // 收件地址ID
    private String address;
    private int sendType;
    // 配送时间
    private int receiveTime;

    private String receiveExplain;
    private String contactMobile;
    private String card;

    private String verifyCode;

    public OrderCreateRequest(String uid, String userMobile, String goodsCode, int goodsCount,
    		int sendType, String address, int receiveTime, String receiveExp, String mobile, String card,
    		String verifycode ) {
    	
        super("/order");
        this.userId = uid;
        this.userMobile = userMobile;
        this.goodsCode = goodsCode;
        this.goodsCount = goodsCount;
        this.sendType = sendType;
        this.address = address;
        this.receiveTime = receiveTime;
        this.receiveExplain = receiveExp;
        this.contactMobile = mobile;
        this.card = card;
        this.verifyCode = verifycode;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("uid", userId);
        // The IP is read when the params are built, not when the request is constructed.
        params.put("u_ip", NetworkUtil.getIpAddress());
        params.put("user_mobile", userMobile);
        params.put("create_from", 2);
        params.put("order_type", 1);
        // The goods code is part of the key; for example, code "A7" with count 2 sends
        // goods_list[A7]=2.
        params.put("goods_list[" + goodsCode + "]", goodsCount);
        // send_type is turned into a string before it is put, unlike the other int fields.
        params.put("send_type", Integer.toString(sendType));
        params.put("address", address);
        // 配送时间 此参数为空则不传
        if (!TextUtils.isEmpty(String.valueOf(receiveTime))) {
            params.put("u_receive_time", receiveTime);
        }
        // 备注 此参数为空则不传
        if (!TextUtils.isEmpty(receiveExplain)) {
            params.put("u_receive_explain", receiveExplain);
        }
        // 联系手机 此参数为空则不传
        if (!TextUtils.isEmpty(contactMobile)) {
            params.put("mobile", contactMobile);
        }
        // banCode 此参数为空则不传
        if (!TextUtils.isEmpty(card)) {
            params.put("card", card);
        }
        // verifyCode 此参数为空则不传
        if (!TextUtils.isEmpty(verifyCode)) {
            params.put("verifycode", verifyCode);
        }
        return params;
    }

    @Override
    public int getMethod() {
        // Returns 2, the same code OrderPayRequest uses for its payment call.
        return 2;
    }

    public OrderCreateResponse parseOrder(JSONObject json) {
        try {
            return new OrderCreateResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseOrder(json);
    }

    public class OrderCreateResponse extends HttpResponse {

        /**
         * Both stay 0 when the reply has no "data" object or lacks pid or theorderid.
         */
        public int productId;
        public int orderId;

        public OrderCreateResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                productId = data.optInt("pid");
                orderId = data.optInt("theorderid");
            }
        }
    }

}
