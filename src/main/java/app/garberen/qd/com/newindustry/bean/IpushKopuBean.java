/*
 * Models the pushed-orders list as a total count beside a list of entries. Each entry pairs a list
 * of order records with a list of named type levels. count is text and is independent of data, and
 * nothing here ties count to the size of data. Every value is stored and returned exactly as set.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the pushed orders list: the count and, per entry, the order (orderInfo) and its type
 * chain (relationInfo).
 */
public class IpushKopuBean implements Serializable {
    List<Data> data;
    String count;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * orderInfo is a list, so one entry can hold zero, one or several orders. Either list is null
     * if it was never set, so check before indexing.
     */
    public class Data implements Serializable {
        List<RelationInfo> relationInfo;
        List<OrderInfoObject> orderInfo;

        public List<RelationInfo> getRelationInfo() {
            return relationInfo;
        }

        public void setRelationInfo(List<RelationInfo> relationInfo) {
            this.relationInfo = relationInfo;
        }

        public List<OrderInfoObject> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(List<OrderInfoObject> orderInfo) {
            this.orderInfo = orderInfo;
        }
    }

    public class OrderInfoObject implements Serializable {
        /**
         * isPass is the only int in OrderInfoObject. It reads 0 when never set, and a reader
         * cannot tell that apart from a stored 0. Every other field reads null in that case.
         */
        int isPass;
        String title;
        String addTime;
        String phone;
        String people;
        String budget;
        /**
         * shen, shi and qu are three separate strings. Nothing here combines or checks them.
         */
        String shen;
        String shi;
        String qu;
        String detail;

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getShen() {
            return shen;
        }

        public void setShen(String shen) {
            this.shen = shen;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getQu() {
            return qu;
        }

        public void setQu(String qu) {
            this.qu = qu;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * This RelationInfo holds only a name, while ReceptionBean.RelationInfo also carries
     * orderTypeId. The two are distinct types, so a List of one cannot be assigned to a List of
     * the other. Like the other inner classes here, each instance holds a reference to its
     * enclosing IpushKopuBean.
     */
    public class RelationInfo implements Serializable {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
