/*
 * goWeb packs the address into an Intent extra. onCreate reads it back, adds a WebView built in
 * code to the layout's container and loads the address. onDestroy destroys that WebView. A missing
 * extra leaves the page blank.
 */
package so.dipan.sanba.core.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import so.dipan.sanba.databinding.ActivityAgentWebBinding;

/**
 * 网页浏览：在 activity_agent_web 的容器里用系统 WebView 打开传入的网址。
 */
public class AgentWebActivity extends AppCompatActivity {

    /**
     * 网址的 Intent 参数名
     */
    public static final String KEY_URL = "url";

    private WebView mWebView;

    /**
     * 打开网页
     */
    public static void goWeb(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAgentWebBinding binding = ActivityAgentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mWebView = new WebView(this);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        binding.containerFrameLayout.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy while the activity is still valid.
            // Nulling the field lets the null check skip a second destroy.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
