package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the comment list of a dynamic: data.list holds the comments with their replies.
 */
public class CommentBean implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        List<CommentDetailBean> list;

        public List<CommentDetailBean> getList() {
            return list;
        }

        public void setList(List<CommentDetailBean> list) {
            this.list = list;
        }
    }
}
