/*
 * Sets up two HTTP clients that share one persistent cookie store, reads login cookies from that
 * store, and sends requests through one of the clients. init must run before any other call,
 * because the clients, the config and the UID cookie name are set there, and getCookieStore reads
 * the store through baseClient. executeRequest attaches the config to a request, checks cookies
 * according to the request mode, picks a client call from the method number, and can log the full
 * URL with its parameters.
 */
package com.mirero.sdk.net.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cz.msebera.android.httpclient.cookie.Cookie;

import com.mirero.sdk.model.RequestModel;

import java.util.List;

public class HttpManager {
	public static interface ErrorListener {
		public void onError(int errorCode, String message);
	}

	public static interface SessionListener {
		public void onSessionInvalid();
	}

	public static interface RequestListener {
		public void onRequest(HttpRequest request, HttpResponse.ResponseListener responseListener);
	}

	public static interface Config {
		public boolean isTestMode();
		public String getAppKey();
		public String getChannel();
		public String getUidCookieName();
		public String getErrorMessage(int errorCode);
		public String getUid();
		public String getDeviceId();
	}

	private static BaseHttpClient baseClient;
	protected static BaseHttpClient simpleClient;
	protected static String logTag = "NET_LOG";
	/**
	 * Default UID cookie name, used by clearCookies and getUid; init replaces it only when the
	 * config returns a non-empty name.
	 */
	private static String uidCookieName = "UID";

	protected static Config config = null;
	protected static ErrorListener errorCallback = null;
	protected static RequestListener requestListener = null;
	protected static SessionListener sessionListener = null;
	protected static boolean debugLogging = false;

	public static ErrorListener getErrorCallback() {
		return errorCallback;
	}

	public static SessionListener getSessionListener() {
		return sessionListener;
	}

	public static RequestListener getRequestListener() {
		return requestListener;
	}

	public static Config getConfig() {
		return config;
	}

	public static void init(Context context, Config config,
			ErrorListener errorCallback, boolean debug) {
		String userAgent = BaseHttpClient.getUserAgent(context);
		baseClient = new BaseHttpClient(true, 80, 443, userAgent);
		simpleClient = new HttpRequestTask(true, 80, 443, userAgent);
		//use my cookie store
		PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		baseClient.setCookieStore(myCookieStore);
		// Both clients get the same store instance, so cookies stored through either client show
		// up in getCookies and findCookie, which read only through baseClient.
		simpleClient.setCookieStore(myCookieStore);
		
		// The clients and the cookie store are already replaced before this check, so a null
		// config throws only after that setup has happened.
		if (config != null) {
			HttpManager.config = config;
		} else {
			throw new IllegalArgumentException();
		}
		String uidCookieName = HttpManager.config.getUidCookieName();
		if (!TextUtils.isEmpty(uidCookieName)) {
			HttpManager.uidCookieName = uidCookieName;
		}
		HttpManager.errorCallback = errorCallback;
		debugLogging = debug;
	}

	private static PersistentCookieStore getCookieStore() {
		// Reads the store from baseClient's HTTP context under the cookie-store attribute, so it
		// needs init to have set baseClient.
		return (PersistentCookieStore) baseClient.getHttpContext().getAttribute("http.cookie-store");
	}

	@Deprecated
	public static void clearCookies(String host) {

		// Copies the list, clears the store, then adds back every cookie except UID cookies whose
		// domain equals host exactly. With an empty host, every UID cookie is dropped. Example:
		// with UID cookies for "a.com" and "b.com" and host "a.com", only the "b.com" one and all
		// non-UID cookies are kept.
		PersistentCookieStore cookieStore = getCookieStore();
		if (cookieStore != null) {
			List<Cookie> cookies = cookieStore.getCookies();
			cookieStore.clear();
			for (int i = 0; i < cookies.size(); i++) {
				Cookie cookie = cookies.get(i);
				if (!uidCookieName.equals(cookie.getName())) {
					cookieStore.addCookie(cookie);
				} else {
					if (!TextUtils.isEmpty(host) && !host.equals(cookie.getDomain())) {
						cookieStore.addCookie(cookie);
					}
				}
			}
		}
	}

