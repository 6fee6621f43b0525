/*
 * Runs a WeChat OAuth login and registers the result with the app's server. A button click sends
 * an authorization request tagged with a fresh state, and the answer arrives as a WeiXin event on
 * the default EventBus. A matching type-1 answer starts a chain of callbacks: the code is
 * exchanged for a token, the user profile is fetched and posted to member/weiXinLogin, and the
 * returned uid is stored. On success the UserData and the caller's "mark" extra are posted back on
 * the bus and the screen finishes. The activity stays registered with EventBus from onCreate to
 * onDestroy.
 */
package so.dipan.sanba.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.StopEvent;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.UserDataCallback;
import so.dipan.sanba.model.WeiXin;
import so.dipan.sanba.model.WeiXinCallback;
import so.dipan.sanba.model.WeiXinInfo;
import so.dipan.sanba.model.WeiXinInfoCallback;
import so.dipan.sanba.model.WeiXinToken;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.XToastUtils;

public class LoginActivity extends Activity implements View.OnClickListener {

    private IWXAPI wxAPI;

    /**
     * Holds the "mark" extra from the launching Intent, or null when it is absent. PayActivity
     * passes "payByWx" or "payByAl" here so that it can resume that payment when the mark is
     * posted back.
     */
    String  mark = "";

    /**
     * The state sent with this screen's auth request; only an answer that echoes it is exchanged.
     */
    private String state;

    private void onLoginSuccess(UserData data) {
        // The uid is stored before the events are posted, so a subscriber that reads
        // MyApp.getUid() in response, such as PayActivity.getData, already sees the new value.
        MMKVUtils.put("uid",data.getUid());
        EventBus.getDefault().post(data);
        if(mark != null){
            // Posted as a plain String, so every String subscriber on the default bus, such as
            // PayActivity.onEventMainThread, receives it.
            EventBus.getDefault().post(mark);
        }
        finish();
    }

    public void getAccessToken(String code) {
        // The API base URL can be overridden with the "app.wechat.api" system property; the code
        // from the auth answer is traded here for an access token and an openid.
        String url = System.getProperty("app.wechat.api", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid="
                + "YOUR_WX_APP_ID"
                + "&secret="
                + "YOUR_WX_APP_SECRET"
                + "&code="
                + code
                + "&grant_type=authorization_code";
        OkHttpUtils.get().url(url).build().execute(new WeiXinCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A failed token request closes the screen without a message, while a null
                        // response or a non-zero errcode does nothing at all.
                        finish();
                    }

                    @Override
                    public void onResponse(final WeiXinToken response, int id) {
                        if (response != null && response.getErrcode() == 0) {
                            getWeiXinUserInfo(response);
                        }
                    }
                });
    }

    //返回的token
    public void getWeiXinUserInfo(WeiXinToken response) {

        String url = System.getProperty("app.wechat.api", "https://api.weixin.qq.com/") + "sns/userinfo" + "?access_token="
                + response.getAccess_token() + "&openid=" + response.getOpenid();
        // Removes every double-quote character from the assembled URL, including any carried in
        // the token or openid.
        url = url.replaceAll("\"","");
        OkHttpUtils.get().url(url).build().execute(new WeiXinInfoCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Failures here only show a toast; the screen stays open so the login can
                        // be retried.
                        XToastUtils.toast("登录失败");
                    }

                    @Override
                    public void onResponse(final WeiXinInfo response, int id) {
                        //调用服务器的接口
                       loginInDb(response);
                    }
                });


    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The same value is kept in the field and sent with the request. For a click at time T the
        // state is String.valueOf(T), and only an answer carrying that string is accepted. A later
        // click replaces it, so answers to older requests are ignored.
        req.state = state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }

    public void loginInDb(WeiXinInfo response){
        LogUtils.dTag("111111_responseActi",response);
        // A null profile ends the chain silently, with no toast, and the screen stays open.
        if(response == null){
            return;
        }
        MyApp myApp = (MyApp)getApplicationContext();
        // Sends the currently stored uid, which is "" if there is none, together with the profile
        // fields; the server's UserData reply drives onLoginSuccess.
        OkHttpUtils.post() .addParams("uid", myApp.getUid())
                .addParams("name", response.getNickname())
                .addParams("weiXinHeaderImg", response.getHeadimgurl())
                .addParams("weiXin", response.getOpenid())
                .addParams("unionid", response.getUnionid())
                .url(new ServerConfig().getDefaultHost() + "member/weiXinLogin").build().execute(new UserDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                XToastUtils.toast("登录失败");
            }
            @Override
            public void onResponse(UserData data, int id) {
                onLoginSuccess(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        login();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        wxAPI = WXAPIFactory.createWXAPI(LoginActivity.this,"YOUR_WX_APP_ID",true);
        wxAPI.registerApp("YOUR_WX_APP_ID");

        SuperButton loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        Intent it = getIntent();
        mark = it.getStringExtra("mark");
        EventBus.getDefault().post(new StopEvent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(WeiXin response) {
        Log.i("wxauth", "收到eventbus请求 type:" + response.getType());
        // Only type 1 carries an auth code, taken when it answers this screen's request (same
        // state). Types 2 and 3 are only logged.
        if (response.getType() == 1 && state != null && state.equals(response.getState())) {
            getAccessToken(response.getCode());
        } else if (response.getType() == 2) {
            // ERR_AUTH_DENIED, ERR_USER_CANCEL and ERR_OK are each logged, and any other code
            // passes through without a log line.
            switch (response.getErrCode()) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("11111wxauth", "微信分享被拒绝.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("111111wxauth", "微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("111111wxauth", "微信分享成功.....");
                    break;
            }
        }else if(response.getType() == 3){
            switch (response.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("11111wxauth", "微信支付成功.....");
                    break;
            }
        }
    }
}
