package com.mirero.sdk.net.http;

import android.util.Log;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

/**
 * Used to intercept and handle the responses from requests made using {@link BaseHttpClient}, with the
 * raw response parsed into a String.
 */
public abstract class TextResponseHandler extends AsyncResponseHandler {

	public TextResponseHandler(String encoding) {
		super();
		setCharset(encoding);
	}

	/**
	 * Returns when request succeeds
	 * 
	 * @param statusCode
	 *            http response status line
	 * @param headers
	 *            response headers if any
	 * @param responseString
	 *            string response of given charset
	 */
	public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

	/**
	 * Returns when request failed
	 * 
	 * @param statusCode
	 *            http response status line
	 * @param headers
	 *            response headers if any
	 * @param responseString
	 *            string response of given charset
	 * @param throwable
	 *            the underlying cause of the failure
	 */
	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

	@Override
	public void onRawSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Success and failure bodies are both decoded with the charset given to the constructor.
		onSuccess(statusCode, headers, decodeResponse(responseBody, getCharset()));
	}

	@Override
	public void onRawFailure(int statusCode,
			Header[] headers, byte[] responseBody, Throwable error) {
		onFailure(statusCode, headers, decodeResponse(responseBody, getCharset()), error);
	}

	/**
	 * <p>
	 * Attempts to encode response bytes as string of given charset
	 * </p>
	 *
	 * @param responseBody response bytes
	 * @param encoding charset to create string with
	 * @return String of response data
	 */
	public static String decodeResponse(byte[] responseBody, String encoding) {
		String result = null;
		try {
			// A null body yields null, and so does an encoding the platform does not support,
			// after logging; callers must accept a null string.
			if (responseBody == null) return null;
			result = new String(responseBody, encoding);
			// Remove UTF-8 BOM's
			if (result != null && result.startsWith("\uFEFF")) {
				// Only one leading byte order mark is dropped, so text parsers do not see it as
				// the first character.
				result = result.substring(1);
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("TextHttpResponseHandler", "Encoding response into string failed", e);
		}
		return result;
	}
}
