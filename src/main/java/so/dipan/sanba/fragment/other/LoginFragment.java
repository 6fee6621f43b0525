/*
 * Runs WeChat OAuth login and passes the result to the app server. login() sends a SendAuth
 * request tagged with a fresh state, and the answer arrives as a WeiXin EventBus event. Only a
 * type-1 event whose state matches goes on to getAccessToken, then getWeiXinUserInfo, then
 * loginInDb, each step starting from the previous network callback. On server success the uid is
 * saved to MMKV, the UserData is posted on EventBus and the page pops back. Login-button clicks
 * pass through SingleClickAspectJ before reaching the real handler, and EventBus registration made
 * in initViews is undone in onDestroyView.
 */
package so.dipan.sanba.fragment.other;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.annotation.Annotation;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentLoginBinding;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.UserDataCallback;
import so.dipan.sanba.model.WeiXin;
import so.dipan.sanba.model.WeiXinCallback;
import so.dipan.sanba.model.WeiXinInfo;
import so.dipan.sanba.model.WeiXinInfoCallback;
import so.dipan.sanba.model.WeiXinToken;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.SettingUtils;
import so.dipan.sanba.utils.XToastUtils;
import so.dipan.sanba.utils.sdkinit.UMengInit;

/**
 * 登录
 */
