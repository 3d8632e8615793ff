/*
 * Common base for requests to the main API root. It supplies host, version and base URL from
 * ServerUrls. getParams assembles device fields, subclass fields via addParams, and then the
 * signature, in that order. getFullUrl joins base and suffix so that a query string can be
 * appended directly.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.RequestParams;

import java.util.Map;

public abstract class ApiRequest extends HttpRequest {

    public ApiRequest(String suffix) {
        super(suffix);
    }

    public ApiRequest(String suffix, Map params, String[] attachs) {
        super(suffix, params, attachs);
    }

    @Override
    protected String buildUrl() {
        return ServerUrls.getApiUrl();
    }

    @Override
    public int getVersion() {
        return ServerUrls.getVersionCode();
    }

    @Override
    public String getHost() {
        return ServerUrls.getDomainSuffix();
    }

    @Override
    protected final RequestParams getParams() {
        RequestParams params = super.getParams();
        // Without device information the imei, client version and version fields are simply
        // omitted.
        if (deviceInfo != null) {
            params.put("imei", deviceInfo.getImei());
            params.put("clientversion", deviceInfo.getClientVersion());
            params.put("version", String.valueOf(this.getVersion()));
        }
        params = addParams(params);
        // Must stay after addParams: moving it earlier would sign a parameter set that lacks the
        // subclass fields.
        ServerUrls.signRequest(params);
        return params;
    }

    protected RequestParams addParams(RequestParams params) {
        return params;
    }

    @Override
    public String getFullUrl() {
        StringBuilder sb = new StringBuilder();
        String urlStr = buildUrl() + suffix;
        sb.append(urlStr);
        // Traces: B/order gives B/order?, B/a?x=1 gives B/a?x=1&, and B/cart/42? stays unchanged.
        if (!urlStr.contains("?")) {
            sb.append("?");
        } else if (urlStr.lastIndexOf("?") != urlStr.length() - 1) {
            sb.append("&");
        }
        return sb.toString();
    }
}
