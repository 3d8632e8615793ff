package com.mirero.sdk.model;

import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.RequestHandle;

/**
 * Sends requests for HttpManager.sendModelRequest.
 */
public class RequestModel {

    /**
     * Sends through HttpManager's shared client; the reply goes to the handler bound by
     * RequestExecutor. The request's cache mode does not change how it is sent: caching is up to
     * the caller (CachedModel, the DAO models).
     */
    public static RequestHandle execute(HttpRequest request) {
        return HttpManager.sendBaseRequest(request);
    }
}
