// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which cannot be had here.
// A share response from the Weibo client; the stand-in never creates one.
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {
}
