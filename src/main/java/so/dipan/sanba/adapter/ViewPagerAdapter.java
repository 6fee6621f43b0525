/*
 * Feeds VideoModel items to RecyclerItemNormalHolder pages inflated from layout_viewpager2_item,
 * and hands each holder this adapter together with its item on bind. getItemViewType returns 1 for
 * every position, so all pages share one holder type. That makes the cast in onBindViewHolder
 * match what onCreateViewHolder creates.
 */
package so.dipan.sanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.dipan.sanba.R;
import so.dipan.sanba.holder.RecyclerItemNormalHolder;
import so.dipan.sanba.model.VideoModel;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecyclerBaseAdapter";

    private List<VideoModel> itemDataList = null;
    private Context context = null;

    public ViewPagerAdapter(Context context, List<VideoModel> itemDataList) {
        this.itemDataList = itemDataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the list passed to the constructor or to setListData must
        // not be null.
        return this.itemDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder recyclerHolder = (RecyclerItemNormalHolder) holder;
        recyclerHolder.setRecyclerBaseAdapter(this);
        recyclerHolder.onBind(position, itemDataList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_viewpager2_item, parent, false);
        return new RecyclerItemNormalHolder(context, view);
    }

    public void setListData(List<VideoModel> list) {
        this.itemDataList = list;
        // Replaces the list reference and redraws every page, since no finer change is known.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
