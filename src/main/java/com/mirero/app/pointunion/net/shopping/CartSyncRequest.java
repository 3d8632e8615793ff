/*
 * Sends a user's cart to the /cart path, encoding its items as goods_list[id]=count parameters in
 * the same way as the save and update requests. The reply is kept unparsed. The user id travels
 * only as the uid parameter, not in the path.
 */
package com.mirero.app.pointunion.net.shopping;

import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CartSyncRequest extends ApiRequest {
    private String userId;
    /**
     * Overwritten by the constructor, so a null list passed in makes addParams throw.
     */
    private ArrayList cartItems = new ArrayList();

    @Override
    public HttpResponse parseResponse(JSONObject data) {
        return parseCartSync(data);
    }

    public CartSyncRequest(String userId, ArrayList cartItems) {
        // getFullUrl turns this suffix into B/cart? for base B.
        super("/cart");
        this.userId = userId;
        this.cartItems = cartItems;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }

        params.put("uid", userId);

        if (cartItems.size() > 0) {
            for (Iterator it = cartItems.iterator(); it.hasNext();) {
                // Elements must be HashMaps with id and num; {id=8, num=1} is sent as
                // goods_list[8]=1.
                HashMap<String, String> map = (HashMap<String, String>) it.next();
                String id = map.get("id");
                String gc = map.get("num");
                params.put("goods_list" + "[" + id + "]", gc);
            }
        }
        // The base addParams returns the map unchanged, so this behaves the same as returning
        // params directly.
        return super.addParams(params);
    }

    @Override
    protected int getMethod() {
        return 2;
    }

    public CartSyncResponse parseCartSync(JSONObject data) {
        CartSyncResponse response = null;
        try {
            // Construction only passes data to HttpResponse, so a null result here comes from an
            // exception there.
            response = new CartSyncResponse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public class CartSyncResponse extends HttpResponse {
        public CartSyncResponse(JSONObject data) {
            super(data);
        }
    }
}
