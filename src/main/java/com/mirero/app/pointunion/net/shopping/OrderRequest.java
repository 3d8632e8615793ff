/*
 * Places an order for a user. Goods ids and counts, supplied as two parallel lists, become
 * goods_list[id]=count parameters alongside contact, delivery and source fields. Optional notes
 * and the verification code are sent only when present. OrderResponse reads two integer ids from
 * the reply's data object.
 */
package com.mirero.app.pointunion.net.shopping;

import android.text.TextUtils;

import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRequest extends ApiRequest {
    private String userId;
    private String mobile;
    /**
     * Paired by index with goodsCounts; both hold Strings, and goodsCounts needs at least as many
     * entries as goodsIds.
     */
    private ArrayList goodsIds = new ArrayList();
    private ArrayList goodsCounts = new ArrayList();
    private int sendType;
    private String address;
    private int receiveTime;
    private String receiveExplain;
    private String verifyCode;

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parseOrder(data);
    }

    public OrderRequest(String userId, String mobile, ArrayList goodsIds, ArrayList goodsCounts, int sendType, String address, int receiveTime, String receiveExplain
            , String verifyCode){
        super("/order");
        this.userId = userId;
        this.mobile = mobile;
        this.goodsIds = goodsIds;
        this.goodsCounts = goodsCounts;
        this.sendType = sendType;
        this.address = address;
        this.receiveTime = receiveTime;
        this.receiveExplain = receiveExplain;
        this.verifyCode = verifyCode;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if(params == null){
            params = new RequestParams();
        }
        params.put("uid", userId);
        // The device's local IP is read when the parameters are built, not when the request is
        // constructed.
        params.put("u_ip", NetworkUtil.getLocalIpAddress());
        params.put("user_mobile", mobile);
        params.put("create_from", 2);
        params.put("order_type", 1);

        int num = goodsIds.size();
        for(int i = 0 ; i < num ; i++){
            // Example: ids [11, 12] with counts [1, 3] give goods_list[11]=1 and goods_list[12]=3;
            // a non-String element throws ClassCastException, and a shorter count list throws
            // IndexOutOfBoundsException.
            params.put("goods_list" + "[" + (String)goodsIds.get(i) + "]", (String)goodsCounts.get(i));
        }

        params.put("send_type", Integer.toString(sendType));
        params.put("address", address);

        if(!TextUtils.isEmpty(String.valueOf(receiveTime))){
            params.put("u_receive_time", receiveTime);
        }

        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves this
        // parameter out.
        if(!TextUtils.isEmpty(receiveExplain)){
            params.put("u_receive_explain", receiveExplain);
        }

        if(!TextUtils.isEmpty(verifyCode)){
            params.put("verifycode", verifyCode);
        }
        return params;
    }

    @Override
    public int getMethod() {
        return 2;
    }

    public OrderResponse parseOrder(JSONObject data){
        OrderResponse response = null;
        try {
            // keeps the JSONException handler valid for the compiler
            if (false) {
                throw (JSONException) null;
            }
            // Only a JSONException is caught here; it is logged, and null is returned.
            response = new OrderResponse(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class OrderResponse extends HttpResponse {
        public int pid;
        public int orderId;
        public OrderResponse(JSONObject data){
            super(data);
            JSONObject json = data.optJSONObject("data");
            // Without a data object both ids keep their default of 0, and optInt also gives 0 when
            // a key is missing or not numeric, so zero means no usable id was sent.
            if (json != null) {
                pid = json.optInt("pid");
                orderId = json.optInt("theorderid");
            }
        }
    }
}
