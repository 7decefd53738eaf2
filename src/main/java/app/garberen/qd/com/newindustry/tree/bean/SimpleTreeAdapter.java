/*
 * Supplies the row views for TreeListViewAdapter. The base class picks the visible node and
 * indents the row, while getConvertView only sets the marker and the name.
 */
package app.garberen.qd.com.newindustry.tree.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.garberen.qd.com.newindustry.R;

/**
 * Tree rows with the entry's name and, for entries with children, an open/closed marker.
 */
public class SimpleTreeAdapter<T extends FileBean> extends TreeListViewAdapter<T> {

    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and both branches below set the icon's visibility, so a reused row
        // never keeps an earlier node's marker.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.id_treenode_icon);
        TextView label = convertView.findViewById(R.id.id_treenode_label);
        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the icon's space, so the labels of leaves line up
            // with those of siblings that have children.
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(node.isExpand() ? R.drawable.tree_ex : R.drawable.tree_ec);
        }
        label.setText(node.getName());
        return convertView;
    }
}
