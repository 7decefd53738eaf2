package app.garberen.qd.com.newindustry.tree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A FileBean placed in the tree: its parent, children, depth and whether it is open.
 */
public class Node {
    private final int id;
    private final int pId;
    private final String name;
    private Node parent;
    private final List<Node> children = new ArrayList<>();
    private boolean expand;

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Closing a node also closes everything below it.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /**
     * 0 for a top entry, one more for each parent above.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * Shown when every parent above is open.
     */
    public boolean isVisible() {
        return parent == null || (parent.isExpand() && parent.isVisible());
    }
}
