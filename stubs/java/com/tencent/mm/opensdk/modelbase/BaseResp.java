// Stand-in for the WeChat SDK's BaseResp (sign-in needs the WeChat app, absent here): WeChat's answer.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    /** Which request this answers (ConstantsAPI.COMMAND_*). */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
