/*
 * Carries a list of rows in data, and every row is the one inner Data class. That class's flat set
 * of string and int fields covers all the row shapes. No method validates or derives anything:
 * each setter stores its value and the matching getter returns it unchanged. Fields that a reply
 * leaves out keep Java's defaults, null for strings and 0 for ints. Check a string for null before
 * using it, and note that an absent int cannot be told from a real 0. Several fields differ only
 * in letter case, yet each is separate storage.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the legacy list requests: data holds the rows. One Data class serves every row shape
 * (parks, services, orders, sign-in, follows ...), so a row fills only some fields.
 */
public class MessageBean implements Serializable {
    /**
     * data is null until it is set. getData returns this same list, so a caller that adds or
     * removes rows changes the bean's own list.
     */
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each row holds a hidden reference to its MessageBean.
     * Java serialization of a single row therefore also writes the enclosing bean with all its
     * rows.
     */
    public class Data implements Serializable {
        String title;
        String area;
        /**
         * The int fields are type, audit, id, isPass, isPicketing, state, genUserType, shenState
         * and oClass. Each reads 0 when never set.
         */
        int type;
        String unitPrice;
        String info;
        int audit;
        /**
         * Each text field info, advantage, let, mating and policy has a string of the same stem
         * with the Img suffix. The pairs are stored independently, so either half may be null
         * while the other is set.
         */
        String infoImg;
        String address;
        String detail;
        String people;
        /**
         * addTime and the later addtime differ only in case, yet they are two fields with the
         * getters getAddTime and getAddtime. A value stored through one is not visible through the
         * other.
         */
        String addTime;
        /**
         * id is an int here, while the id fields of CommentDetailBean, ReceptionBean and
         * SeekServiceBean are strings. Moving an id between them needs a conversion, for example
         * String.valueOf(row.getId()) turns 7 into "7".
         */
        int id;
        /**
         * shen, shi and qu are independent of shengId, sheId and quId, of provinceName, cityName
         * and districtName, and of pid, sid and cid. No setter copies a value from one group into
         * another.
         */
        String shi;
        String qu;
        String advantageImg;
        String letImg;
        String matingImg;
        String advantage;
        String let;
        String mating;
        /**
         * userid, receiveUserId, genUserid, orderUserId and attenUserId are separate strings, and
         * none is filled from another.
         */
        String userid;
        String img;
        String name;
        String money;
        int isPass;
        String shen;
        /**
         * commpanyInfo and companyName are unrelated storage, and nothing copies one into the
         * other.
         */
        String commpanyInfo;
        String other2;
        String userType;
        String organizationName;
        String otherA;
        String businesslicense;
        String provinceName;
        String cityName;
        String standbyA;
        String districtName;
        String policyImg;
        String policy;
        String phone;
        /**
         * orderId here and orderid near the end are two distinct fields, read through getOrderId
         * and getOrderid. Read the one that the reply actually fills.
         */
        String orderId;
        String shengId;
        String sheId;
        String quId;
        String typeO;
        String receiveUserId;
        String otherO;
        int isPicketing;
        int state;
        String genUserid;
        /**
         * genUserType is an int while userType is a String, so code that mixes them must convert.
         * Integer.parseInt throws NumberFormatException when userType is null or not numeric.
         */
        int genUserType;
        String orderUserId;
        String otherB;
        String pid;
        String sid;
        String cid;
        String companyName;
        String finance;
        String production;
        String position;
        String school;
        String isMarket;
        /**
         * This lower-case addtime is not the addTime declared above. See the getters getAddtime
         * and getAddTime.
         */
        String addtime;
        int shenState;
        /**
         * signAccount, continuouAccount and signMoney are strings, so any arithmetic on them needs
         * a null check and parsing first.
         */
        String signAccount;
        String continuouAccount;
        String signMoney;
        String attenUserId;
        int oClass;
        /**
         * orderListInfo and organizationInfo are single strings here, while SeekServiceBean.Data
         * holds lists under the same names. A row of one cannot be read as the other.
         */
        String orderListInfo;
        String organizationInfo;
        String orderid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public String getInfoImg() {
            return infoImg;
        }

