/*
 * Holds the order list of one type and converts an entry into the shape the details screens read.
 * detail() copies an entry through Gson: it serialises the entry, replaces the single orderInfo
 * object by a one-element array and parses the tree as ReceptionBean.Data. The conversion goes by
 * JSON field names, so renaming a field here or in ReceptionBean.Data drops that value from the
 * result without any error.
 */
package app.garberen.qd.com.newindustry.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Reply of the order list of one type: per entry the order (orderInfo) and its type chain
 * (relationInfo).
 */
public class TypeReceptionBean implements Serializable {
    /**
     * Entries in reply order; null until setData runs.
     */
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable {
        OrderInfoObject orderInfo;
        /**
         * Type chain of this order, each link an orderTypeId with its name.
         */
        List<RelationInfo> relationInfo;

        public OrderInfoObject getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoObject orderInfo) {
            this.orderInfo = orderInfo;
        }

        public List<RelationInfo> getRelationInfo() {
            return relationInfo;
        }

        public void setRelationInfo(List<RelationInfo> relationInfo) {
            this.relationInfo = relationInfo;
        }

        /**
         * This row as the order details screens read it (ReceptionBean.Data): its order as
         * orderInfo's one entry.
         */
        public ReceptionBean.Data detail() {
            // A Gson with default settings: field names are used as written and null fields are
            // left out of the tree.
            Gson gson = new Gson();
            // In this tree orderInfo is a nested object and relationInfo an array of objects with
            // orderTypeId and name.
            JsonObject json = gson.toJsonTree(this).getAsJsonObject();
            // Overwrites the orderInfo member with a one-element array holding the same order,
            // e.g. {"orderInfo":{"id":"7"}} becomes {"orderInfo":[{"id":"7"}]}; a null orderInfo
            // gives [null].
            json.add("orderInfo", gson.toJsonTree(Collections.singletonList(orderInfo)));
            // Gson skips tree members that ReceptionBean.Data has no field for, and fields of it
            // that the tree lacks keep their defaults.
            return gson.fromJson(json, ReceptionBean.Data.class);
        }
    }

    /**
     * The order as the list sends it; every value is text except isPass.
     */
    public class OrderInfoObject implements Serializable {
        String title;
        String addTime;
        String detail;
        String userid;
        String id;
        String phone;
        String people;
        String budget;
        String shen;
        String shi;
        String qu;
        String other2;
        String other1;
        String hitsCount;
        /**
         * An int, so an absent value reads 0, the same as an explicit 0.
         */
        int isPass;
        /**
         * remark has no accessor here but still reaches detail()'s result, because Gson copies
         * fields directly rather than through getters.
         */
        String remark; // read by OrderDetails for a refused order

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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOther2() {
            return other2;
        }

        public void setOther2(String other2) {
            this.other2 = other2;
        }

        public String getOther1() {
            return other1;
        }

        public void setOther1(String other1) {
            this.other1 = other1;
        }

        public String getHitsCount() {
            return hitsCount;
        }

        public void setHitsCount(String hitsCount) {
            this.hitsCount = hitsCount;
        }

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }
    }

    /**
     * One link of the type chain; both values are text.
     */
    public class RelationInfo implements Serializable {
        String orderTypeId;
        String name;

        public String getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(String orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
