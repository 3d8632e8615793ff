// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk.openapi), which cannot be had here.
// Only the members the project calls are present.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
