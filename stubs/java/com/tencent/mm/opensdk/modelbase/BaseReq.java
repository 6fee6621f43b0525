// Stand-in for the WeChat SDK's BaseReq (sign-in needs the WeChat app, absent here): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
