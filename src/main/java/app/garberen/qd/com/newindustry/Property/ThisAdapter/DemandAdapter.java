/*
 * Binds demand applications from a list of PK_Bean.Data into docking_demand_layout rows, showing
 * the applicant, demand type, project, application date and a coloured status badge. A tap on a
 * row goes to the listener set through setOnItemClickListener, together with the whole list and
 * the row position. The caller owns the list and must notify the adapter after changing it.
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

import java.util.List;

public class DemandAdapter extends RecyclerView.Adapter<DemandAdapter.viewHolder> {
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Set through setOnitemLongClick; onBindViewHolder attaches no long-click handler.
     */
    private OnitemLongClick onitemLongClick;
    private List<PK_Bean.Data> mObjList;
    public DemandAdapter(List<PK_Bean.Data> mObjList) {
        this.mObjList = mObjList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.docking_demand_layout, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {
        // The listener is read when the tap happens, not at bind time, so a listener set after
        // binding still receives taps, along with the list and the position bound to this row.
        viewHolder.onclick.setOnClickListener(v -> {
            if(onItemClickListener != null){
                onItemClickListener.OnItemClick(v,mObjList,i);
            }
        });
        viewHolder.username.setText("申请人："+mObjList.get(i).getOther2());
        viewHolder.title.setText("需求类型："+mObjList.get(i).getRequType());
        viewHolder.tip.setText("申请项目："+mObjList.get(i).getPROJECTNAME());
        // Only the first ten characters of PayTime are shown.
        viewHolder.time.setText("申请时间："+mObjList.get(i).getPayTime().substring(0,10));
        // "0" is pending in orange, "1" viewed in blue and "2" docked in green; any other status
        // leaves the badge's colour, background and text as they already were.
        switch (mObjList.get(i).getOrderStatus()){
            case "0":
                // 待处理
                viewHolder.ispass.setTextColor(Color.parseColor("#F88E40"));
                viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg1);
                viewHolder.ispass.setText("待处理");
                break;
            case "2":
                // 已对接
                viewHolder.ispass.setTextColor(Color.parseColor("#47BA25"));
                viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg_5);
                viewHolder.ispass.setText("已对接");
                break;
            case  "1":
                // 已查看
                viewHolder.ispass.setTextColor(Color.parseColor("#4192F2"));
                viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg3);
                viewHolder.ispass.setText("已查看");
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mObjList.size();
    }
    /**
     * Holds the demand row's views, using the same ids as CollectAdapter's demand holder.
     */
    class viewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView tip;
        TextView time;
        TextView ispass;
        TextView username;
        LinearLayout onclick;
        public viewHolder(View itemView) {
            super(itemView);
            onclick = itemView.findViewById(R.id.isMargin);
            title = itemView.findViewById(R.id.Title1);
            tip = itemView.findViewById(R.id.Tips1);
            time = itemView.findViewById(R.id.Time1);
            ispass = itemView.findViewById(R.id.ispass);
            username = itemView.findViewById(R.id.username);
        }
    }
    /**
     * Receives the tapped view, the adapter's full list and the tapped position, so the caller can
     * look up the entry itself.
     */
    public interface  OnItemClickListener{
        public void OnItemClick(View view, List<PK_Bean.Data> mObjList,int pos);
    }
    /**
     * Callback shape for long presses, given the list and the position.
     */
    public interface OnitemLongClick{
        public void lonitemclick( List<PK_Bean.Data> list,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public void setOnitemLongClick(OnitemLongClick onitemLongClick){
        this.onitemLongClick=onitemLongClick;
    }

}
