package app.garberen.qd.com.newindustry.tree.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a tree of FileBeans in a ListView: only entries whose parents are open are rows. A tap on
 * an entry with children opens or closes it; every tap is then reported to the listener.
 */
public abstract class TreeListViewAdapter<T extends FileBean> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    /**
     * All nodes in tree order: each parent followed by its children, in the order given.
     */
    private final List<Node> mAllNodes = new ArrayList<>();
    private final List<Node> mVisibleNodes = new ArrayList<>();
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * Builds the tree from datas (parents are found by id, in any order) and opens the levels
     * below defaultExpandLevel.
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        Map<Integer, Node> byId = new HashMap<>();
        List<Node> nodes = new ArrayList<>();
        for (T data : datas) {
            Node node = new Node(data.getId(), data.getpId(), data.getLabel());
            byId.put(node.getId(), node);
            nodes.add(node);
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            Node parent = byId.get(node.getpId());
            if (parent != null && parent != node) {
                node.setParent(parent);
                parent.getChildren().add(node);
            } else {
                roots.add(node);
            }
        }
        for (Node root : roots) {
            addInOrder(root, defaultExpandLevel);
        }
        filterVisible();
        mTree.setOnItemClickListener((parent, view, position, id) -> {
            Node node = mVisibleNodes.get(position);
            if (!node.isLeaf()) {
                node.setExpand(!node.isExpand());
                filterVisible();
                notifyDataSetChanged();
            }
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    private void addInOrder(Node node, int defaultExpandLevel) {
        mAllNodes.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addInOrder(child, defaultExpandLevel);
        }
    }

    private void filterVisible() {
        mVisibleNodes.clear();
        for (Node node : mAllNodes) {
            if (node.isVisible()) {
                mVisibleNodes.add(node);
            }
        }
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Indents each row by its depth.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mVisibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        int indent = (int) (node.getLevel() * 30 * mContext.getResources().getDisplayMetrics().density);
        convertView.setPadding(indent, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
