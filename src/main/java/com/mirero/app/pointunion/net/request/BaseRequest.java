package com.mirero.app.pointunion.net.request;

import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.util.HashUtils;

import java.util.Map;

/**
 * 业务相关的通用请求
 *
 */
public class BaseRequest extends HttpRequest {


    public BaseRequest(String path, Map<String, String> urlParams, String[] array) {
        super(path, urlParams, array);
    }

    public BaseRequest(String path) {
        this(path, null, null);
    }

    /**
     * The host followed by the path given to the constructor. Requests built with an empty path
     * add their own path in getUrl.
     */
    @Override
    protected String getUrl() {
        return ServerUrls.getApiHost() + suffix;
    }

    @Override
    public int getVersion() {
        return ServerUrls.getProtocolVersion();
    }

    @Override
    public String getHost() {
        return ServerUrls.getDomainSuffix();
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = super.getParams();
        // Seconds since the epoch, cut to int. The same value goes into ts and into the signed
        // string, so both must come from this one read.
        int currentTimestamp = (int) (System.currentTimeMillis() / 1000);
        params.put("appid", "YOUR_APP_ID");
        params.put("ts", currentTimestamp + "");
        // sign = hash(secret + timestamp + appid)
        params.put("sign", HashUtils.hash("YOUR_APP_SECRET" + currentTimestamp + "YOUR_APP_ID"));
        return params;
    }

}
