/*
 * Holds one order's full detail: a Data with the order's texts, image values, region ids and
 * status, plus relatedList entries naming each type the order belongs to. Every value except
 * isPass is text, so counts and amounts such as hitsCount or budget arrive as strings and a
 * missing isPass reads 0. Many field names match the form names that BaseGetData.uploadProject and
 * ChangeProject post, which ties each field to the argument that fills it on upload.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one order's detail (data) with its type chain (relatedList).
 */
public class orderDetailBean implements Serializable {
    /**
     * Type chain of the order; null until setRelatedList runs.
     */
    List<relatedList> relatedList;
    /**
     * The order itself; null until setData runs.
     */
    Data data;

    public List<relatedList> getRelatedList() {
        return relatedList;
    }

    public void setRelatedList(List<relatedList> relatedList) {
        this.relatedList = relatedList;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The type relatedList and the field of the same name coexist because Java keeps type and
     * field names apart; in List<relatedList> the name refers to this type.
     */
    public class relatedList implements Serializable {
        String name;
        String orderTypeId;
        /**
         * Ties each chain entry back to the order it belongs to.
         */
        String orderId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(String orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    public class Data implements Serializable {
        /**
         * uploadProject and ChangeProject post their bannerImg argument under this name.
         */
        String other1;
        /**
         * projectImg, teamImg, jshuImg and shicImg match the names those two methods post their
         * projectImg, teamImg, skillImg and marketImg arguments under.
         */
        String projectImg;
        String teamImg;
        String jshuImg;
        String shicImg;
        String title;
        String addTime;
        String phone;
        String people;
        /**
         * ReleaseUrlencoded posts its budget argument under this name, while uploadProject and
         * ChangeProject post theirs as messageCost.
         */
        String budget;
        /**
         * ReleaseUrlencoded posts its content argument under this name.
         */
        String detail;
        String shen;
        String shi;
        String qu;
        String userid;
        String hitsCount;
        /**
         * Filled from the demand1 argument of uploadProject and ChangeProject.
         */
        String projectDetail;
        /**
         * Text here, so passing it to a BaseGetData.JsongetData overload that takes an int orderId
         * needs Integer.parseInt first.
         */
        String id;
        /**
         * uploadProject and ChangeProject post their budget argument under this name.
         */
        String messageCost;
        /**
         * Posted from the isVIP argument on upload; NewIndentList sends a filter under the same
         * name.
         */
        String membershipProgram;
        /**
         * Posted from the type argument on upload; NewIndentList and PushShowList send a filter
         * under the same name.
         */
        String projectlibrary;
        /**
         * financialterms and groundcondition are posted from the two demand arguments that follow
         * budget in uploadProject and ChangeProject.
         */
        String financialterms;
        String groundcondition;
        /**
         * An int, so a missing value reads 0, the same as an explicit 0.
         */
        int isPass;
        /**
         * uploadProject and ChangeProject post their upFile argument under this name.
         */
        String standbyA;
        /**
         * teamDetail, jshuDetail and shicDetail are filled from demand2, demand3 and demand4 on
         * upload.
         */
        String teamDetail;
        String jshuDetail;
        String shicDetail;
        String dockingway;
        /**
         * ReleaseUrlencoded posts its authentication argument under this name.
         */
        String other2;
        String remark;
        /**
         * uploadProject, ChangeProject and ReleaseUrlencoded post their pID, sID and cID arguments
         * as shengId, sheId and quId.
         */
        String shengId;
        String sheId;
        String quId;
        String publicityImg;

        public String getOther1() {
            return other1;
        }

        public void setOther1(String other1) {
            this.other1 = other1;
        }

        public String getProjectImg() {
            return projectImg;
        }

        public void setProjectImg(String projectImg) {
            this.projectImg = projectImg;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public void setTeamImg(String teamImg) {
            this.teamImg = teamImg;
        }

        public String getJshuImg() {
            return jshuImg;
        }

        public void setJshuImg(String jshuImg) {
            this.jshuImg = jshuImg;
        }

        public String getShicImg() {
            return shicImg;
        }

        public void setShicImg(String shicImg) {
            this.shicImg = shicImg;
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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHitsCount() {
            return hitsCount;
        }

        public void setHitsCount(String hitsCount) {
            this.hitsCount = hitsCount;
        }

        public String getProjectDetail() {
            return projectDetail;
        }

        public void setProjectDetail(String projectDetail) {
            this.projectDetail = projectDetail;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessageCost() {
            return messageCost;
        }

        public void setMessageCost(String messageCost) {
            this.messageCost = messageCost;
        }

        public String getMembershipProgram() {
            return membershipProgram;
        }

        public void setMembershipProgram(String membershipProgram) {
            this.membershipProgram = membershipProgram;
        }

        public String getProjectlibrary() {
            return projectlibrary;
        }

        public void setProjectlibrary(String projectlibrary) {
            this.projectlibrary = projectlibrary;
        }

        public String getFinancialterms() {
            return financialterms;
        }

        public void setFinancialterms(String financialterms) {
            this.financialterms = financialterms;
        }

        public String getGroundcondition() {
            return groundcondition;
        }

        public void setGroundcondition(String groundcondition) {
            this.groundcondition = groundcondition;
        }

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public String getStandbyA() {
            return standbyA;
        }

        public void setStandbyA(String standbyA) {
            this.standbyA = standbyA;
        }

        public String getTeamDetail() {
            return teamDetail;
        }

        public void setTeamDetail(String teamDetail) {
            this.teamDetail = teamDetail;
        }

        public String getJshuDetail() {
            return jshuDetail;
        }

        public void setJshuDetail(String jshuDetail) {
            this.jshuDetail = jshuDetail;
        }

        public String getShicDetail() {
            return shicDetail;
        }

        public void setShicDetail(String shicDetail) {
            this.shicDetail = shicDetail;
        }

        public String getDockingway() {
            return dockingway;
        }

        public void setDockingway(String dockingway) {
            this.dockingway = dockingway;
        }

        public String getOther2() {
            return other2;
        }

        public void setOther2(String other2) {
            this.other2 = other2;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShengId() {
            return shengId;
        }

        public void setShengId(String shengId) {
            this.shengId = shengId;
        }

        public String getSheId() {
            return sheId;
        }

        public void setSheId(String sheId) {
            this.sheId = sheId;
        }

        public String getQuId() {
            return quId;
        }

        public void setQuId(String quId) {
            this.quId = quId;
        }

        public String getPublicityImg() {
            return publicityImg;
        }

        public void setPublicityImg(String publicityImg) {
            this.publicityImg = publicityImg;
        }
    }
}
