/*
 * Holds only a list of ReplyDetailBean, the same element type as CommentDetailBean's replyList, so
 * a list can pass between them unchanged.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the replies of one comment.
 */
public class ReplyBean implements Serializable {
    List<ReplyDetailBean> data;

    public List<ReplyDetailBean> getData() {
        return data;
    }

    public void setData(List<ReplyDetailBean> data) {
        this.data = data;
    }
}
