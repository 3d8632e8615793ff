/*
 * Pays an existing order by posting to "/pay" with the order id, a fixed pay_from value and, when
 * one is given, a verification code. parseResponse delegates to parsePay, which returns null if
 * the response constructor throws JSONException.
 */
package com.mirero.app.pointunion.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayRequest extends ApiRequest {
    private String orderId;
    private String verifyCode;

    public OrderPayRequest(String orderId, String verifyCode) {
    	super("/pay");
    	this.orderId = orderId;
    	this.verifyCode = verifyCode;
    }
    
    @Override
    protected RequestParams addParams(RequestParams params) {
    	if(params == null) {
    		params = new RequestParams();
    	}
    	params.put("order_id", orderId);
    	params.put("pay_from", 2);

    	// Both null and "" leave verifycode out.
    	if(!TextUtils.isEmpty(verifyCode)) {
    		params.put("verifycode", verifyCode);
    	}
    	
    	return params;
    }
    
	@Override
	public int getMethod() {
		// The same method code as OrderCreateRequest.
		return 2;
	}
	
	public OrderPayResponse parsePay(JSONObject json) {
		try {
			return new OrderPayResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public HttpResponse parseResponse(JSONObject json) {
		return parsePay(json);
	}
    
	public class OrderPayResponse extends HttpResponse {

		public OrderPayResponse(JSONObject json) throws JSONException {
			super(json);
		}
		
	}
}
