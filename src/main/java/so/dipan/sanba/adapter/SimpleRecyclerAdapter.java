/*
 * Binds each YingItemModel to an R.layout.ying_item row: the title and description go into two
 * text views, the container gets rounded corners and a shadow, and one of three icons is shown,
 * picked by the item's icon string. The no-argument constructor starts with no data; the list
 * constructor supplies the rows up front.
 */
package so.dipan.sanba.adapter;

import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.util.List;

import so.dipan.sanba.R;
import so.dipan.sanba.model.YingItemModel;

public class SimpleRecyclerAdapter extends SmartRecyclerAdapter<YingItemModel> {
    public SimpleRecyclerAdapter() {
        super(R.layout.ying_item);
    }
    /**
     * All three icons are hidden first because holders are recycled, so a row reused from another
     * item cannot keep a stale icon. An icon string that matches none of the three leaves every
     * icon hidden.
     */
    protected void setIcon(SmartViewHolder holder,YingItemModel data) {
        ImageView add_playlist = (ImageView) holder.findViewById(R.id.add_playlist);
        ImageView shiting = (ImageView) holder.findViewById(R.id.shiting);
        ImageView stop = (ImageView) holder.findViewById(R.id.stop);

        add_playlist.setVisibility(View.GONE);
        shiting.setVisibility(View.GONE);
        stop.setVisibility(View.GONE);

        if(data.getIcon().equals("add_playlist")){
            add_playlist.setVisibility(View.VISIBLE);
        }
        if(data.getIcon().equals("stop")){
            stop.setVisibility(View.VISIBLE);
        }
        if(data.getIcon().equals("shiting")){
            shiting.setVisibility(View.VISIBLE);
        }
    }
    public SimpleRecyclerAdapter(List<YingItemModel> data) {
        super(data, R.layout.ying_item);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, YingItemModel model, int position) {
        holder.text(R.id.text1, model.getTitle());
        holder.text(R.id.text2, model.getDes());
        // The cast relies on the row layout using an XUILinearLayout under this id.
        XUILinearLayout xuiLinearLayout = (XUILinearLayout) holder.findViewById(R.id.xuilinearlayout);
        xuiLinearLayout.setRadius(20);
        xuiLinearLayout.setShadowAlpha(0.5f);
        setIcon(holder,model);
    }
}
