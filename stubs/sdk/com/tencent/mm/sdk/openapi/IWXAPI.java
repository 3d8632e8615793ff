// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk.openapi), which cannot be had here.
// Only the members the project calls are present.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /**
     * Returns true when the intent carried a WeChat request or response for the handler.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
