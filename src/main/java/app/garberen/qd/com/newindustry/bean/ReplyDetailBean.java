package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One reply to a comment.
 */
public class ReplyDetailBean implements Serializable {
    String userName;
    String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ReplyDetailBean() {
    }

    /**
     * A reply made on this device, shown at once under its comment.
     */
    public ReplyDetailBean(String userName, String content) {
        this.userName = userName;
        this.content = content;
    }
}
