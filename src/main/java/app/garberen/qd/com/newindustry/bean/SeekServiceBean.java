/*
 * Models the service provider list as entries that each pair a list of provider records with a
 * list of service records. Provider records hold names, place names, phone, info, image and the
 * isPromotion and isMarket strings. Service records hold an id, title, budget, hit count, other1
 * and an image string. Both inner record classes start with lower-case letters and share their
 * names with the Data fields that hold them. Every value is a string that is stored and returned
 * unchanged, so counts and flags need parsing and null checks before use.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the service provider list: per entry the provider (organizationInfo) and its services
 * (orderListInfo).
 */
public class SeekServiceBean implements Serializable {
    /**
     * data is null until it is set, and the getter returns this same list, so changes made through
     * it reach the bean.
     */
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * The field organizationInfo has type List<organizationInfo>, so the same word names both
         * the field and the inner class. Java keeps them apart because fields and types are
         * resolved in separate namespaces, and the same holds for orderListInfo.
         */
        List<organizationInfo> organizationInfo;
        List<orderListInfo> orderListInfo;

        public List<organizationInfo> getOrganizationInfo() {
            return organizationInfo;
        }

        public void setOrganizationInfo(List<organizationInfo> organizationInfo) {
            this.organizationInfo = organizationInfo;
        }

        public List<orderListInfo> getOrderListInfo() {
            return orderListInfo;
        }

        public void setOrderListInfo(List<orderListInfo> orderListInfo) {
            this.orderListInfo = orderListInfo;
        }
    }

    /**
     * organizationInfo is a non-static inner class, so each record holds a reference to its
     * enclosing SeekServiceBean, and serializing a record also writes that bean.
     */
    public class organizationInfo implements Serializable {
        String businesslicense;
        String organizationName;
        String otherA;
        String userid;
        String userType;
        /**
         * This class uses proName where MessageBean.Data has provinceName beside the same cityName
         * and districtName. Code that copies a record between them must map that one field by
         * hand.
         */
        String proName;
        String cityName;
        String info;
        String phone;
        String districtName;
        String name;
        String img;
        String otherB;
        /**
         * isPromotion and isMarket are strings, not booleans. They read null when unset, so a call
         * on the value itself, such as getIsMarket().equals(x), throws NullPointerException in
         * that case.
         */
        String isPromotion;
        String isMarket;

        public String getBusinesslicense() {
            return businesslicense;
        }

        public void setBusinesslicense(String businesslicense) {
            this.businesslicense = businesslicense;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getOtherA() {
            return otherA;
        }

        public void setOtherA(String otherA) {
            this.otherA = otherA;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getOtherB() {
            return otherB;
        }

        public void setOtherB(String otherB) {
            this.otherB = otherB;
        }

        public String getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(String isPromotion) {
            this.isPromotion = isPromotion;
        }

        public String getIsMarket() {
            return isMarket;
        }

        public void setIsMarket(String isMarket) {
            this.isMarket = isMarket;
        }
    }

    /**
     * These records carry a subset of ReceptionBean.OrderInfoObject's fields under the same names:
     * id, hitsCount, title, budget, other1 and publicityImg. The classes are still unrelated
     * types, so converting between them means copying each field.
     */
    public class orderListInfo implements Serializable {
        String id;
        /**
         * hitsCount is text, as in ReceptionBean, so arithmetic on it needs parsing first and
         * fails on null.
         */
        String hitsCount;
        String title;
        String budget;
        String other1;
        String publicityImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHitsCount() {
            return hitsCount;
        }

        public void setHitsCount(String hitsCount) {
            this.hitsCount = hitsCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getOther1() {
            return other1;
        }

        public void setOther1(String other1) {
            this.other1 = other1;
        }

        public String getPublicityImg() {
            return publicityImg;
        }

        public void setPublicityImg(String publicityImg) {
            this.publicityImg = publicityImg;
        }
    }
}
