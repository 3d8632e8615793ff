package com.mirero.sdk.net.http;

import android.content.Context;

public class HttpRequestTask extends BaseHttpClient
{
    public HttpRequestTask()
    {
        super(false, 80, 443);
    }
    
    public HttpRequestTask(boolean shouldUseProxy, int port, int SSLPort, String realm)
    {
        super(shouldUseProxy, port, SSLPort, realm);
    }
    
    @Override
    protected HttpResponse2 sendRequest(ch.boye.httpclientandroidlib.impl.client.h client,
            ch.boye.httpclientandroidlib.d.e clientContext, ch.boye.httpclientandroidlib.client.b.l request,
            String charSet, HttpRequestConfig param, Context context)
    {
        if (charSet != null)
        {
            request.a("Content-Type", charSet);
        }
        param.setSynchronous(true);

        // runs the request on the calling thread; the result is not returned
        createRequestTask(client, clientContext, request,
                charSet, param, context).run();
        return new HttpResponse2(null);
    }
}
