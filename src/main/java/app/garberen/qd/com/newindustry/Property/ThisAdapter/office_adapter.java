/*
 * Shows the work entries of the first element of the given list as rows. Each row gets a type icon
 * and label picked by WORKTYPE, a price line formatted by priceMode, and a nested three-column
 * grid of pictures built from a comma-separated IMAGEURL. Both getItemCount and onBindViewHolder
 * read RowList.get(0).getWorkList(), so row positions index that single work list. Clicks reach
 * the caller through the OnItemClickListener set with setOnItemClickListener.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class office_adapter extends RecyclerView.Adapter<office_adapter.ViewHolder>{
    private Context context;
    /**
     * Only element 0 is ever read; its work list supplies every row.
     */
    private List<PK_Bean.Data> RowList;
    /**
     * 1 selects the hourly prices and 2 the monthly current price; any other value leaves the
     * price views as they are.
     */
    private int priceMode;
    /**
     * The list is kept by reference, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    public office_adapter(List<PK_Bean.Data> rowList, int priceMode, Context applicationContext) {
        RowList=rowList;
        this.priceMode=priceMode;
        context = applicationContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.work_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final PK_Bean.WorkList mObj = RowList.get(0).getWorkList().get(i);
        if(mObj!=null) {
            if(mObj.getIMAGEURL()!=null&&!"".equals(mObj.getIMAGEURL())){
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // split drops trailing empty strings, so "a.jpg,b.jpg," gives two entries, while
                // "," gives none.
                List<String> picList = new ArrayList<String>(Arrays.asList(mObj.getIMAGEURL().split(",")));
                // This check matters for inputs such as ",", which pass the non-empty test but
                // split to an empty array.
                if(picList.size()>0) {
                    PicsAdapter adapter;
                    // A new layout manager and PicsAdapter are set on every bind because a
                    // recycled holder may have shown another entry's pictures.
                    viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    viewHolder.recyclerView.setHasFixedSize(true);
                    // Disabled so the inner grid scrolls with the outer list rather than on its
                    // own.
                    viewHolder.recyclerView.setNestedScrollingEnabled(false);
                    adapter = new PicsAdapter(picList, context);
                    viewHolder.recyclerView.setAdapter(adapter);
                }
            }else {
                    viewHolder.recyclerView.setVisibility(View.GONE);
            }
            if(mObj.getWORKTYPE()!=null) {
                // A non-null code outside these cases matches nothing, so the icon and label keep
                // what the holder last showed.
                switch (mObj.getWORKTYPE()) {
                    case "2&0": {
                        viewHolder.avatar.setImageResource(R.mipmap.icon_cf);
                        viewHolder.count.setText("厂房房源");
                        break;
                    }
                    case "3&0":
                        //办公
                        viewHolder.avatar.setImageResource(R.mipmap.icon_bangong);
                        viewHolder.count.setText("办公房源");
                        break;
                    case "1&2":
                    case "1&1":
                        //园区
                        viewHolder.avatar.setImageResource(R.mipmap.icon_yq);
                        viewHolder.count.setText("园区载体");
                        break;
                }
            }else{
                viewHolder.avatar.setImageResource(R.mipmap.no_message);
                viewHolder.count.setText("没有相应类型");
            }
            switch (priceMode) {
                case 1: {//小时单位
                    // The current price is written only when present; a null leaves the previous
                    // text in a reused holder.
                    if (mObj.getHCURRENTPRICE() != null) {
                        viewHolder.nowMoney.setText("现价￥" + mObj.getHCURRENTPRICE() + "/小时");
                    }
                    if (mObj.getHORIGINALPRICE() != null) {
                        // An original price of "0.00" is mapped to "1", and "1" hides the line, so
                        // both "0.00" and "1" hide it. For example, "120" shows "原价￥120/小时".
                        String price = "0.00".equals(mObj.getHORIGINALPRICE()) ? "1" : mObj.getHORIGINALPRICE();
                        if ("1".equals(price)) {
                            viewHolder.Line.setVisibility(View.GONE);
                        } else {
                            viewHolder.Line.setVisibility(View.VISIBLE);
                            viewHolder.oldMoney.setText("原价￥" + price+"/小时");
                        }
                    } else {
                        viewHolder.Line.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2: {//月单位
                    // Monthly mode touches only nowMoney; the original-price line keeps its last
                    // visibility.
                    if (mObj.getDCURRENTPRICE() != null) {
                        viewHolder.nowMoney.setText("现价￥" + mObj.getDCURRENTPRICE() + "元/月");
                    }
                    break;
                }
                default:
                    break;
            }

            // The lambda captures this binding's entry and position. The listener field is read at
            // click time, so a listener set after binding still receives clicks.
            viewHolder.GridViewOnClick.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, mObj, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so get(0) is never called on it.
        if(RowList.size()>0){
            return RowList.get(0).getWorkList().size();
        }else{
            return 0;
        }
    }

    /**
     * 条目布局的 ViewHolder
     * 这里绑定对应的条目布局文件中的控件
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView avatar;
        private TextView count,oldMoney,nowMoney;
        private RelativeLayout Line;
        private LinearLayout GridViewOnClick;
        private RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.bitmap);
            count = itemView.findViewById(R.id.count);
            nowMoney = itemView.findViewById(R.id.nowMoney);
            oldMoney = itemView.findViewById(R.id.oldMoney);
            // The container that holds the original price; hiding it hides the whole old-price
            // line.
            Line = itemView.findViewById(R.id.oldLine);
            GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
            recyclerView = itemView.findViewById(R.id.recyclerView);

        }
    }



    /**
     * Stays null until setOnItemClickListener is called; until then clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked view, the work entry, and the position it was bound at.
         */
        void OnItemClick(View v, PK_Bean.WorkList workList, int position);
    }
}
