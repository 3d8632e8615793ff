package com.mirero.sdk.net.http;

import com.loopj.android.http.AsyncHttpRequest;

/**
 * The handle that BaseHttpClient and HttpManager return; the same thing as RequestHandle.
 */
public class HttpResponse2 extends RequestHandle {

	public HttpResponse2(AsyncHttpRequest request) {
		super(request);
	}
}
