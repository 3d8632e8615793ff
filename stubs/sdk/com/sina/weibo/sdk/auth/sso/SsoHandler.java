// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which cannot be had here.
// There is no Weibo client to authorize against, so an activity result is ignored.
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
