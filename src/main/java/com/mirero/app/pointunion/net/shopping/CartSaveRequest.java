/*
 * Sends a user's full cart to the server with the user's id in the path. Each cart entry is
 * flattened into one goods_list parameter keyed by goods id, with its count as the value.
 */
package com.mirero.app.pointunion.net.shopping;

import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CartSaveRequest extends ApiRequest {
    private String userId;
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * addParams throw.
     */
    private ArrayList cartItems = new ArrayList();

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parseCartSave(data);
    }

    public CartSaveRequest(String userId, ArrayList cartItems) {
        super("");
        this.userId = userId;
        this.cartItems = cartItems;
    }

    @Override
    protected String buildUrl() {
        // Puts the user id in the path, for example B/cart/42?, with an empty suffix so that
        // getFullUrl appends nothing.
        return String.format("%s/cart/%s?", super.buildUrl(), userId);
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }

        params.put("uid", userId);

        if (cartItems.size() > 0) {
            for (Iterator it = cartItems.iterator(); it.hasNext();) {
                // Each element must be a HashMap of strings with id and num keys; an entry {id=5,
                // num=2} becomes goods_list[5]=2, and a missing key yields a null id or count.
                HashMap<String, String> map = (HashMap<String, String>) it.next();
                String id = map.get("id");
                String gc = map.get("num");
                params.put("goods_list" + "[" + id + "]", gc);
            }
        }
        return params;
    }

    @Override
    protected int getMethod() {
        return 4;
    }

    public CartSaveResponse parseCartSave(JSONObject data) {
        CartSaveResponse response = null;
        try {
            // The response only passes data on to HttpResponse; any exception there is logged and
            // null is returned.
            response = new CartSaveResponse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public class CartSaveResponse extends HttpResponse {
        public CartSaveResponse(JSONObject data) {
            super(data);
        }
    }
}
