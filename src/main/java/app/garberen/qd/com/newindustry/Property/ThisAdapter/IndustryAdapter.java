/*
 * Binds one industry_adapter row per list item, taking title, text and picture from fields chosen
 * by the flag fixed at construction. Flag 1 uses AREANAME, INDUSTRIAL and ImageUrlList1, flag 4
 * uses RESOURCEZNAME, RESOURCEDEZTAIL and ImageUrlList6, and every other flag uses RESOURCESNAME,
 * RESOURCEDETAIL and ImageUrlList5. A tap on a row goes to the listener set through
 * setOnItemClickListener, together with the whole list and the row's position.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {
    private List<PK_Bean.Data> mObjList;
    /**
     * Read on every bind, so all rows of one adapter use the same field set.
     */
    private int flag;
    public interface  OnItemClickListener {   //重写监听事件
        /**
         * Gets the tapped view, the whole list and the adapter position, which equals the list
         * index because there is no header row.
         */
        void OnItemClick(View v, List<PK_Bean.Data> mList,int position);
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored meanwhile.
     */
    private OnItemClickListener onItemClickListener;
    public IndustryAdapter(List<PK_Bean.Data> mObjList, Activity activity, int flag) {
        this.mObjList = mObjList   ;
        this.flag = flag;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.industry_adapter,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if(flag==1){
            viewHolder.title.setText(mObjList.get(position).getAREANAME());
            viewHolder.info.setText(mObjList.get(position).getINDUSTRIAL());
            // A null or empty URL string shows the no_message placeholder; otherwise only the
            // first comma-separated entry is loaded. The other two branches follow the same rule
            // with their own lists.
            if(mObjList.get(position).getImageUrlList1()==null||"".equals(mObjList.get(position).getImageUrlList1())){
                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
            }else{
                String picUrl = mObjList.get(position).getImageUrlList1().split(",")[0];
                ImageLoader.getInstance().displayImage(picUrl,viewHolder.bitmap);
            }
        }
        else if(flag==4){
            viewHolder.title.setText(mObjList.get(position).getRESOURCEZNAME());
            viewHolder.info.setText(mObjList.get(position).getRESOURCEDEZTAIL());
            if(mObjList.get(position).getImageUrlList6()==null||"".equals(mObjList.get(position).getImageUrlList6())){
                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
            }else{
                String picUrl = mObjList.get(position).getImageUrlList6().split(",")[0];
                ImageLoader.getInstance().displayImage(picUrl,viewHolder.bitmap);
            }
        }
        else {
            viewHolder.title.setText(mObjList.get(position).getRESOURCESNAME());
            viewHolder.info.setText(mObjList.get(position).getRESOURCEDETAIL());
            if(mObjList.get(position).getImageUrlList5()==null||"".equals(mObjList.get(position).getImageUrlList5())){
                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
            }else{
                String picUrl = mObjList.get(position).getImageUrlList5().split(",")[0];
                ImageLoader.getInstance().displayImage(picUrl,viewHolder.bitmap);
            }
        }
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after the rows are bound still takes effect.
        viewHolder.onclick.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                onItemClickListener.OnItemClick(v,mObjList,position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){this.onItemClickListener = onItemClickListener;}
    @Override
    public int getItemCount() {
        // There is no null check and no header row: the list passed in must be non-null, and each
        // item is one row.
        return mObjList.size();
    }

    //自定义
    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up by id in industry_adapter; onclick carries the tap listener.
         */
        private RoundImageView bitmap;
        private TextView title;
        private TextView info;
        private LinearLayout onclick;
        public ViewHolder(View itemView) {
            super(itemView);
            bitmap = itemView.findViewById(R.id.bitmap);
            title = itemView.findViewById(R.id.title);
            info = itemView.findViewById(R.id.info);
            onclick = itemView.findViewById(R.id.onclick);
        }
    }
}
