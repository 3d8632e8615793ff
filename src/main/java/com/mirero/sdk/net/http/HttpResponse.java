package com.mirero.sdk.net.http;

import org.json.JSONObject;

/**
 * A server reply, read from the envelope {"code": int, "message": string, "data": ...}. Code 0 is
 * success. Subclasses read "data" in their constructors.
 */
public class HttpResponse {

	public static interface ResponseListener {
		/**
		 * Called once per request, with a non-null response; on failure its code is non-zero.
		 */
		public void onResponse(HttpResponse response);
	}

	public int code;

	public String message;

	/** Same value as code, under the name some readers use. */
	public int resultCode;

	/** Same value as code, under the name some readers use. */
	public int status;

	/** Same value as code, under the name some readers use. */
	public int statusCode;

	/** Same value as message, under the name some readers use. */
	public String resultMessage;

	/**
	 * A missing code reads as 0 and a missing message as "".
	 */
	public HttpResponse(JSONObject json) {
		this(json.optInt("code"), json.optString("message"));
	}

	/**
	 * A reply made on this side, for a request that got no usable answer.
	 */
	HttpResponse(int code, String message) {
		this.code = code;
		this.message = message;
		this.resultCode = code;
		this.status = code;
		this.statusCode = code;
		this.resultMessage = message;
	}
}
