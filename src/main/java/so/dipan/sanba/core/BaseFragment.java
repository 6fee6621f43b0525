/*
 * Builds a vertical LinearLayout root in onCreateView and places the binding's layout inside it.
 * Once the view exists, the title bar, if any, is inserted above that layout. onViewCreated calls
 * the init hooks in a fixed order, so initViews can rely on arguments already being read and the
 * title bar already being in place.
 */
package so.dipan.sanba.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 基础页面：ViewBinding 布局，顶部可选标题栏，按 initArgs、initTitle、initViews、initListeners 的顺序初始化。
 */
public abstract class BaseFragment<VB extends ViewBinding> extends XPageFragment {

    protected VB binding;

    /**
     * 页面根布局：竖直排列，标题栏（如有）在上，binding 的布局在下
     */
    private LinearLayout mRootView;

    /**
     * 创建本页的 ViewBinding
     */
    @NonNull
    protected abstract VB viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = viewBindingInflate(inflater, container);
        mRootView = new LinearLayout(inflater.getContext());
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.addView(binding.getRoot(),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        TitleBar titleBar = initTitle();
        if (titleBar != null) {
            // Index 0 places the bar above the content added in onCreateView. This relies on
            // mRootView already existing, which holds because onViewCreated runs after
            // onCreateView.
            mRootView.addView(titleBar, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        initViews();
        initListeners();
    }

    /**
     * 读取页面参数
     */
    protected void initArgs() {
    }

    /**
     * 标题栏：默认一个点左侧返回上一页的标题栏；返回 null 则没有标题栏
     */
    protected TitleBar initTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftClickListener(v -> popToBack());
        return titleBar;
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化监听
     */
    protected void initListeners() {
    }
}