        public void setInfoImg(String infoImg) {
            this.infoImg = infoImg;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * Returns a primitive, so it never yields null. A row whose id was never set returns 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getMatingImg() {
            return matingImg;
        }

        public void setMatingImg(String matingImg) {
            this.matingImg = matingImg;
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

        public String getMating() {
            return mating;
        }

        public void setMating(String mating) {
            this.mating = mating;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public String getShen() {
            return shen;
        }

        public void setShen(String shen) {
            this.shen = shen;
        }

        public String getCommpanyInfo() {
            return commpanyInfo;
        }

        public void setCommpanyInfo(String commpanyInfo) {
            this.commpanyInfo = commpanyInfo;
        }

        public String getOther2() {
            return other2;
        }

        public void setOther2(String other2) {
            this.other2 = other2;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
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

        public String getBusinesslicense() {
            return businesslicense;
        }

        public void setBusinesslicense(String businesslicense) {
            this.businesslicense = businesslicense;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getStandbyA() {
            return standbyA;
        }

        public void setStandbyA(String standbyA) {
            this.standbyA = standbyA;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getPolicyImg() {
            return policyImg;
        }

        public void setPolicyImg(String policyImg) {
            this.policyImg = policyImg;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        public String getTypeO() {
            return typeO;
        }

        public void setTypeO(String typeO) {
            this.typeO = typeO;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }

        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public String getOtherO() {
            return otherO;
        }

        public void setOtherO(String otherO) {
            this.otherO = otherO;
        }

        public int getIsPicketing() {
            return isPicketing;
        }

        public void setIsPicketing(int isPicketing) {
            this.isPicketing = isPicketing;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getGenUserid() {
            return genUserid;
        }

        public void setGenUserid(String genUserid) {
            this.genUserid = genUserid;
        }

        public int getGenUserType() {
            return genUserType;
        }

        public void setGenUserType(int genUserType) {
            this.genUserType = genUserType;
        }

        public String getOrderUserId() {
            return orderUserId;
        }

        public void setOrderUserId(String orderUserId) {
            this.orderUserId = orderUserId;
        }

        public String getOtherB() {
            return otherB;
        }

        public void setOtherB(String otherB) {
            this.otherB = otherB;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFinance() {
            return finance;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }

        public String getProduction() {
            return production;
        }

        public void setProduction(String production) {
            this.production = production;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getIsMarket() {
            return isMarket;
        }

        public void setIsMarket(String isMarket) {
            this.isMarket = isMarket;
        }

        /**
         * Reads the lower-case addtime field, not addTime. The two getters differ in one letter's
         * case only.
         */
        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getShenState() {
            return shenState;
        }

        public void setShenState(int shenState) {
            this.shenState = shenState;
        }

        public String getSignAccount() {
            return signAccount;
        }

        public void setSignAccount(String signAccount) {
            this.signAccount = signAccount;
        }

        public String getContinuouAccount() {
            return continuouAccount;
        }

        public void setContinuouAccount(String continuouAccount) {
            this.continuouAccount = continuouAccount;
        }

        public String getSignMoney() {
            return signMoney;
        }

        public void setSignMoney(String signMoney) {
            this.signMoney = signMoney;
        }

        public String getAttenUserId() {
            return attenUserId;
        }

        public void setAttenUserId(String attenUserId) {
            this.attenUserId = attenUserId;
        }

        /**
         * With the lower-case o, JavaBeans introspection derives the property name oClass. A
         * getter named getOClass would give OClass, because names that start with two capitals are
         * not decapitalised.
         */
        public int getoClass() {
            return oClass;
        }

        public void setoClass(int oClass) {
            this.oClass = oClass;
        }

        public String getOrderListInfo() {
            return orderListInfo;
        }

        public void setOrderListInfo(String orderListInfo) {
            this.orderListInfo = orderListInfo;
        }

        public String getOrganizationInfo() {
            return organizationInfo;
        }

        public void setOrganizationInfo(String organizationInfo) {
            this.organizationInfo = organizationInfo;
        }

        /**
         * Returns the lower-case orderid field, not orderId. The two getters differ only in the
         * case of one letter.
         */
        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
