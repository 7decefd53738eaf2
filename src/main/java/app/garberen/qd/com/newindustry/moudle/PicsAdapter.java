/*
 * Adapter for a RecyclerView that loads each string in its list into an ImageView with Universal
 * Image Loader. When the adapter was built with a Context, a tap opens ImageZoom on that image
 * along with the whole list. A long press passes the list and position to the registered
 * onitemLongClick.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import com.liji.imagezoom.util.ImageZoom;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PicsAdapter extends RecyclerView.Adapter<PicsAdapter.ViewHolder> {
    private List<String> list;
    private onitemLongClick onitemLongClick;
    private Context context;
    public PicsAdapter(List<String> list) {
        this.list = list;
    }
    /**
     * The Context must be an Activity because the tap handler casts it. With the one-argument
     * constructor, no tap handler is set.
     */
    public PicsAdapter(List<String> list,Context context) {
        this.list = list;
        this.context=context;
    }
    /**
     * Removes the item from the very list the caller passed in. notifyDataSetChanged then rebinds
     * every row, so the positions captured in the listeners stay correct after the shift.
     */
    public void del(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setOnitemLongClick(onitemLongClick onitemLongClick) {
        this.onitemLongClick = onitemLongClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_drag, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The listeners capture the bind-time position i, which stays right only because del
        // rebinds all rows.
        ImageLoader.getInstance().displayImage(list.get(i),viewHolder.imTag);
        if(context!=null){
            viewHolder.imTag.setOnClickListener(v -> {
                    ((Activity)context).runOnUiThread(()->ImageZoom.show(context,list.get(i),list));
            });
        }
        viewHolder.imTag.setOnLongClickListener(v -> {
            if (onitemLongClick != null) {
                onitemLongClick.itemLongClick(list,i);
            }
            // Returning true consumes the long press so that it is not also handled as a click.
            return true;
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imTag;
        public ViewHolder(View itemView) {
            super(itemView);
            imTag=itemView.findViewById(R.id.im_tag);
        }
    }
    public interface onitemLongClick {
        void itemLongClick(List<String>list,int p);
    }
}
