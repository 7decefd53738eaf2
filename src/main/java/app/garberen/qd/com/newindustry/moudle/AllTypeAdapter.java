/*
 * A RecyclerView adapter that shows each MessageBean.Data's name in a row. A tap on the row's
 * goNext layout is passed to one optional listener, together with the whole list and the bound
 * position.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;

import java.util.List;

/**
 * 所有分类adapter
 */
public class AllTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount and binding read its current size and contents.
     */
    private List<MessageBean.Data> mAllList;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public AllTypeAdapter(List<MessageBean.Data> listTypeAll) {
        this.mAllList = listTypeAll;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.type_item_layout, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        // The cast below assumes every holder comes from onCreateViewHolder, which only creates
        // viewHolder.
        MessageBean.Data data = mAllList.get(position1);
        viewHolder viewHolder = (viewHolder) holder;

        viewHolder.name.setText(data.getName());
        // position1 is captured at bind time. If items move without a rebind, the listener
        // receives the old position.
        viewHolder.goNext.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, mAllList, position1);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mAllList.size();
    }


    class viewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout goNext;

        public viewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            goNext = itemView.findViewById(R.id.goNext);
        }
    }

    /**
     * The listener gets the full list and the index, so it can read the tapped item itself.
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, List<MessageBean.Data> listSmallresult, int position);
    }
}