@Page(anim = CoreAnim.none)
public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {
    private static Annotation ajc$anno$0;
    /**
     * Static description of the onClick execution join point, set by ajc$preClinit in the static
     * block. That block must stay below this declaration: static initializers run in text order,
     * so this = null would otherwise reset the value.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private View mJumpView;
    private CountDownButtonHelper mCountDownHelper;

    /**
     * Null until initViews runs, so login() may only be called after the views are initialized.
     */
    private IWXAPI wxAPI;
    /**
     * 本页登录请求带出的 state，微信回答时原样带回
     */
    private String state;

    static {
        ajc$preClinit();
    }

    /**
     * AspectJ织入：创建onClick的切点信息
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginFragment.java", LoginFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "so.dipan.sanba.fragment.other.LoginFragment", "android.view.View", "v", "",
                "void"), 313);
    }

    private void handleSubmitPrivacy() {
        // Stores the agreement flag first, then starts UMeng initialization.
        SettingUtils.setIsAgreePrivacy(true);
        UMengInit.init();
    }



    /**
     * Shows or hides the login button and mJumpView together, according to isPasswordLogin.
     */
    private void refreshButton(boolean isPasswordLogin) {
        ViewUtils.setVisibility(binding.btnLogin, isPasswordLogin);
        ViewUtils.setVisibility(mJumpView, isPasswordLogin);
    }

    @Override
    protected TitleBar initTitle() {
        // Builds on the base title bar and makes it immersive, transparent and untitled, leaving
        // only an accent-coloured close icon on the left.
        TitleBar titleBar = super.initTitle()
                .setImmersive(true);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        titleBar.setTitle("");
        titleBar.setLeftImageDrawable(ResUtils.getDrawable(getContext(), R.drawable.ic_login_close));
        titleBar.setLeftTextColor(ThemeUtils.resolveColor(getContext(), R.attr.colorAccent));

        return titleBar;
    }


    @Override
    protected void initViews() {
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so each view creation needs a matching teardown.
        EventBus.getDefault().register(this);



        // Creates the WeChat API client and registers it with the same app id that the
        // access-token request uses.
        wxAPI = WXAPIFactory.createWXAPI(getActivity(),"YOUR_WX_APP_ID",true);
        wxAPI.registerApp("YOUR_WX_APP_ID");



    }



    /**
     * 微信登录
     */
    public void login() {

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds becomes the request state and is kept in the field, so
        // onEventMainThread can reject answers to any other request. Calling login() again
        // replaces it.
        req.state = state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }


    /**
     * 微信登录接口返回的access_token
     */
    public void getAccessToken(String code) {
        // The base address can be overridden with the app.wechat.api system property and must end
        // with a slash, because the path is appended directly.
        String url = System.getProperty("app.wechat.api", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        //网络请求获取accesstoken
        OkHttpUtils.get().url(url).build().execute(new WeiXinCallback() {
            @Override
            public void onResponse(WeiXinToken response, int id) {
                // A null token response ends the flow silently. Only errcode 0 continues to the
                // user-info request; any other code shows 登录失败3.
                if(response!=null){
                    //获取微信信息
                    if(response.getErrcode() == 0) {
                        //获取微信信息接口
                        getWeiXinUserInfo(response);
                    }else {
                        XToastUtils.toast("登录失败3");

                    }

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Covers network or parse failure of the token request.
                XToastUtils.toast("登录失败");
            }
        });
    }


    /**
     * 调用微信的获取用户信息接口
     */
    public void getWeiXinUserInfo(WeiXinToken weiXinToken) {
        //获取微信用户信息
        String url = System.getProperty("app.wechat.api", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + weiXinToken.getAccess_token() + "&openid=" + weiXinToken.getOpenid();
        // Strips every double quote from the assembled URL, so a token or openid that arrived
        // wrapped in quotes, such as "abc", is sent as abc.
        url = url.replaceAll("\"", "");
        //网络请求 获取用户信息
        OkHttpUtils.get().url(url).build().execute(new WeiXinInfoCallback() {
            @Override
            public void onResponse(WeiXinInfo response, int id) {
                LogUtils.dTag("111111_response",response.getAllString());

                // Only the profile goes on to the server login; the token itself is not passed
                // further.
                loginInDb(response);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                XToastUtils.toast("登录失败");
            }
        });
    }


    /**
     * 微信信息拿到以后提交到服务器登录
     */
    public void loginInDb(WeiXinInfo response) {
        LogUtils.dTag("111111_response",response);

        // The fragment must still be attached when this callback arrives, since getActivity() is
        // dereferenced. The application object supplies the local uid.
        MyApp myApp = (MyApp)getActivity().getApplicationContext();
        // Sends the local uid together with nickname, avatar URL, openid and unionid to the
        // server's member/weiXinLogin endpoint.
        OkHttpUtils.post().addParams("uid", myApp.getUid()).addParams("name",response.getNickname())
                .addParams("weiXinHeaderImg", response.getHeadimgurl())
                .addParams("weiXin", response.getOpenid())
                .addParams("unionid", response.getUnionid())
                .url(new ServerConfig().getDefaultHost() +"member/weiXinLogin")
                .build()
                .execute(new UserDataCallback() {
                    @Override
                    public void onResponse(UserData response, int id) {
                        onLoginSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        XToastUtils.toast("登录失败");
                    }
                });

    }



    /**
     * 初始化点击事件
     */
    @Override
    protected void initListeners() {
        // Only the login button is wired to onClick, and onClick_aroundBody0 ignores every other
        // view id anyway.
        binding.btnLogin.setOnClickListener(this);

    }

    private void onLoginSuccess(UserData userData) {
        // Persists the uid first, then announces the UserData on EventBus. This fragment is still
        // registered at that point, so its own onEventPostThread receives the event too.
        MMKVUtils.put("uid",userData.getUid());

        EventBus.getDefault().post(userData);

        //返回上一页面
        popToBack();
    }

    /**
     * 点击事件经AspectJ织入，交由SingleClick切面防止重复点击
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Each click builds a join point from the static part and packs fragment, view and
            // join point in the order LoginFragment$AjcClosure1.run reads them. SingleClickAspectJ
            // then decides whether to proceed to onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LoginFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is read by reflection only once and then kept in the static field.
            if (annotation == null) {
                annotation = LoginFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the body threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * onClick的原始方法体
     */
    static final void onClick_aroundBody0(LoginFragment fragment, View v, JoinPoint joinPoint) {
        // The real click body is static, so the closure can call it with the fragment passed
        // explicitly. Only the login button starts WeChat login.
        if (v.getId() == R.id.btn_login) {
            Log.e("111111","kdkdkdkd");
            fragment.login();

        }
    }



    @Override
    @NonNull
    protected FragmentLoginBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels any running countdown before the base class tears the view down.
        if (mCountDownHelper != null) {
            mCountDownHelper.cancel();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * With no threadMode set, EventBus delivers this on the posting thread, whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        Log.i("WeiXinEvent","收到eventbus请求 type:" +weiXin.getType());

        // Type 1 is a login answer and is accepted only when login() has set state and the event
        // carries the same value. For example, state "123" against an event state "456" is
        // ignored, as is any login answer that arrives before login() ran.
        if (weiXin.getType() == 1 && state != null && state.equals(weiXin.getState())) {
            //微信登录回调（只接受本页请求的回答）
            getAccessToken(weiXin.getCode());
        }else if (weiXin.getType() == 2) {
            //微信分享回调
            switch (weiXin.getErrCode()) {
                // Share results are only logged, and error codes other than these three are
                // ignored.
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("WeiXinEvent","微信分享成功.....");


                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("WeiXinEvent","微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("WeiXinEvent","微信分享被拒绝.....");
                    break;
            }

        }else if (weiXin.getType() == 3) {
            //微信支付回调
            switch (weiXin.getErrCode()) {
                // Only a successful payment is logged; other payment codes do nothing.
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("WeiXinEvent","微信支付成功.....");
                    break;
            }

        }




    }

    /**
     * Also receives the UserData that this fragment posts in onLoginSuccess, on the posting
     * thread, and only logs its uid.
     */
    @Subscribe
    public void onEventPostThread(UserData userData) {
        LogUtils.dTag("111111_userData.getUid()",userData.getUid());

    }

    /**
     * 不声明受检异常而抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so the original
        // throwable propagates unchanged. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...); the method never returns.
        throw (T) throwable;
    }


}
