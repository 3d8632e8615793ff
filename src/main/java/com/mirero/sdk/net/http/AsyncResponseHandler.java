package com.mirero.sdk.net.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Base of the response handlers (loopj's AsyncHttpResponseHandler). Results come on the looper of
 * the thread that created the handler, or on the request's thread in synchronous mode, and are
 * passed on as the raw body through onRawSuccess and onRawFailure.
 */
public abstract class AsyncResponseHandler extends AsyncHttpResponseHandler implements HttpRequestConfig {

	public AsyncResponseHandler() {
		super();
	}

	/**
	 * An HTTP status below 300, with the body as received (null when empty).
	 */
	public abstract void onRawSuccess(int statusCode, Header[] headers, byte[] responseBody);

	/**
	 * Any other status or a failure to connect or read; statusCode is 0 and headers null when no
	 * response came.
	 */
	public abstract void onRawFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onRawSuccess(statusCode, headers, responseBody);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		onRawFailure(statusCode, headers, responseBody, error);
	}
}
