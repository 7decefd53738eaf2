/*
 * Collects request parameters in one object that gson turns into JSON. Gson reads the fields
 * directly and names each key exactly as the field is spelled. One class serves many requests, so
 * a screen sets only what its call needs. The accessors below do no checking or conversion. Every
 * field is non-transient, so all of them also travel when the object is passed as a Serializable.
 */
package app.garberen.qd.com.newindustry.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that screens fill and gson turns into JSON (paging, filters and release fields).
 * Only the fields a screen sets are sent; unset ones stay null and gson leaves them out.
 */
public class TestJsonToString implements Serializable {
    /**
     * userid and userId are separate fields and become two distinct JSON keys; setting one does
     * not fill the other.
     */
    String userid;
    /**
     * Being an int, page is never null and is always sent, as 0 when no screen sets it.
     */
    int page;
    String number;
    String type;
    String projectType;
    String title;
    String pid;
    String sid;
    String cid;
    String address;
    String people;
    String phone;
    /**
     * unitPrice and money are Strings, so amounts go out as JSON strings exactly as typed, with no
     * number formatting or check.
     */
    String unitPrice;
    String money;
    String area;
    String userType;
    String cooperationfProject;
    String info;
    String advantage;
    String let;
    String policy;
    /**
     * Each image field is a String kept beside the text field with the same stem (info and
     * infoImg, advantage and advantageImg, let and letImg, policy and policyImg), and both go out
     * under those names.
     */
    String infoImg;
    String advantageImg;
    String letImg;
    String policyImg;
    String dataSource;
    String detail;
    String verification;
    /**
     * id, projectId, puid and attenUserId are separate strings with no link between them in this
     * class; setting one leaves the others null.
     */
    String id;
    String attenUserId;
    /**
     * Like page, audit and oneselfProject are ints, so they are always present in the JSON, with 0
     * whenever a screen leaves them unset.
     */
    int audit;
    String userId;
    String puid;
    String tuiType;
    int oneselfProject;
    String projectId;

    /**
     * The getters and setters are plain field access. Gson does not call them, so logic added here
     * would not change the JSON.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPage() {
        return page;
    }

    /**
     * Any int is accepted, including 0 or negative values; no range is enforced here.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCooperationfProject() {
        return cooperationfProject;
    }

    public void setCooperationfProject(String cooperationfProject) {
        this.cooperationfProject = cooperationfProject;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getLet() {
        return let;
    }

    public void setLet(String let) {
        this.let = let;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getInfoImg() {
        return infoImg;
    }

    public void setInfoImg(String infoImg) {
        this.infoImg = infoImg;
    }

    public String getAdvantageImg() {
        return advantageImg;
    }

    public void setAdvantageImg(String advantageImg) {
        this.advantageImg = advantageImg;
    }

    public String getLetImg() {
        return letImg;
    }

    public void setLetImg(String letImg) {
        this.letImg = letImg;
    }

    public String getPolicyImg() {
        return policyImg;
    }

    public void setPolicyImg(String policyImg) {
        this.policyImg = policyImg;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttenUserId() {
        return attenUserId;
    }

    public void setAttenUserId(String attenUserId) {
        this.attenUserId = attenUserId;
    }

    public int getAudit() {
        return audit;
    }

    /**
     * Calling setAudit(0) and never calling it produce the same JSON.
     */
    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getTuiType() {
        return tuiType;
    }

    public void setTuiType(String tuiType) {
        this.tuiType = tuiType;
    }

    public int getOneselfProject() {
        return oneselfProject;
    }

    public void setOneselfProject(int oneselfProject) {
        this.oneselfProject = oneselfProject;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
