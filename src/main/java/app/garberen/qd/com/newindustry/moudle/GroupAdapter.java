/*
 * Adapts a list of strings to single-text rows. Each row keeps a ViewHolder in its tag, so a
 * recycled row skips the findViewById lookup.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.garberen.qd.com.newindustry.R;

/**
 * Rows of plain texts for the filter and menu popups (group_item_view). The list is read on each
 * getView, so texts added after setAdapter show once the adapter is notified.
 */
public class GroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public GroupAdapter(Context context, List<String> list) {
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
        // Row ids are plain positions, since the list holds only strings with nothing else to
        // identify them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
            holder = new ViewHolder();
            holder.groupItem = convertView.findViewById(R.id.groupItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, including for reused rows, so a recycled row never keeps the text of
        // the row it showed before.
        holder.groupItem.setText(list.get(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView groupItem;
    }
}