	/**
	 * Returns every cookie in the store whatever the host, or null when no store is attached.
	 */
	public static List<Cookie> getCookies(String host) {

		PersistentCookieStore cookieStore = getCookieStore();
		if (cookieStore != null) {
			return cookieStore.getCookies();
		}
		return null;
	}

	/**
	 * Returns the first cookie with this exact name. A non-empty host must match the cookie domain
	 * exactly, while an empty host matches any domain. An empty name throws
	 * IllegalArgumentException.
	 */
	public static Cookie findCookie(String host, String cookieName) {

		if (TextUtils.isEmpty(cookieName)) {
			throw new IllegalArgumentException();
		}
		PersistentCookieStore cookieStore = getCookieStore();
		if (cookieStore != null) {
			List<Cookie> cookies = cookieStore.getCookies();
			for (int i = 0; i < cookies.size(); i++) {
				Cookie cookie = cookies.get(i);
				if (cookieName.equals(cookie.getName())) {
					if (!TextUtils.isEmpty(host)) {
						if (host.equals(cookie.getDomain())) {
							return cookie;
						}
					} else {
						return cookie;
					}
				}
			}
		}
		return null;
	}

	public final static String getUid(String host) {
		Cookie cookie = findCookie(host, uidCookieName);
		if (cookie != null) {
			return cookie.getValue();
		}
		return null;
	}

	public final static String getSessionId(String host) {
		Cookie cookie = findCookie(host, "SESSIONID");
		if (cookie != null) {
			return cookie.getValue();
		}
		return null;
	}

	public static RequestHandle sendModelRequest(HttpRequest request) {
		return RequestModel.execute(request);
	}

	public static RequestHandle sendBaseRequest(HttpRequest request) {
		return executeRequest(request, baseClient);
	}

	protected static RequestHandle executeRequest(HttpRequest request, BaseHttpClient client) {
		request.setConfig(config);
		RequestHandle response = new RequestHandle(null);
		// Mode 0 removes the UID cookie for the request domain before sending.
		if (request.getMode() == 0) {
			clearCookies(request.getDomain());
		} else if (request.getMode() == 2) {
			// this mode needs a logged-in user: both the UID and the session cookie must exist
			if (TextUtils.isEmpty(getUid(request.getDomain())) || TextUtils.isEmpty(getSessionId(request.getDomain()))) {
				// Fails without sending anything: the handler gets status 0 and the bytes of error
				// message 4, and the returned handle wraps null.
				request.responseHandler.onRawFailure(0, null, HttpManager.getConfig().getErrorMessage(4).getBytes(), null);
				return response;
			}
		}
		RequestParams params = request.getParams();
		// Method codes 1 to 4 map to GET, POST, PUT and DELETE. Any other code sends nothing and
		// returns the empty handle made above.
		switch (request.getMethod()) {
			case 1:
				response = client.get(request.getUrl(), params, request.getResponseHandler());
				break;
			case 2:
				response = client.post(request.getUrl(), params, request.getResponseHandler());
				break;
			case 3:
				response = client.put(request.getUrl(), params, request.getResponseHandler());
				break;
			case 4:
				response = client.delete(null, request.getUrl(), null, params, request.getResponseHandler());
				break;
			default:
				break;
		}
		// Rebuilds the URL for the log. For example, "x?a=1" with params "b=2" logs "x?a=1&b=2", a
		// URL ending in "&" gets the params added directly, and a URL without "?" gets one.
		// Logging happens even when no request was sent.
		if (debugLogging) {
			String url = request.getUrl();
			String paramsStr = params.toString();
			if (!TextUtils.isEmpty(paramsStr)) {
				if (url.contains("?")) {
					if (url.endsWith("&")) {
						Log.d(logTag, String.format("%s%s", url, paramsStr));
					} else {
						Log.d(logTag, String.format("%s&%s", url, paramsStr));
					}
				} else {
					Log.d(logTag, String.format("%s?%s", request.getUrl(), paramsStr));
				}
			} else {
				Log.d(logTag, String.format("%s", request.getUrl()));
			}
		}
		return response;
	}
}
