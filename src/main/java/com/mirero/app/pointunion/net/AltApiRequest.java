/*
 * Base for requests sent to the mall API root. Host, version and base URL come from ServerUrls.
 * Parameters are built in a fixed order: device fields, then subclass fields, then the signature.
 * The full URL is shaped so that query parameters can follow. Subclasses add their own fields by
 * overriding addParams, since getParams itself is final.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.RequestParams;

import java.util.Map;

public abstract class AltApiRequest extends HttpRequest {

    public AltApiRequest(String suffix) {
        super(suffix);
    }

    public AltApiRequest(String suffix, Map params, String[] attachs) {
        super(suffix, params, attachs);
    }

    @Override
    protected String buildUrl() {
        return ServerUrls.getMallApiUrl();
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
        // Device fields are added only when the base request holds device information; otherwise
        // only the subclass parameters are signed.
        if (deviceInfo != null) {
            params.put("imei", deviceInfo.getImei());
            params.put("clientversion", deviceInfo.getClientVersion());
            params.put("version", String.valueOf(this.getVersion()));
        }
        params = addParams(params);
        // Signing runs after addParams so that it sees every parameter the subclass added.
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
        // Example: B/cart becomes B/cart?, B/x?a=1 becomes B/x?a=1&, and B/x? is left as is, so
        // the result always ends ready for another parameter.
        if (!urlStr.contains("?")) {
            sb.append("?");
        } else if (urlStr.lastIndexOf("?") != urlStr.length() - 1) {
            sb.append("&");
        }
        return sb.toString();
    }
}
