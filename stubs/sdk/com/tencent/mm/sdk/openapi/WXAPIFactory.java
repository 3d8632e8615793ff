// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk.openapi), which cannot be had here.
// The API it creates handles nothing: no intent is ever recognised as coming from WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
