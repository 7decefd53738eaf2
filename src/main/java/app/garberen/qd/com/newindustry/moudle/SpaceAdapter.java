/*
 * Shows one workspace's picture addresses as RecyclerView cells loaded through Universal Image
 * Loader and wires each cell to the zoom viewer. The cell count and the images come from list;
 * pics only changes which pictures the viewer pages through.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.liji.imagezoom.util.ImageZoom;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.garberen.qd.com.newindustry.R;

/**
 * Pictures of one workspace inside a space-card listing. A tap opens the zoom viewer on the tapped
 * picture, paging through pics (all pictures of the listing) or, when that is null, this
 * workspace's own list.
 */
public class SpaceAdapter extends RecyclerView.Adapter<SpaceAdapter.ViewHolder> {
    private final List<String> list;
    private final Context context;
    private final List<String> pics;

    public SpaceAdapter(List<String> list, Context context, List<String> pics) {
        this.list = list;
        this.context = context;
        this.pics = pics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_space_drag, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The address is captured on each bind and the click listener is replaced each time, so a
        // recycled holder opens the picture it now shows rather than the one it showed before.
        final String url = list.get(i);
        ImageLoader.getInstance().displayImage(url, viewHolder.image);
        // With pics set, the viewer can page past this workspace into the rest of the listing.
        // With pics null, it pages through list alone.
        viewHolder.image.setOnClickListener(v -> ImageZoom.show(context, url, pics != null ? pics : list));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.im_space);
        }
    }
}
