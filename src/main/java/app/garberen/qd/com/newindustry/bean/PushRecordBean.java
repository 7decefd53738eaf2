/*
 * Nests a count string and a list of mList rows inside one Data object. Each row keeps a user id,
 * an order id and a time, all as text. The count is not derived from the list, so nothing keeps
 * the two in step.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the push record list: data.count and data.list (mList rows: user, order and time).
 */
public class PushRecordBean implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * mList is a non-static inner class whose name starts with a lower-case letter, so outside
     * code refers to it as PushRecordBean.mList. Each instance holds a reference to its enclosing
     * bean.
     */
    public class mList implements Serializable {
        String userid;
        String addTime;
        String orderId;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    public class Data implements Serializable {
        List<mList> list;
        String count;

        public List<mList> getList() {
            return list;
        }

        public void setList(List<mList> list) {
            this.list = list;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
