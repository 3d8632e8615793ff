/*
 * Receives WeChat callbacks. onCreate builds an IWXAPI with the manifest's WeChat app id and
 * passes it the launching intent. Later intents go through the same api, always with this activity
 * as the event handler that subclasses implement.
 */
package com.mirero.sns.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mirero.sns.SnsAppIds;

public abstract class WeChatActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SnsAppIds.getWechatAppId(getApplicationContext()));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // api is assigned in onCreate, which Android runs before onNewIntent on any instance.
        api.handleIntent(intent, this);
    }

}
