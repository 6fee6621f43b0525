/*
 * Shows a membership purchase screen with three plans and pays for the chosen one through Alipay
 * or WeChat Pay. Card clicks set upPlusMoney and upType, which getAliPay and getWinXinPay send to
 * the server to obtain an order string for the payment SDK. A pay click by a user who is not
 * logged in opens LoginActivity with a mark naming the method. LoginActivity posts that mark back
 * as a String event, onEventMainThread hands it to getData, and getData resumes the payment once
 * the profile has loaded. A successful payment posts the string "mark", which shows a loading
 * dialog, then dismisses it and reloads the profile.
 */
package so.dipan.sanba.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xutil.app.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.StrCallback;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.UserDataCallback;
import so.dipan.sanba.utils.XToastUtils;

public class PayActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    XUILinearLayout card1;
    XUILinearLayout card2;
    XUILinearLayout card3;

    MiniLoadingDialog mMiniLoadingDialog;

    /**
     * The defaults match plan 3 (money "298", type "3"), so a pay click before any card is chosen
     * buys that plan.
     */
    String upPlusMoney = "298";
    String upType = "3";

    TextView priceTab1;
    TextView priceTab2;
    TextView priceTab3;

    /**
     * The delay argument is not used. Passing "mark" to getData reloads the profile but matches
     * neither "payByWx" nor "payByAl", so no new payment starts.
     */
    private void dismissLoadingAndGetData(String mark,Long delay) throws Exception {
        mMiniLoadingDialog.dismiss();
        getData(mark);
    }

    /**
     * Maps num to price and type: 1 gives "49"/"1", 2 gives "98"/"2" and 3 gives "298"/"3". Any
     * other number clears the styles but leaves the price and type as they were. All tabs and
     * cards are reset before the clicked one is styled, so only that card keeps the highlight.
     */
    private void clickCard(int num,View view){
        priceTab1.setTextColor(getResources().getColor(R.color.white));
        priceTab2.setTextColor(getResources().getColor(R.color.white));
        priceTab3.setTextColor(getResources().getColor(R.color.white));
        priceTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        priceTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        priceTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if(num==1){
            priceTab1.setTextColor(getResources().getColor(R.color.black));
            priceTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            upPlusMoney = "49";
            upType = "1";
        }
        if(num==2){
            priceTab2.setTextColor(getResources().getColor(R.color.black));
            priceTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            upPlusMoney = "98";
            upType = "2";
        }
        if(num==3){
            priceTab3.setTextColor(getResources().getColor(R.color.black));
            priceTab3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            upPlusMoney = "298";
            upType = "3";
        }

        //清除样式
        card1.setBackgroundResource(R.color.plusbg1);
        card1.setBorderWidth(0);
        card2.setBackgroundResource(R.color.plusbg1);
        card2.setBorderWidth(0);
        card3.setBackgroundResource(R.color.plusbg1);
        card3.setBorderWidth(0);
        //给选中项添加样式
        view.setBackgroundResource(R.color.plusbg2);
        ((XUILinearLayout) view).setBorderWidth(20);
    }

    private void doAlipay(String orderInfo) {
        new Alipay(PayActivity.this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Posting the literal "mark" sends this screen's onEventMainThread into its
                // loading-then-refresh branch.
                EventBus.getDefault().post("mark");
                Toast.makeText(PayActivity.this.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(PayActivity.this.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get specific messages, and any other code shows the generic "支付错误".
                switch (error_code) {
                    case 1:
                        Toast.makeText(PayActivity.this.getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(PayActivity.this.getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(PayActivity.this.getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(PayActivity.this.getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(PayActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    private void doWXPay(String payInfo) throws JSONException {
        // Initialized with the app id on every payment, before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");

        WXPay.getInstance().doPay(payInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post("mark");
                Toast.makeText(PayActivity.this.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Unlike the Alipay handler, there is no default branch, so codes other than 1 to
                // 3 show no message.
                switch (error_code) {
                    case 1:
                        Toast.makeText(PayActivity.this.getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(PayActivity.this.getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(PayActivity.this.getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(PayActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Shows the per-month or lifetime text that matches the plan card clicked below.
        TextView yue_money = findViewById(R.id.yue_money);
        if(v.getId() ==R.id.payButton2){
            LogUtils.dTag("111111_trueIsLogin()",trueIsLogin());
            // A logged-in user pays at once. Otherwise LoginActivity is opened with "payByAl",
            // which comes back through onEventMainThread and getData to call getAliPay after
            // login.
            if(trueIsLogin()){
                getAliPay();
            }else{
                goLogin("payByAl");
            }

        }
        if(v.getId() ==R.id.payButton){
            if(trueIsLogin()){
                getWinXinPay();
            }else{
                goLogin("payByWx");
            }
        }

        if(v.getId() ==R.id.text1){
            clickCard(1,v);
            yue_money.setText("¥49/月");
        }
        if(v.getId()==R.id.centercard){
            clickCard(2,v);
            yue_money.setText("¥32/月");
        }
        if(v.getId()==R.id.centercard2){
            clickCard(3,v);
            yue_money.setText("终身会员买断! 无时间限制");
        }
        if(v.getId()==R.id.close){
            finish();
        }
    }

    private void getAliPay() {
        MyApp myApp = (MyApp)getApplicationContext();
        String uid = myApp.getUid();
        if(uid == ""){
            return ;
        }
        // The server receives the uid with the selected amount and plan type and replies with an
        // order string for the Alipay SDK; a null reply starts nothing.
        OkHttpUtils.post() .addParams("uid", uid)
                .addParams("money",upPlusMoney)
                .addParams("upType",upType)
                .url(new ServerConfig().getDefaultHost() + "getAliPay").build().execute(new StrCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PayActivity.this.getApplication(), "获取订单失败2", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String orderInfo, int id) {
                        if(orderInfo !=null){

                            doAlipay(orderInfo);
                        }
                    }
                });
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map) msg.obj);
                    Log.e("111112",payResult.toString());
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Log.e("11111",resultInfo);
                    Log.e("111112",resultStatus);


                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("111119999","9000");
                    } else {
                        Log.e("11111999911","9001");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void getWinXinPay() {

        MyApp myApp = (MyApp)getApplicationContext();
        String uid = myApp.getUid();
        if(uid == ""){
            return ;
        }

        // Uses the same request shape as getAliPay, sent to member/getWeiXinPayNode. The reply
        // goes to WXPay, and a JSONException from it is only printed.
        OkHttpUtils.post() .addParams("uid", uid)
                .addParams("money",upPlusMoney)
                .addParams("upType",upType)
                .url(new ServerConfig().getDefaultHost() + "member/getWeiXinPayNode").build().execute(new StrCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PayActivity.this.getApplication(), "获取订单失败3", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String payInfo, int id) {
                if(payInfo !=null){

                    try {
                        doWXPay(payInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        EventBus.getDefault().register(this);
        Button wxPayButton = findViewById(R.id.payButton);
        Button aliPayButton = findViewById(R.id.payButton2);
        ImageButton closeBn = findViewById(R.id.close);

        wxPayButton.setOnClickListener(this);
        aliPayButton.setOnClickListener(this);
        closeBn.setOnClickListener(this);


        card1 = findViewById(R.id.text1);
        card2 = findViewById(R.id.centercard);
        card3 = findViewById(R.id.centercard2);

        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);

        priceTab1 = findViewById(R.id.radius_tv_1);
        priceTab2 = findViewById(R.id.radius_tv_2);
        priceTab3 = findViewById(R.id.radius_tv_3);

        // Created once here and reused by every refresh that follows a payment.
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);

        // An empty mark only loads the profile and never starts a payment.
        getData("");

    }

    private Boolean trueIsLogin(){
        MyApp myApp = (MyApp)getApplicationContext();
        if(myApp.getUid() == ""){
            return false;
        }else{
            return true;
        }
    }

    private void goLogin(String mark){
        // Passed as the "mark" extra, which LoginActivity reads in onCreate and posts back after a
        // successful login.
        ActivityUtils.startActivity(LoginActivity.class, "mark", mark);
    }

    private void getData(String mark){
        MyApp myApp = (MyApp)getApplicationContext();

        RadiusImageView ri = findViewById(R.id.riv_head_pic);
        TextView name = findViewById(R.id.nametext);
        TextView nametext = findViewById(R.id.nametextcontent);


        // Without a stored uid, the header shows the default avatar and the guest label, and no
        // network request is made.
        if(myApp.getUid() == ""){
            ri.setImageDrawable( getResources().getDrawable(R.drawable.header));
            name.setText("游  客");
            nametext.setText("");
        }else{

            OkHttpUtils.post() .addParams("uid", myApp.getUid())
                    .url(new ServerConfig().getDefaultHost() + "member/getUserData").build().execute(new UserDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(UserData data, int id) {

                    // Only an existing user (getIsSet) updates the header and reposts the UserData
                    // on the bus. Otherwise a "user not found" toast appears and the pending mark
                    // is not acted on.
                    if(data.getIsSet()){
                        EventBus.getDefault().post(data);
                        ImageLoader.get().loadImage(ri, data.getWeiXinHeaderImg());
                        name.setText(data.getName());
                        // A null plus string means no membership, shown as "未开通 Plus".
                        if(data.getPlusStr() ==  null ){
                            nametext.setText("未开通 Plus");
                        }else{
                            nametext.setText(data.getPlusStr());
                        }

                        // mark must be non-null here; callers pass "" or a string received from
                        // the bus. A mark of "payByWx" or "payByAl" resumes the payment chosen
                        // before login.
                        if (mark.equals("payByWx")) {
                            getWinXinPay();
                        }
                        if (mark.equals("payByAl")) {
                            getAliPay();
                        }
                    }else{
                        XToastUtils.toast("用户不存在");
                    }
                }
            });
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops String events from reaching a destroyed screen whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(String mark) {
        LogUtils.dTag("111111_mark",mark);
        // 支付成功后显示加载框，延时后关闭并刷新用户数据
        if(mark =="mark"){
            mMiniLoadingDialog.show();
            // The callback passes the original mark on, so the refresh after a payment never
            // starts another payment.
            RxJavaUtils.delay(4L, delay -> dismissLoadingAndGetData(mark, delay));
        }else{
            // Any other string, such as "payByWx" from LoginActivity, reloads the profile and may
            // resume that payment.
            getData(mark);
        }
    }

}
