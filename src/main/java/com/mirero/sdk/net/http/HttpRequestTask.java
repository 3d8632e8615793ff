/*
 * Runs each HTTP request to completion on the calling thread. sendRequest marks the request config
 * synchronous, runs the task from the inherited createRequestTask inline, and hands back a
 * RequestHandle wrapping null.
 */
package com.mirero.sdk.net.http;

import android.content.Context;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class HttpRequestTask extends BaseHttpClient
{
    public HttpRequestTask()
    {
        // Defaults are no proxy, port 80 for plain requests and 443 for SSL.
        super(false, 80, 443);
    }
    
    public HttpRequestTask(boolean shouldUseProxy, int port, int SSLPort, String realm)
    {
        super(shouldUseProxy, port, SSLPort, realm);
    }
    
    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client,
            HttpContext clientContext, HttpUriRequest request,
            String charSet, HttpRequestConfig param, Context context)
    {
        if (charSet != null)
        {
            // Only added when a value is given; the charSet string becomes the whole Content-Type
            // header value.
            request.addHeader("Content-Type", charSet);
        }
        // Set before the task is built from param, so the config that task receives is already
        // marked synchronous.
        param.setSynchronous(true);

        // runs the request on the calling thread; the result is not returned
        createRequestTask(client, clientContext, request,
                charSet, param, context).run();
        return new RequestHandle(null);
    }
}
