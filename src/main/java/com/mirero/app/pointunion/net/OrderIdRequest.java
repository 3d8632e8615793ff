/*
 * Sends a request for one order to "/order/<id>" with method code 4, passing the id both in the
 * path and as the "id" parameter. parseResponse returns null if the response constructor throws
 * JSONException. The response keeps only what HttpResponse reads.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderIdRequest extends ApiRequest {
    private String orderId;

    public OrderIdRequest(String orderId) {
        super("");
        this.orderId = orderId;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("id", orderId);
        return params;
    }

    @Override
    public int getMethod() {
        return 4;
    }

    @Override
    protected String getUrl() {
        // The URL ends in "?"; for example, orderId "42" gives the base URL followed by
        // "/order/42?".
        return String.format("%s/order/%s?", super.getUrl(), orderId);
    }

    public OrderIdResponse parseOrder(JSONObject json) {
        try {
            return new OrderIdResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpResponse parseResponse(JSONObject json) {
        return parseOrder(json);
    }

    public class OrderIdResponse extends HttpResponse {

        public OrderIdResponse(JSONObject json) throws JSONException {
            super(json);
        }
    }

}
