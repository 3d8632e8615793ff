/*
 * Routes Weibo share responses back to the activity. onCreate builds a WeiboAuth, and incoming
 * intents go to its share API with this activity as the response handler. Activity results are
 * forwarded to the WeiboAuth, and a cancelled request 765 closes the screen. Subclasses implement
 * the response callback.
 */
package com.mirero.sns.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.mirero.sns.auth.WeiboAuth;

/**
 * Passes itself as the IWeiboHandler.Response handler in both intent calls below.
 */
public abstract class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

    protected WeiboAuth weiboAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboAuth = new WeiboAuth(this);
        // The launching intent is handled here only when the activity is recreated with saved
        // state. A fresh launch skips it.
        if (savedInstanceState != null) {
            weiboAuth.getShareApi(this).handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance go through the same share API and
        // handler.
        weiboAuth.getShareApi(this).handleWeiboResponse(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (weiboAuth != null) {
            weiboAuth.handleActivityResult(requestCode, resultCode, data);
        }
        // Closes the activity when request 765 was cancelled.
        if (requestCode == 765 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

}
