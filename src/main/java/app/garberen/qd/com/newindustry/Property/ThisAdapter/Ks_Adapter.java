/*
 * Binds one aviewholder row per list item, showing its TITLE, DETAIL, REMARK, the first ten
 * characters of CREATETIME and the first image URL. Taps on a row go to the listener set with
 * setOnItemClickListener. refresh and del change or remove rows and then force a full rebind. A
 * long-press listener can be stored through setOnitemLongClick.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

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

public class Ks_Adapter extends RecyclerView.Adapter<Ks_Adapter.ViewHolder> {
    private List<PK_Bean.Data> mObjList;
    /**
     * Keeps the caller's list by reference, so del removes from it too.
     */
    public Ks_Adapter( List<PK_Bean.Data> mObjList) {
        this.mObjList = mObjList;
    }
    //自定义接口
    public interface OnitemLongClick{
        /**
         * Gets the whole list and a list index.
         */
        void lonitemclick(List<PK_Bean.Data> mObjList, int poiton);
    }
    private Ks_Adapter.OnitemLongClick onitemLongClick;

    public interface OnItemClickListener{
        void OnItemClick(View v,List<PK_Bean.Data> mObjList,int position);
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    @Override
    public Ks_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aviewholder,viewGroup,false);
        return new Ks_Adapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(Ks_Adapter.ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(mObjList.get(position).getTITLE());
        viewHolder.detail.setText(mObjList.get(position).getDETAIL());
        viewHolder.address.setText(mObjList.get(position).getREMARK());
        // CREATETIME must be non-null and at least ten characters long, or substring throws;
        // longer values are cut to their first ten characters.
        viewHolder.time.setText(mObjList.get(position).getCREATETIME().substring(0,10));
        // Only the first comma-separated URL is loaded. For an empty string the image view is
        // cleared.
        if(!"".equals(mObjList.get(position).getImageUrlList())) {
            String picUrl = mObjList.get(position).getImageUrlList().split(",")[0];
            ImageLoader.getInstance().displayImage(picUrl, viewHolder.bitmap);
        } else {
            // Cancelling first stops a load started by an earlier bind of this recycled holder
            // from filling the view after it has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.bitmap);
            viewHolder.bitmap.setImageDrawable(null);
        }
        viewHolder.onclick.setOnClickListener(v -> {
           if (onItemClickListener!=null){
               onItemClickListener.OnItemClick(v,mObjList,position);
           }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the one at position.
     */
    public void refresh(int position){
        notifyItemChanged(position);
        notifyDataSetChanged();
    }

    //自定义方法
    public void del(int position){
        // position is a list index; later items move down by one, and the full rebind lets each
        // row's click listener capture its new position.
        mObjList.remove(position);
        notifyItemRemoved(position);
        //刷新列表
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The list must be non-null; each item is one row.
        return mObjList.size();
    }

    //自定义
    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout onclick;
        TextView title;
        TextView detail;
        RoundImageView bitmap;
        TextView address;
        TextView time;
        public ViewHolder(View itemView) {
            super(itemView);
            onclick = itemView.findViewById(R.id.OnClick);
            title = itemView.findViewById(R.id.title);
            detail = itemView.findViewById(R.id.detail);
            bitmap = itemView.findViewById(R.id.bitmap);
            address = itemView.findViewById(R.id.address);
            time = itemView.findViewById(R.id.time);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnitemLongClick(OnitemLongClick onitemLongClick) {
        this.onitemLongClick = onitemLongClick;
    }
}
