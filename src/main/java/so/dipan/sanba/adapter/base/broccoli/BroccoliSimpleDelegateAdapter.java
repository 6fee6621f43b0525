/*
 * Switches each row between placeholder mode and data mode using one adapter-wide flag, which the
 * first refresh sets and nothing clears. Before that, bindData asks the subclass to register
 * placeholders on the row and shows them. Afterwards it removes the placeholders and binds the
 * item. One Broccoli is kept per row view and reused on every rebind of that view.
 */
package so.dipan.sanba.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import so.dipan.sanba.adapter.base.delegate.SimpleDelegateAdapter;
import so.dipan.sanba.adapter.base.delegate.XDelegateAdapter;

/**
 * 使用Broccoli占位的基础适配器：真实数据到来（第一次 refresh）之前，列表项显示为占位；之后正常绑定数据。
 */
public abstract class BroccoliSimpleDelegateAdapter<T> extends SimpleDelegateAdapter<T> {

    /**
     * 是否已经加载成功
     */
    private boolean mHasLoad = false;
    /**
     * 每个列表项视图各自的占位
     */
    private Map<View, Broccoli> mBroccoliMap = new HashMap<>();

    public BroccoliSimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        super(layoutId, layoutHelper, list);
    }

    @Override
    public XDelegateAdapter<T, RecyclerViewHolder> refresh(Collection<T> collection) {
        // The flag is set before super.refresh calls notifyDataSetChanged, so the rebinds it
        // requests already take the data branch. loadMore does not set the flag.
        mHasLoad = true;
        return super.refresh(collection);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, T item) {
        // Keyed by itemView, which RecyclerView reuses across positions, so the map grows with the
        // number of row views created, not with the number of items.
        Broccoli broccoli = mBroccoliMap.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mBroccoliMap.put(holder.itemView, broccoli);
        }
        if (mHasLoad) {
            // Clears the placeholders this row's Broccoli still holds from the loading phase
            // before the real item is bound.
            broccoli.removeAllPlaceholders();
            onBindData(holder, item, position);
        } else {
            onBindBroccoli(holder, broccoli);
            broccoli.show();
        }
    }

    /**
     * 绑定控件
     *
     * @param holder   ViewHolder
     * @param model    列表项
     * @param position 索引
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T model, int position);

    /**
     * 绑定占位控件
     *
     * @param holder   ViewHolder
     * @param broccoli 占位
     */
    protected abstract void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli);
}
