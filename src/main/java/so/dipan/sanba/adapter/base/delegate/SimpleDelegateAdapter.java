/*
 * Fixes one layout id and one vlayout LayoutHelper at construction time, so subclasses only have
 * to bind data. Every view type inflates the same layout. onCreateLayoutHelper hands back that
 * same stored helper instance on each call, instead of making a new one.
 */
package so.dipan.sanba.adapter.base.delegate;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.Collection;

/**
 * 简单的适配器
 */
public abstract class SimpleDelegateAdapter<T> extends BaseDelegateAdapter<T> {

    private int mLayoutId;
    private LayoutHelper mLayoutHelper;

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper) {
        super();
        this.mLayoutId = layoutId;
        this.mLayoutHelper = layoutHelper;
    }

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        super(list);
        this.mLayoutId = layoutId;
        this.mLayoutHelper = layoutHelper;
    }

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, T[] array) {
        super(array);
        this.mLayoutId = layoutId;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }
}
