/*
 * Shows a list of orders in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each row shows the creation time, the name, the first image and a status label with
 * a color chosen from ORDERSTATUS1. Clicks and long presses hand the whole list and the row's
 * bind-time index to optional listeners. del removes an entry from that same list object and then
 * rebinds all rows.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.graphics.Color;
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

public class CarrierAdapter extends RecyclerView.Adapter<CarrierAdapter.ViewHolder> {
    private List<PK_Bean.Data> mObjList;
    private OnitemLongClick onitemLongClick;
    private OnItemClickListener onItemClickListener;

    public CarrierAdapter(List<PK_Bean.Data> mObjList) {
        this.mObjList = mObjList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView bitmap;
        private TextView name;
        private TextView price;
        private TextView  orderTime;
        private TextView Type;
        private LinearLayout GridViewOnClick;
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            Type=(TextView) itemView.findViewById(R.id.Type);
            bitmap = (RoundImageView) itemView.findViewById(R.id.bitmap);
            orderTime=(TextView) itemView.findViewById(R.id.orderTime);
            price = (TextView) itemView.findViewById(R.id.price);
            GridViewOnClick=(LinearLayout)itemView.findViewById(R.id.GridViewOnClick);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CarrierAdapter.ViewHolder viewHolder, final int i) {
     PK_Bean.Data data= mObjList.get(i);
        // The creation time is shown in full after a fixed label prefix.
        viewHolder.orderTime.setText("下单时间: "+data.getCREATETIME());
        viewHolder.name.setText(data.getNAME());
        // IMAGEURL is split on commas and only the first URL is shown. A value with no comma is
        // used whole.
        String[] s=data.getIMAGEURL().split(",");
        String url=s[0];
        ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
        // A null status clears the label and sets its color, so a recycled row never keeps the
        // status of the row it showed before.
        if(data.getORDERSTATUS1()!=null){
            // Only the codes "0" and "3" to "10" have their own label. Any other string, such as
            // "1" or "2", gets the fallback label and color.
            switch (data.getORDERSTATUS1()){

                case "0":
                    viewHolder.Type.setText("待支付");
                    viewHolder.Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "3":
                    viewHolder.Type.setText("待载体确认");
                    viewHolder.Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "4":
                    viewHolder.Type.setText("待使用");
                    viewHolder.Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "5":
                    viewHolder.Type.setText("使用中");
                    viewHolder.Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "6":
                    viewHolder.Type.setText("已完成");
                    viewHolder.Type.setTextColor(Color.parseColor("#63B8FF"));
                    break;
                case "7":
                    viewHolder.Type.setText("待评价");
                    viewHolder.Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "8":
                    viewHolder.Type.setText("取消中");
                    viewHolder.Type.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case "9":
                    viewHolder.Type.setText("取消成功");
                    viewHolder.Type.setTextColor(Color.parseColor("#63B8FF"));
                    break;
                case "10":
                    viewHolder.Type.setText("未通过");
                    viewHolder.Type.setTextColor(Color.parseColor("#E8364F"));
                    break;
                default:
                    viewHolder.Type.setText("未知状态");
                    viewHolder.Type.setTextColor(Color.parseColor("#E8364F"));
                    break;
            }
        }else{
            viewHolder.Type.setText("");
            viewHolder.Type.setTextColor(Color.parseColor("#000000"));
        }
        // The lambda captures the index from bind time. This is why del and refresh call
        // notifyDataSetChanged, which rebinds every row so each listener gets its current index.
        viewHolder.GridViewOnClick.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v,mObjList,i);
            }
        });
        viewHolder.GridViewOnClick.setOnLongClickListener(v -> {
            if (onitemLongClick != null) {
                onitemLongClick.lonitemclick(mObjList,i);
            }
            // Returning true consumes the long press, so the click listener does not fire after
            // it.
            return true;
        });
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, List<PK_Bean.Data> mlist, int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so this refreshes the whole list and not only row i.
     */
    public void refresh(int i){
        notifyItemChanged(i);
        notifyDataSetChanged();

    }

    /**
     * Removes the entry from the list object passed to the constructor, so the caller's list
     * shrinks too. The full rebind after the removal animation updates the indices captured by the
     * row listeners.
     */
    public void del(int i){
        mObjList.remove(i);
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mObjList.size();
    }

    /**
     * Receives the whole list and the bind-time index of the row that was long-pressed.
     */
    public interface OnitemLongClick{
        void lonitemclick(List<PK_Bean.Data> mlist, int i);
    }
    public void setOnitemLongClick(OnitemLongClick onitemLongClick) {
        this.onitemLongClick = onitemLongClick;
    }

}
