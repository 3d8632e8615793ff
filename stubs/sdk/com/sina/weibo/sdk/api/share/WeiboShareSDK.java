// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which cannot be had here.
// The API it creates handles nothing: no intent is ever recognised as a Weibo response.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                return false;
            }
        };
    }
}
