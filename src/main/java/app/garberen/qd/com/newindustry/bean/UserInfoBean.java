/*
 * Carries a result made of an int code, a Message string and one Data record, with Maincard and
 * Sharecard records hanging off Data. Every value sits in a package-private field reached through
 * a plain getter and setter that stores the argument as given, with no validation, copying or
 * cross-field checks. Data gathers account, contact, location, card, money and count values in one
 * flat record, and it references one Maincard and a list of Sharecard entries. All four classes
 * implement Serializable, and the three nested classes are inner (non-static), so each of their
 * instances is tied to an enclosing UserInfoBean.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the serialization runtime
 * derives one from each class's structure; adding, removing or retyping a field changes it, and
 * bytes written before such a change will no longer read back.
 */
public class UserInfoBean implements Serializable {

    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly without going through the accessors; on a fresh instance code is 0 and the other
     * two are null.
     */
    int code;
    /**
     * The field is spelled Message while its accessors are getMessage/setMessage, so JavaBeans
     * introspection reports a property named message, whereas anything that binds by field name
     * sees Message.
     */
    String Message;
    /**
     * Stays null until setData runs, so a caller reaching nested values such as
     * getData().getToken() must check it first.
     */
    Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * As an inner class, a Data can only be built from an existing outer instance (outer.new
     * Data()) and holds a hidden reference to that UserInfoBean. Serializing a Data therefore also
     * writes the enclosing UserInfoBean, which in turn holds its own data field.
     */
    public class Data implements Serializable {

        /**
         * Every String field here defaults to null and every int field to 0, so an unset count and
         * an explicit zero cannot be told apart.
         */
        String companyType;
        String company;
        String name;
        String address;
        String phone;
        String creatTime;
        String serverType;
        String id;
        String linkpeople;
        String account;
        String addTime;
        String headImage;
        String rememberPwd;
        /**
         * The three money values are kept as text, not numbers; any arithmetic or comparison needs
         * a parse first, and the caller must handle null or non-numeric text when parsing.
         */
        String ZMONEY;
        String YJMONEY;
        String WJMONEY;


        /**
         * Several fields here (USERROLE, maincard, token, CARDBALANCE and others) are declared
         * after the accessors that use them; Java resolves fields across the whole class body, so
         * this placement has no effect on behavior.
         */
        public String getUSERROLE() {
            return USERROLE;
        }

        public void setUSERROLE(String USERROLE) {
            this.USERROLE = USERROLE;
        }

        String USERROLE;

        /**
         * Returns the single stored Maincard, null until setMaincard runs; the object is shared,
         * so changes made to it show through this Data.
         */
        public Maincard getMaincard() {
            return maincard;
        }

        public void setMaincard(Maincard maincard) {
            this.maincard = maincard;
        }

        Maincard maincard;

        /**
         * The token is returned exactly as set; nothing here checks its format, emptiness or age.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        String token;
        /**
         * These four counters are primitive ints, so values never set read as 0 rather than null,
         * unlike the String fields around them.
         */
        int Finished;
        int ToBeUsed;
        int ToBeComfirm;
        int ToBeEvaluated;


        public String getZMONEY() {
            return ZMONEY;
        }

        public void setZMONEY(String ZMONEY) {
            this.ZMONEY = ZMONEY;
        }

        public String getYJMONEY() {
            return YJMONEY;
        }

        public void setYJMONEY(String YJMONEY) {
            this.YJMONEY = YJMONEY;
        }

        public String getWJMONEY() {
            return WJMONEY;
        }

