/*
 * Sends a user's cart entries with the user id in the path, as CartSaveRequest does, but with
 * request method 3. Each entry becomes a goods_list[id]=count parameter. The server reply is
 * wrapped without further parsing.
 */
package com.mirero.app.pointunion.net.shopping;

import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CartUpdateRequest extends ApiRequest {
    private String userId;
    /**
     * The caller's list replaces this default, and a null list fails at the size check.
     */
    private ArrayList cartItems = new ArrayList();

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parseCartUpdate(data);
    }

    public CartUpdateRequest(String userId, ArrayList cartItems) {
        super("");
        this.userId = userId;
        this.cartItems = cartItems;
    }

    @Override
    protected String buildUrl() {
        // For base B and user 42 the URL is B/cart/42?, and the empty suffix leaves it unchanged
        // in getFullUrl.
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
                // A map {id=3, num=4} adds goods_list[3]=4; an element that is not a HashMap
                // throws ClassCastException.
                HashMap<String, String> map = (HashMap<String, String>) it.next();
                String id = map.get("id");
                String gc = map.get("num");
                params.put("goods_list" + "[" + id + "]", gc);
            }
        }
        // Passing through the base addParams leaves the map as built here.
        return super.addParams(params);
    }

    @Override
    protected int getMethod() {
        return 3;
    }

    public CartUpdateResponse parseCartUpdate(JSONObject data) {
        CartUpdateResponse response = null;
        try {
            // Any exception while building the response is logged, and null is returned.
            response = new CartUpdateResponse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public class CartUpdateResponse extends HttpResponse {
        public CartUpdateResponse(JSONObject data) {
            super(data);
        }
    }
}
