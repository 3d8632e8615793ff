/*
 * Adds Weibo access on top of BaseAuth. The share API is created lazily from the manifest app id
 * and reused afterwards. Activity results are forwarded to the SSO handler only when one is set.
 * The stored authorized flag comes from the "sina_weibo_oauth_info" preferences file through the
 * base constructor.
 */
package com.mirero.sns.auth;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.mirero.sns.SnsAppIds;

/**
 * To access to Weibo account.
 * 
 */
public class WeiboAuth extends BaseAuth {

    private IWeiboShareAPI shareApi;
    private SsoHandler ssoHandler;

    public WeiboAuth(Context context) {
        super(context, "sina_weibo_oauth_info");
        // Replaces the application context stored by the base constructor with the caller's
        // context, which getShareApi uses to read the app id.
        this.context = context;
        authType = 1;
    }

    /**
     * Gets the share API.
     */
    public synchronized IWeiboShareAPI getShareApi(Context context) {
        // Being synchronized, concurrent first calls create just one instance. Later calls return
        // it and ignore their context argument.
        if (shareApi == null) {
            shareApi = WeiboShareSDK.createWeiboAPI(context, SnsAppIds.getWeiboAppId(this.context));
        }
        return shareApi;
    }

    /**
     * Handles authorized callback.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing while ssoHandler is null.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
