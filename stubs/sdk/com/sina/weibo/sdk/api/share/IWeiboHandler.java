// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which cannot be had here.
// Only the members the project calls are present.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {

        void onResponse(BaseResponse response);
    }
}
