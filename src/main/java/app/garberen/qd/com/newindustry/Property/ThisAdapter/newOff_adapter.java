/*
 * Binds PK_Bean.WorkList listings to cards with a type icon and label, capacity text, an address,
 * a price line and a nested vertical list of the listing's images. The type passed to the
 * constructor picks the pricing mode. Mode 1 shows an hourly price with an optional struck-through
 * original price, mode 2 shows a monthly price, and other values leave the price views as they
 * were. The nested list is rebuilt on every bind with a SpaceAdapter that receives the split URLs,
 * the stored context and the shared pics list. A click passes the listing object and its position
 * to an optional listener.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.SpaceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class newOff_adapter  extends RecyclerView.Adapter<newOff_adapter.ViewHolder> {

    public void setOnItemClickListener(newOff_adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private newOff_adapter.OnItemClickListener onItemClickListener;
    /**
     * Pricing mode read in onBindViewHolder: 1 is hourly and 2 is monthly.
     */
    private int type;
    public interface OnItemClickListener {
        void OnItemClick(View view, PK_Bean.WorkList obj, int pos);
    }
    private List<PK_Bean.WorkList> RowList;
    /**
     * Passed unchanged to every nested SpaceAdapter.
     */
    private List<String> pics;

    /**
     * Used for the nested lists' layout managers and adapters rather than the parent view's
     * context.
     */
    private Context context;

    public newOff_adapter(List<PK_Bean.WorkList> rowList, int type, Context applicationContext, List<String> pics) {
        this.RowList = rowList;
        this.type = type;
        this.context = applicationContext ;
        this.pics=pics;
    }

    @Override
    public newOff_adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new newOff_adapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.work_adapter, viewGroup
                ,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final newOff_adapter.ViewHolder viewHolder, int i) {
        PK_Bean.WorkList model = RowList.get(i);

        if (model!= null) {
            String images = model.getIMAGEURL();
            if (images != null && !"".equals(images)) {
                // The split is copied into an ArrayList for SpaceAdapter; a value made only of
                // commas splits into an empty list, and the nested list then keeps its earlier
                // visibility.
                ArrayList<String> listUrl = new ArrayList<>(Arrays.asList(images.split(",")));
                if (listUrl.size() > 0) {
                    viewHolder.recyclerView.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are set on every bind, replacing those left
                    // by any earlier row shown in this holder.
                    viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                    viewHolder.recyclerView.setHasFixedSize(true);
                    viewHolder.recyclerView.setNestedScrollingEnabled(false);
                    SpaceAdapter adapter = new SpaceAdapter(listUrl, context,pics);
                    viewHolder.recyclerView.setAdapter(adapter);

                }
            } else {
                viewHolder.recyclerView.setVisibility(View.GONE);
            }
            // Fallback text shown when CAPACITY is null.
            String priced="一个月中介费";

            if (model.getCAPACITY()!=null){
                priced=model.getCAPACITY();
            }
            viewHolder.Cap.setText(priced);
            viewHolder.detail.setVisibility(View.VISIBLE);
            viewHolder.detail.setText(model.getDETAILEDADDRESS() != null ? model.getDETAILEDADDRESS() : "");


            // Codes 1&1 and 1&2 share the park icon and label, while 2&0 and 3&0 each have their
            // own; an unknown non-null code leaves the icon and label from the holder's previous
            // bind.
            if (model.getWORKTYPE() != null) {
                switch (model.getWORKTYPE()) {
                    case "1&1":
                        viewHolder.avatar.setImageResource(R.mipmap.icon_yq);
                        viewHolder.count.setText("园区载体");
                        break;
                    case "1&2":
                        viewHolder.avatar.setImageResource(R.mipmap.icon_yq);
                        viewHolder.count.setText("园区载体");
                        break;
                    case "2&0":
                        viewHolder.avatar.setImageResource(R.mipmap.icon_cf);
                        viewHolder.count.setText("厂房房源");
                        break;
                    case "3&0":
                        viewHolder.avatar.setImageResource(R.mipmap.icon_bangong);
                        viewHolder.count.setText("办公房源");
                        break;

                }
            } else {
                viewHolder.avatar.setImageResource(R.mipmap.no_message);
                viewHolder.count.setText("没有相应类型");

            }
            switch (type) {
                case 1://hcurrent

                    if (model.getHCURRENTPRICE()!=null){
                        viewHolder.nowMoney.setText("￥" + model.getHCURRENTPRICE()+"/小时");

                    }
                    if (model.getHORIGINALPRICE()!=null){
                        String old_money=model.getHORIGINALPRICE();
                        // An original price of 0.00 is treated as 1, and 1 means there is no
                        // separate original price, so the struck-through line is hidden. For
                        // example, an original price of 50.00 with a current price of 30.00 shows
                        // 优惠价￥30.00/小时 next to 原价￥50.00/小时 crossed out.
                        if ("0.00".equals(old_money)){
                            old_money="1";
                        }
                        if ("1".equals(old_money)){
                            viewHolder.Line.setVisibility(View.GONE);
                        }else {
                            viewHolder.Line.setVisibility(View.VISIBLE);
                            if (model.getHCURRENTPRICE()!=null){
                                viewHolder.nowMoney.setText("优惠价￥"+model.getHCURRENTPRICE()+"/小时");
                            }
                            viewHolder.oldMoney.setText("原价￥" + old_money+"/小时");
                            // The strike-through is applied through the flags of the view's Paint.
                            viewHolder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }else {
                        viewHolder.Line.setVisibility(View.GONE);
                    }
                    break;
                // Monthly mode does not touch Line, so Line keeps whatever visibility the layout
                // or a previous bind gave it.
                case 2://dcurrent

                    if (model.getDCURRENTPRICE()!=null){
                        viewHolder.nowMoney.setText("￥" + model.getDCURRENTPRICE()+"元/月");

                    }
                    break;
            }

            viewHolder.ej.setVisibility(View.VISIBLE);
            viewHolder.GridViewOnClick.setOnClickListener(v -> {
                if (onItemClickListener!= null) {
                    // The captured model is the bound object itself, so the listener receives the
                    // listing and not only its index.
                    onItemClickListener.OnItemClick(v,model,i);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return RowList.size();
    }



    /**
     * Caches the card's views once per holder; avatar is the view with the id bitmap, and Line is
     * the original-price row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar,ej;
        private TextView count,Cap, nowMoney, oldMoney,detail;
        private LinearLayout GridViewOnClick;
        private RelativeLayout Line;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.bitmap);
            count = itemView.findViewById(R.id.count);
            Cap = itemView.findViewById(R.id.Cap);
            nowMoney = itemView.findViewById(R.id.nowMoney);
            oldMoney = itemView.findViewById(R.id.oldMoney);
            Line = itemView.findViewById(R.id.oldLine);
            GridViewOnClick = (LinearLayout) itemView.findViewById(R.id.GridViewOnClick);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            ej=itemView.findViewById(R.id.enjoy);
            detail=itemView.findViewById(R.id.detail);

        }
    }
}
