package com.mirero.sdk.net.http;

import com.loopj.android.http.AsyncHttpRequest;

/**
 * Handle of one sent request (loopj's); a null request stands for one that was not queued.
 */
public class RequestHandle extends com.loopj.android.http.RequestHandle {

	public RequestHandle(AsyncHttpRequest request) {
		super(request);
	}
}
