package com.mirero.sdk.net.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * loopj's asynchronous client; every request goes through sendRequest, which runs it on the
 * client's thread pool and returns its handle as a RequestHandle. Handlers must be
 * HttpRequestConfig ones.
 */
public class BaseHttpClient extends AsyncHttpClient {

	/**
	 * With fixNoHttpResponseException set, https accepts any certificate.
	 */
	public BaseHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		super(fixNoHttpResponseException, httpPort, httpsPort);
	}

	public BaseHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort, String userAgent) {
		this(fixNoHttpResponseException, httpPort, httpsPort);
		setUserAgent(userAgent);
	}

	/**
	 * For example "com.example.app/1.2 (Linux; Android 15; Pixel)"; the version part is left empty
	 * when the package cannot be read.
	 */
	public static String getUserAgent(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return String.format("%s/%s (Linux; Android %s; %s)", context.getPackageName(), versionName,
				Build.VERSION.RELEASE, Build.MODEL);
	}

	@Override
	public RequestHandle get(String url, com.loopj.android.http.RequestParams params,
			ResponseHandlerInterface responseHandler) {
		return (RequestHandle) super.get(url, params, responseHandler);
	}

	@Override
	public RequestHandle post(String url, com.loopj.android.http.RequestParams params,
			ResponseHandlerInterface responseHandler) {
		return (RequestHandle) super.post(url, params, responseHandler);
	}

	@Override
	public RequestHandle put(String url, com.loopj.android.http.RequestParams params,
			ResponseHandlerInterface responseHandler) {
		return (RequestHandle) super.put(url, params, responseHandler);
	}

	@Override
	public RequestHandle delete(Context context, String url, Header[] headers,
			com.loopj.android.http.RequestParams params, ResponseHandlerInterface responseHandler) {
		return (RequestHandle) super.delete(context, url, headers, params, responseHandler);
	}

	@Override
	protected com.loopj.android.http.RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
			Context context) {
		return sendRequest(client, httpContext, uriRequest, contentType, (HttpRequestConfig) responseHandler,
				context);
	}

	/**
	 * Queues the request on the thread pool. contentType, when given, is sent as the Content-Type
	 * header.
	 */
	protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType, HttpRequestConfig responseHandler, Context context) {
		if (contentType != null) {
			uriRequest.addHeader("Content-Type", contentType);
		}
		responseHandler.setRequestHeaders(uriRequest.getAllHeaders());
		responseHandler.setRequestURI(uriRequest.getURI());
		AsyncHttpRequest task = createRequestTask(client, httpContext, uriRequest, contentType,
				responseHandler, context);
		getThreadPool().submit(task);
		return new RequestHandle(task);
	}

	/**
	 * The runnable that performs the request and reports to responseHandler.
	 */
	protected AsyncHttpRequest createRequestTask(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType, HttpRequestConfig responseHandler, Context context) {
		return newAsyncHttpRequest(client, httpContext, uriRequest, contentType, responseHandler, context);
	}
}
