// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which cannot be had here.
// Only the members the project calls are present.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    /**
     * Returns true when the intent carried a Weibo share response for the handler.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
