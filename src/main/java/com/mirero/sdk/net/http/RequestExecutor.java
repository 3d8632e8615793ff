package com.mirero.sdk.net.http;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InterruptedIOException;

/**
 * Binds a listener to a request; it does not send. The caller sends afterwards with
 * HttpManager.sendModelRequest(request). The listener then gets exactly one non-null response, on
 * the looper of the thread that built the executor.
 */
public class RequestExecutor {

	/**
	 * Code of a request that could not reach the server, the same code a model reports when there
	 * is no network.
	 */
	public static final int CODE_NETWORK_UNAVAILABLE = -10001;

	/**
	 * Code of every other failure on this side (timeout, unreadable or empty body, missing login
	 * cookies); the message tells which.
	 */
	public static final int CODE_LOCAL_ERROR = -10999;

	protected final HttpRequest request;

	protected final HttpResponse.ResponseListener listener;

	public RequestExecutor(HttpRequest request, HttpResponse.ResponseListener listener) {
		this.request = request;
		this.listener = listener;
		request.responseHandler = new JsonResponseHandler(this);
	}

	/**
	 * Non-zero codes go to HttpManager's error callback first, then every response goes to the
	 * listener.
	 */
	void deliver(HttpResponse response) {
		if (response.code != 0 && HttpManager.getErrorCallback() != null) {
			HttpManager.getErrorCallback().onError(response.code, response.message);
		}
		listener.onResponse(response);
	}

	/**
	 * A response for failure n of HttpManager.Config.getErrorMessage: 0 network unavailable,
	 * 1 timeout, 2 JSON error, 3 no data, 4 cookie required.
	 */
	static HttpResponse createErrorResponse(int error) {
		int code = error == 0 ? CODE_NETWORK_UNAVAILABLE : CODE_LOCAL_ERROR;
		return new HttpResponse(code, HttpManager.getConfig().getErrorMessage(error));
	}

	private static class JsonResponseHandler extends TextResponseHandler {

		private final RequestExecutor executor;

		JsonResponseHandler(RequestExecutor executor) {
			super("UTF-8");
			this.executor = executor;
		}

		/**
		 * The body must be a JSON object; the request's createResponse turns it into the response.
		 * A request that gives back null for it counts as a JSON error.
		 */
		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			HttpResponse response;
			if (TextUtils.isEmpty(responseString)) {
				response = createErrorResponse(3);
			} else {
				try {
					response = executor.request.createResponse(new JSONObject(responseString));
				} catch (JSONException e) {
					response = null;
				}
				if (response == null) {
					response = createErrorResponse(2);
				}
			}
			executor.deliver(response);
		}

		/**
		 * No cause means HttpManager refused to send for lack of login cookies. Without a reply
		 * the cause is a timeout or a failure to connect; a reply with an HTTP error status is
		 * read like any other.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			if (throwable != null && statusCode != 0) {
				onSuccess(statusCode, headers, responseString);
				return;
			}
			int error;
			if (throwable == null) {
				error = 4;
			} else if (throwable instanceof InterruptedIOException) {
				error = 1;
			} else {
				error = 0;
			}
			executor.deliver(createErrorResponse(error));
		}
	}
}
