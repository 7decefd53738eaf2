/*
 * Binds a list of order records to RecyclerView rows built from one layout, showing a cover image,
 * first relation name, title, region, view count and detail text for each. The adapter keeps the
 * caller's list reference rather than a copy, so item count and bound data follow that list once
 * the caller notifies the adapter. A row tap reports the list, the position and the order's id and
 * user id to the listener set through setOnItemClickListener; taps before a listener is set do
 * nothing.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<TypeReceptionBean.Data> mAllList;

    private OnItemClickListener onItemClickListener;

    public SearchAdapter(List<TypeReceptionBean.Data> mAllList) {
        this.mAllList = mAllList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same ProjectSearch holder, which the casts in onBindViewHolder
        // rely on.
        return new ProjectSearch(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_project_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       final TypeReceptionBean.Data data = mAllList.get(position);
       // the first entry of other1 is the cover image file name
       String url =  "http://webapi.nova.example/Upload/Order/" + data.getOrderInfo().getOther1().split("&")[0];
        ImageLoader.getInstance().displayImage(url, ((ProjectSearch) holder).image);
        // Only the first relation entry is shown; an empty relation list throws here.
        String name = data.getRelationInfo().get(0).getName();
        ((ProjectSearch) holder).tips.setText(name);
        ((ProjectSearch) holder).title.setText(data.getOrderInfo().getTitle());
        String region;
        // The placeholder text means no address was chosen and is shown alone; otherwise the
        // getShen and getShi values are joined with " - ".
        if (!"暂未选择地址".equals(data.getOrderInfo().getShen())) {
            region = data.getOrderInfo().getShen() + " - " + data.getOrderInfo().getShi();
        } else {
            region = "暂未选择地址";
        }
        ((ProjectSearch) holder).companyName.setText(region);
        ((ProjectSearch) holder).count.setText("浏览量: " + data.getOrderInfo().getHitsCount());
        String info;
        // Detail text of two characters or fewer shows as blank, e.g. a length-2 string gives "".
        if (data.getOrderInfo().getDetail().length() > 2) {
            info = data.getOrderInfo().getDetail();
        } else {
            info = "";
        }
        ((ProjectSearch) holder).info.setText(info);
        ((ProjectSearch) holder).GridViewOnClick.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                String id = data.getOrderInfo().getId();
                String userId = data.getOrderInfo().getUserid();
                onItemClickListener.OnItemClick(v,mAllList,position,id,userId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllList.size();
    }

    class ProjectSearch extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView tips;
        private RoundImageView image;
        private TextView count;
        private TextView companyName;
        private TextView info;
        private LinearLayout GridViewOnClick;
        ProjectSearch(View v){
            super(v);
            title = (TextView)v.findViewById(R.id.title);
            tips = (TextView)v.findViewById(R.id.tips);
            image = (RoundImageView)v.findViewById(R.id.bitmap);
            count = (TextView)v.findViewById(R.id.count);
            companyName = (TextView)v.findViewById(R.id.area);
            info = v.findViewById(R.id.info);
            GridViewOnClick = v.findViewById(R.id.GridViewOnClick);
        }
    }


    /**
     * Receives the whole list, the tapped position, and the order id and user id taken from that
     * position's order info.
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, List<TypeReceptionBean.Data> bannerBean, int position, String typeid,String usrid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
