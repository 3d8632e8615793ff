package com.mirero.sns.auth;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.a.e;
import com.sina.weibo.sdk.api.a.h;
import com.mirero.sns.SnsAppIds;

/**
 * To access to Weibo account.
 * 
 */
public class WeiboAuth extends BaseAuth {

    private e shareApi;
    private com.sina.weibo.sdk.a.a.a ssoHandler;

    public WeiboAuth(Context context) {
        super(context, "sina_weibo_oauth_info");
        this.context = context;
        authType = 1;
    }

    /**
     * Gets the share API.
     */
    public synchronized e getShareApi(Context context) {
        // Created on the first call only, and synchronized so concurrent callers share one
        // instance. The context argument matters only on that first call. The app id is always
        // read through the stored context.
        if (shareApi == null) {
            shareApi = h.a(context, SnsAppIds.getWeiboAppId(this.context));
        }
        return shareApi;
    }

    /**
     * Handles authorized callback.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored while ssoHandler is null.
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

}
