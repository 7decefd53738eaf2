package app.garberen.qd.com.newindustry.util;

/**
 * EventBus message between the project preview screens: refresh holds the position of an edited
 * item (the list reloads), delete the position of a removed one. Only one of them is set.
 */
public class MessageWrap {
    private String refresh;
    private String delete;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }
}
