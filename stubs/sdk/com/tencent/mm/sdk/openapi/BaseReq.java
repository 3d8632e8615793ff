// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk.openapi), which cannot be had here.
// A request sent from WeChat to the app; the stand-in never creates one.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
}
