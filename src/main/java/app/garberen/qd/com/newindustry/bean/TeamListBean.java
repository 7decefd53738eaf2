/*
 * Holds the parsed team list reply: an int code and a list of members, each member (Data) carrying
 * phone, user type, head image and its own list of Record entries with an add time and a ziuserid.
 * Fields are package-private with plain accessors and no defaults, so an absent list stays null
 * and an absent code reads 0. A caller walking members and then their records has to check both
 * levels for null.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the team/referral list: code and the members with their records.
 */
public class TeamListBean implements Serializable {
    /**
     * Members in reply order; null until setData runs.
     */
    List<Data> data;
    /**
     * An int, so a missing code cannot be told apart from a code of 0.
     */
    int code;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * One team member; as a non-static inner class it can only be created through an enclosing
     * TeamListBean instance.
     */
    public class Data implements Serializable {
        String phone;
        String userType;
        /**
         * This member's records; null until setRecord runs.
         */
        List<Record> record;
        String headImage;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    public class Record implements Serializable {
        /**
         * Kept as the text received; nothing here parses it into a date.
         */
        String addtime;
        String ziuserid;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getZiuserid() {
            return ziuserid;
        }

        public void setZiuserid(String ziuserid) {
            this.ziuserid = ziuserid;
        }
    }
}
