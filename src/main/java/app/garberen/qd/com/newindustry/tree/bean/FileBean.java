package app.garberen.qd.com.newindustry.tree.bean;

/**
 * One entry of a menu tree: its id, the id of its parent (0 for a top entry) and its label.
 */
public class FileBean {
    private final int id;
    private final int pId;
    private final String label;

    public FileBean(int id, int pId, String label) {
        this.id = id;
        this.pId = pId;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getLabel() {
        return label;
    }
}
