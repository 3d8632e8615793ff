package com.mirero.sdk.net.http;

import org.json.JSONObject;

import java.util.Map;

/**
 * Base of every request: where it goes, what it sends, how its reply is read. HttpManager sends it
 * through the handler bound to it by RequestExecutor.
 */
public abstract class HttpRequest {

	/**
	 * Device values that requests may send along.
	 */
	public static class DeviceInfo {

		private final String imei;

		private final String clientVersion;

		public DeviceInfo(String imei, String clientVersion) {
			this.imei = imei;
			this.clientVersion = clientVersion;
		}

		public String getImei() {
			return imei;
		}

		public String getClientVersion() {
			return clientVersion;
		}
	}

	/** Path after the base URL, e.g. "/order"; may be empty. */
	protected String suffix;

	/** Built by setConfig, so it is null until HttpManager sends the request. */
	protected DeviceInfo deviceInfo;

	/** Set by RequestExecutor; HttpManager hands it to the client. */
	protected AsyncResponseHandler responseHandler;

	private final Map params;

	public HttpRequest(String suffix) {
		this(suffix, null, null);
	}

	/**
	 * The map is kept, not copied: every entry left in it when the request is sent becomes a
	 * parameter, so subclasses remove their local keys from it. attachs only names the keys that
	 * the server expects among them.
	 */
	public HttpRequest(String suffix, Map params, String[] attachs) {
		this.suffix = suffix;
		this.params = params;
	}

	/**
	 * Base URL without the suffix.
	 */
	protected String buildUrl() {
		return "";
	}

	/**
	 * The URL HttpManager sends to: base URL followed by the suffix.
	 */
	protected String getUrl() {
		return buildUrl() + suffix;
	}

	public String getFullUrl() {
		return getUrl();
	}

	/**
	 * A new set on each call, holding the map's values (null values are left out).
	 */
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		if (params != null) {
			for (Object key : params.keySet()) {
				Object value = params.get(key);
				if (value != null) {
					requestParams.put(String.valueOf(key), String.valueOf(value));
				}
			}
		}
		return requestParams;
	}

	public int getVersion() {
		return 1;
	}

	/**
	 * Cookie domain of the server, e.g. ".points.example"; empty matches any domain.
	 */
	public String getHost() {
		return "";
	}

	/**
	 * Not read by HttpManager; the clients use their own timeouts.
	 */
	public int getTimeout() {
		return 10 * 1000;
	}

	/**
	 * 1 GET, 2 POST, 3 PUT, 4 DELETE.
	 */
	protected int getMethod() {
		return 1;
	}

	/**
	 * 1 sends as is; 0 drops the UID cookie of getDomain() first; 2 needs the UID and session
	 * cookies and fails without sending when they are missing.
	 */
	public int getMode() {
		return 1;
	}

	/**
	 * 0 by default; no sending path reads it.
	 */
	public int getCacheMode() {
		return 0;
	}

	public String getDomain() {
		return getHost();
	}

	public AsyncResponseHandler getResponseHandler() {
		return responseHandler;
	}

	/**
	 * Called by HttpManager before sending.
	 */
	public void setConfig(HttpManager.Config config) {
		deviceInfo = new DeviceInfo(config.getDeviceId(), String.valueOf(getVersion()));
	}

	/**
	 * Default reader of a reply: the envelope only.
	 */
	protected HttpResponse parseResponse(JSONObject json) {
		return new HttpResponse(json);
	}

	/**
	 * What RequestExecutor calls for each JSON reply. Subclasses override this or parseResponse;
	 * one that overrides parseResponse to call createResponse must override both.
	 */
	protected HttpResponse createResponse(JSONObject json) {
		return parseResponse(json);
	}
}
