/*
 * Base for XDelegateAdapter subclasses whose holders are plain RecyclerViewHolder objects. Each
 * holder wraps a view inflated from the layout id that the subclass returns for the view type. The
 * constructors pass empty, collection or array data straight to the superclass.
 */
package so.dipan.sanba.adapter.base.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

/**
 * 简单的代理适配器
 */
public abstract class BaseDelegateAdapter<T> extends XDelegateAdapter<T, RecyclerViewHolder> {

    public BaseDelegateAdapter() {
        super();
    }

    public BaseDelegateAdapter(Collection<T> collection) {
        super(collection);
    }

    public BaseDelegateAdapter(T[] array) {
        super(array);
    }

    @NonNull
    @Override
    protected RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateView(parent, getItemLayoutId(viewType)));
    }

    /**
     * 获取item布局的id
     */
    protected abstract int getItemLayoutId(int viewType);

}
