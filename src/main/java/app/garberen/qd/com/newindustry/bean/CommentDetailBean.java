/*
 * Holds one comment's text, author name, author id, logo string and creation date, plus the list
 * of replies beneath it. Values are set either one field at a time through the setters or all at
 * once by the four-argument constructor. Nothing is checked or computed.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of a dynamic, with the replies under it.
 */
public class CommentDetailBean implements Serializable {
    String id;
    String userName;
    String userId;
    /**
     * The getter returns this same list and the setter stores the caller's list as given. Adding a
     * reply through either reference therefore shows up through the other.
     */
    List<ReplyDetailBean> replyList;
    String content;
    String createDate;
    String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public CommentDetailBean() {
    }

    /**
     * A comment made on this device, shown at once before the server has stored it.
     */
    public CommentDetailBean(String userName, String content, String createDate, String logo) {
        // id, userId and replyList stay null here. getReplyList returns null for a comment built
        // this way until setReplyList is called, so callers must create the list before adding a
        // reply.
        this.userName = userName;
        this.content = content;
        this.createDate = createDate;
        this.logo = logo;
    }
}
