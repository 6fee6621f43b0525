/*
 * Receives WeChat SDK callbacks, turns each response into a WeiXin event on the default EventBus,
 * and closes. Login answers carry the authorization code and the request's state; share and pay
 * answers carry only the error code and an empty string. Intents the SDK cannot handle, and
 * requests coming from WeChat, close the activity with no event.
 */
package so.dipan.sanba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import so.dipan.sanba.model.WeiXin;

/**
 * WeChat's answers come to this activity. It posts them as WeiXin events (type 1 login with the
 * code, 2 share, 3 pay) for LoginActivity / LoginFragment and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument true asks the SDK to check WeChat's app signature.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in line with the intent being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A login answer is recognised by its class, not its type, because its code and state
        // fields are read from it.
        if (resp instanceof SendAuth.Resp) {
            // 登录：把 code 和请求时的 state 交给登录页去换 access_token
            WeiXin weiXin = new WeiXin(1, resp.errCode, ((SendAuth.Resp) resp).code);
            weiXin.setState(((SendAuth.Resp) resp).state);
            EventBus.getDefault().post(weiXin);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // 分享
            EventBus.getDefault().post(new WeiXin(2, resp.errCode, ""));
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 支付
            EventBus.getDefault().post(new WeiXin(3, resp.errCode, ""));
        }
        // Reached for every response, including types that post nothing.
        finish();
    }
}
