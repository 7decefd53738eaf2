/*
 * Binds each map of the list to one row and caches the row's three views in a ViewHolder kept in
 * its tag, so recycled rows skip the lookups. The list is read on every call, so the rows match
 * whatever it holds at the last notify.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import app.garberen.qd.com.newindustry.R;

/**
 * Rows of the regional service lists (maps from JsonTools.RegionalServices): picture ("img", a
 * full address), title ("other1") and detail text. The screens fill the same list later and
 * notify the adapter.
 */
public class RegionalServiceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Keys read per row are "other1" for the title, "detail" for the text and "img" for the
     * picture. A missing text key shows as empty text.
     */
    private final List<HashMap<String, String>> list;

    public RegionalServiceAdapter(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, because no key of the maps is used as an id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent but not attached to it, so the item layout's own size
            // parameters apply inside the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.regional_service_item, parent, false);
            holder = new ViewHolder();
            holder.img = convertView.findViewById(R.id.regional_service_img);
            holder.title = convertView.findViewById(R.id.regional_service_title);
            holder.detail = convertView.findViewById(R.id.regional_service_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> map = list.get(position);
        holder.title.setText(map.get("other1"));
        holder.detail.setText(map.get("detail"));
        String img = map.get("img");
        // A null or empty address falls back to the default picture. Setting it explicitly also
        // clears the picture a recycled row showed for an earlier item.
        if (img != null && !img.isEmpty()) {
            ImageLoader.getInstance().displayImage(img, holder.img);
        } else {
            holder.img.setImageResource(R.drawable.defaulthead_image);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView img;
        TextView title;
        TextView detail;
    }
}