        public void setWJMONEY(String WJMONEY) {
            this.WJMONEY = WJMONEY;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public int getFinished() {
            return Finished;
        }

        public void setFinished(int finished) {
            Finished = finished;
        }

        public int getToBeEvaluated() {
            return ToBeEvaluated;
        }

        public void setToBeEvaluated(int toBeEvaluated) {
            ToBeEvaluated = toBeEvaluated;
        }

        public int getToBeComfirm() {
            return ToBeComfirm;
        }

        public void setToBeComfirm(int toBeComfirm) {
            ToBeComfirm = toBeComfirm;
        }

        public int getToBeUsed() {
            return ToBeUsed;
        }

        public void setToBeUsed(int toBeUsed) {
            ToBeUsed = toBeUsed;
        }

        /**
         * This CARDBALANCE is separate from the ones in Maincard and Sharecard; nothing in this
         * file keeps the three in step, so a caller must choose which one it reads.
         */
        public String getCARDBALANCE() {
            return CARDBALANCE;
        }

        public void setCARDBALANCE(String CARDBALANCE) {
            this.CARDBALANCE = CARDBALANCE;
        }

        String CARDBALANCE;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getArrived() {
            return arrived;
        }

        public void setArrived(String arrived) {
            this.arrived = arrived;
        }

        public String getHasnotarrived() {
            return hasnotarrived;
        }

        public void setHasnotarrived(String hasnotarrived) {
            this.hasnotarrived = hasnotarrived;
        }

        /**
         * total, arrived and hasnotarrived are independent text values; nothing here parses them
         * or requires total to match the other two.
         */
        String total;
        String arrived;
        String hasnotarrived;
        String ISVIPROJECT;
        String UserType;
        String standbyO;

        public String getStandbyO() {
            return standbyO;
        }

        public void setStandbyO(String standbyO) {
            this.standbyO = standbyO;
        }

        public String getISVIPROJECT() {
            return ISVIPROJECT;
        }

        public void setISVIPROJECT(String ISVIPROJECT) {
            this.ISVIPROJECT = ISVIPROJECT;
        }

        /**
         * Data and Maincard each carry their own PK_GUID; setting one does not change the other.
         */
        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        String PK_GUID;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        /**
         * rememberPwd is a String, not a boolean, so any yes/no meaning depends on how callers
         * compare its text, and null must be handled.
         */
        public String getRememberPwd() {
            return rememberPwd;
        }

        public void setRememberPwd(String rememberPwd) {
            this.rememberPwd = rememberPwd;
        }

        String standbyT;


        public String getStandbyT() {
            return standbyT;
        }

        public void setStandbyT(String standbyT) {
            this.standbyT = standbyT;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * userid and id are separate fields with separate accessors, and this class does not
         * relate them.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        String userid;

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        String organizationName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        String info;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getOtherO() {
            return otherO;
        }

        public void setOtherO(String otherO) {
            this.otherO = otherO;
        }

        String otherO;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getServerType() {
            return serverType;
        }

        public void setServerType(String serverType) {
            this.serverType = serverType;
        }



        public String getLinkpeople() {
            return linkpeople;
        }

        public void setLinkpeople(String linkpeople) {
            this.linkpeople = linkpeople;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Each field in this block gets its accessor pair further down the class, and all start as
         * null.
         */
        String shangJing;
        String shangjingqu;
        String otherT;
        String sfzId;
        String wxCode;
        String otherA;
        String otherB;
        String img;
        String advantageImg;
        String letImg;
        String policyImg;
        String infoImg;
        String advantage;
        String let;
        String policy;
        /**
         * authentication is stored as free text; no accessor converts or checks its value.
         */
        String authentication;
        String wxIdentifier;
        String QQIdentifier;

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

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        /**
         * Each image field is stored apart from the matching text field (advantage, let, policy,
         * info); neither setter touches the other.
         */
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

        public String getInfoImg() {
            return infoImg;
        }

        public void setInfoImg(String infoImg) {
            this.infoImg = infoImg;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * companyName is separate from company and organizationName; the three are stored and
         * returned independently.
         */
        String companyName;
        String type;
        String title;

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        /**
         * proName, cityName, districtName and ProvinceName are stored independently; no accessor
         * derives one from another.
         */
        String proName;

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        String districtName;
        String cityName;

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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        String finance;
        String production;


        public String getShangjingqu() {
            return shangjingqu;
        }

        public void setShangjingqu(String shangjingqu) {
            this.shangjingqu = shangjingqu;
        }

        public String getOtherT() {
            return otherT;
        }

        public void setOtherT(String otherT) {
            this.otherT = otherT;
        }

        /**
         * getUserType returns the field UserType; as with Message, the field's capitalised name
         * differs from the property name userType that JavaBeans introspection takes from the
         * accessor.
         */
        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        public String getSfzId() {
            return sfzId;
        }

        public void setSfzId(String sfzId) {
            this.sfzId = sfzId;
        }

        public String getWxCode() {
            return wxCode;
        }

        public void setWxCode(String wxCode) {
            this.wxCode = wxCode;
        }

        public String getOtherA() {
            return otherA;
        }

        public void setOtherA(String otherA) {
            this.otherA = otherA;
        }

        public String getOtherB() {
            return otherB;
        }

        public void setOtherB(String otherB) {
            this.otherB = otherB;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBusinesslicense() {
            return businesslicense;
        }

        public void setBusinesslicense(String businesslicense) {
            this.businesslicense = businesslicense;
        }

        String businesslicense;

        public String getShangJing() {
            return shangJing;
        }

        public void setShangJing(String shangJing) {
            this.shangJing = shangJing;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        /**
         * pid, sid, cid and typeid are read and written only as strings; the class does no numeric
         * conversion on them.
         */
        String ProvinceName;
        String pid;
        String sid;
        String cid;
        String typeid;

        /**
         * Returns the stored list itself, null until setSharecard runs; adding to or removing from
         * it changes this Data's contents directly.
         */
        public List<Sharecard> getSharecard() {
            return sharecard;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show up through getSharecard.
         */
        public void setSharecard(List<Sharecard> sharecard) {
            this.sharecard = sharecard;
        }

        List<Sharecard> sharecard;

        /**
         * isMarket and isPromotion are Strings, not booleans, so a flag check must compare text
         * and handle null.
         */
        public String getIsMarket() {
            return isMarket;
        }

        public void setIsMarket(String isMarket) {
            this.isMarket = isMarket;
        }

        String isMarket;

        public String getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(String isPromotion) {
            this.isPromotion = isPromotion;
        }

        String isPromotion;


        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Under the JavaBeans rule that keeps a name whose first two letters are capitals
         * unchanged, these accessors map to a property named QQIdentifier, matching the field,
         * while the wx accessors below map to wxIdentifier.
         */
        public String getQQIdentifier() {
            return QQIdentifier;
        }

        public void setQQIdentifier(String QQIdentifier) {
            this.QQIdentifier = QQIdentifier;
        }

        public String getWxIdentifier() {
            return wxIdentifier;
        }

        public void setWxIdentifier(String wxIdentifier) {
            this.wxIdentifier = wxIdentifier;
        }
    }

    /**
     * Maincard is another inner class, so it is created through a UserInfoBean instance, and
     * serializing it writes that enclosing object too. Its three String fields are null until set,
     * and CARDCODE and CARDBALANCE are kept as text.
     */
    public class Maincard implements Serializable {
        String PK_GUID;

        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        public String getCARDBALANCE() {
            return CARDBALANCE;
        }

        public void setCARDBALANCE(String CARDBALANCE) {
            this.CARDBALANCE = CARDBALANCE;
        }

        public String getCARDCODE() {
            return CARDCODE;
        }

        public void setCARDCODE(String CARDCODE) {
            this.CARDCODE = CARDCODE;
        }

        String CARDBALANCE;
        String CARDCODE;
    }

    /**
     * Sharecard entries sit in Data's sharecard list; like Maincard, each is an inner class
     * instance tied to an enclosing UserInfoBean, and each entry's CARDBALANCE is its own, not
     * summed into Data or Maincard.
     */
    public class Sharecard implements Serializable {
        public String getCARDBALANCE() {
            return CARDBALANCE;
        }

        public void setCARDBALANCE(String CARDBALANCE) {
            this.CARDBALANCE = CARDBALANCE;
        }

        public String getCARDID() {
            return CARDID;
        }

        public void setCARDID(String CARDID) {
            this.CARDID = CARDID;
        }

        /**
         * SHARESTATUS1 is text, so a caller checks its value as a string and must allow for null.
         */
        public String getSHARESTATUS1() {
            return SHARESTATUS1;
        }

        public void setSHARESTATUS1(String SHARESTATUS1) {
            this.SHARESTATUS1 = SHARESTATUS1;
        }

        String CARDBALANCE;
        String CARDID;
        String SHARESTATUS1;
    }
}
