/*
 * Builds one con_layout row for each PK_Bean.Data entry and looks up the row's name, image, order
 * time, price, type and money views once per holder. onBindViewHolder sets nothing, so every row
 * shows the layout's own contents and the row count follows the list size.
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

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ConsumptionAdapter extends RecyclerView.Adapter<ConsumptionAdapter.ViewHolder> {
    /**
     * The caller's list itself is kept; only its size is read.
     */
    private List<PK_Bean.Data> mObjList;
    public ConsumptionAdapter(List<PK_Bean.Data> mObjList) {
        this.mObjList=mObjList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.con_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return mObjList.size();
    }
    /**
     * Caches the con_layout child views so they are looked up once per holder rather than on each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private RoundImageView bitmap;
        private TextView orderTime;
        private TextView price;
        private TextView Type;
        private TextView money;
        private LinearLayout GridViewOnClick;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            bitmap = itemView.findViewById(R.id.bitmap);
            orderTime = itemView.findViewById(R.id.orderTime);
            price = itemView.findViewById(R.id.price);
            Type = itemView.findViewById(R.id.type);
            money = itemView.findViewById(R.id.money);
            GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
        }
    }
}
