package com.mirero.sdk.net.http;

/**
 * The same binder as RequestExecutor, under the name most screens use.
 */
public class HttpSubmitTask extends RequestExecutor {

	public HttpSubmitTask(HttpRequest request, HttpResponse.ResponseListener listener) {
		super(request, listener);
	}
}
