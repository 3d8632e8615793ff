package com.mirero.sdk.net.http;

/**
 * Request parameters, as loopj's: put/add keep the order given, and toString gives the url-encoded
 * pairs that HttpManager logs and the app signs.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

	private static final long serialVersionUID = 1L;

}
