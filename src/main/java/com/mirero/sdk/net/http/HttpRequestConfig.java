package com.mirero.sdk.net.http;

import com.loopj.android.http.ResponseHandlerInterface;

/**
 * What a client needs of a response handler (loopj's ResponseHandlerInterface).
 */
public interface HttpRequestConfig extends ResponseHandlerInterface {

	/**
	 * True delivers the result on the thread that runs the request instead of the handler's
	 * looper.
	 */
	public default void setSynchronous(boolean synchronous) {
		setUseSynchronousMode(synchronous);
	}
}
