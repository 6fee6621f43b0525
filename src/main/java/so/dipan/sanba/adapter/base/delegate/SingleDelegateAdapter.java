/*
 * A vlayout DelegateAdapter section that always holds exactly one item. It is placed by a
 * SingleLayoutHelper and inflated from the layout id given to the constructor. Subclasses only
 * supply the binding for that one holder.
 */
package so.dipan.sanba.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public abstract class SingleDelegateAdapter extends DelegateAdapter.Adapter<RecyclerViewHolder> {

    private int mLayoutId;

    public SingleDelegateAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * 这里把itemView 填充的逻辑提出来，方便子类操作。
     */
    protected View inflateView(ViewGroup parent, @LayoutRes int layoutId) {
        // The parent is passed so the XML layout params apply. attachToRoot is false because the
        // RecyclerView adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new SingleLayoutHelper is created on each call, unlike SimpleDelegateAdapter, which
        // reuses a stored one.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateView(parent, mLayoutId));
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so position 0 is the only position ever bound.
        return 1;
    }
}
