/*
 * Shows PK_Bean.Data entries as rows with a project name, a requirement type, a date and a
 * review-status badge, using RecyclerView's inflate-then-bind cycle. The list given to the
 * constructor is held by reference and shared with the caller, and del removes from it and
 * refreshes the view. Click and long-click callbacks are optional and are registered through
 * setters. Each row's lambdas read the listener fields when the event fires, so rows bound before
 * a setter was called still reach the listener.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import java.util.List;

public class ReleaseAdapter extends RecyclerView.Adapter<ReleaseAdapter.ViewHolder> {
    /**
     * Held by reference and not copied; getItemCount reads its size, so changes made from outside
     * appear only after a notify call.
     */
    private List<PK_Bean.Data> mObjList;

    public ReleaseAdapter(List<PK_Bean.Data> mObjList) {
        this.mObjList = mObjList;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, List<PK_Bean.Data> mObjList, int pos);
    }

    public interface OnitemLongClick {
        void lonitemclick(List<PK_Bean.Data> Indexpressed, int pos);
    }

    /*用来删除list中的数据并更新*/
    public void del(int i) {
        // Removes from the shared list first so that getItemCount already returns the smaller size
        // when the notifications run; an index outside 0..size-1 throws from List.remove.
        mObjList.remove(i);
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }

    private ReleaseAdapter.OnItemClickListener onItemClickListener;
    private ReleaseAdapter.OnitemLongClick onitemLongClick;


    @Override
    public ReleaseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReleaseAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.releasedemand_layout,viewGroup
                ,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReleaseAdapter.ViewHolder viewHolder, final int i) {
        // The lambda captures i, the position at bind time, and passes the whole list with it so
        // the listener can look up the item itself.
        viewHolder.onclick.setOnClickListener(v -> {
            if (onItemClickListener!= null) {
                onItemClickListener.OnItemClick(v,mObjList,i);
            }
        });

        // Returning true consumes the long press even when no listener is set, so no plain click
        // follows it.
        viewHolder.onclick.setOnLongClickListener(v -> {
            if (null != onitemLongClick) {
                onitemLongClick.lonitemclick(mObjList, i);
            }
            return true;
        });

        viewHolder.title.setText(mObjList.get(i).getPROJECTNAME());
        viewHolder.tip.setText(mObjList.get(i).getRequType());
        // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss becomes
        // yyyy-MM-dd; APPLYTIME must be non-null and at least ten characters long, or this line
        // throws.
        viewHolder.time.setText(mObjList.get(i).getAPPLYTIME().substring(0, 10));

        // Each known status sets background, text and colour together; any other value leaves the
        // badge as the recycled holder last had it.
        switch (mObjList.get(i).getVERIFYSTATUS()) {//1 通过  2 不通过   3待审核
            case "1":
                viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg3);
                viewHolder.ispass.setText("已通过");
                viewHolder.ispass.setTextColor(Color.parseColor("#4192F2"));
                break;

            case "2":
                viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg2);
                viewHolder.ispass.setText("未通过");
                viewHolder.ispass.setTextColor(Color.parseColor("#E8364F"));
                break;
            case "3":
                viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg1);
                viewHolder.ispass.setText("待审核");
                viewHolder.ispass.setTextColor(Color.parseColor("#F88E40"));
                break;
            default:

                break;

        }

    }

    @Override
    public int getItemCount() {
        return mObjList.size();
    }


    public void setOnitemLongClick(ReleaseAdapter.OnitemLongClick onitemLongClick) {
        this.onitemLongClick = onitemLongClick;

    }

    public void setOnItemClickListener(ReleaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Looks up the row's views once at creation so that binding does not search the layout again;
     * onclick is the container that receives both kinds of click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout onclick;
        TextView title, tip, time, ispass;

        public ViewHolder(View itemView) {
            super(itemView);
            onclick = itemView.findViewById(R.id.isMargin);
            title = itemView.findViewById(R.id.Title1);
            tip = itemView.findViewById(R.id.Tips1);
            time = itemView.findViewById(R.id.Time1);
            ispass = itemView.findViewById(R.id.ispass);


        }
    }
}
