/*
 * Holds a response envelope of an error flag and a message, both kept as text, together with a
 * list of Data rows and the nested record types a row can point to. Data is one wide record with
 * many string fields, one int field, one Property, a list of WorkList entries, and one kp_c and
 * one kp_r object. Every type here is Serializable. Each is a non-static inner class of PK_Bean,
 * so each needs an enclosing PK_Bean instance to exist. Apart from getPickerViewText, which picks
 * a label for a picker view, no method does more than read or write a single field. Nothing
 * checks, converts or validates any stored value.
 */
package app.garberen.qd.com.newindustry.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The fields are package-private with no initializers, and the class declares no constructor, so a
 * new instance starts with all three fields null until setters or code in this package fill them.
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or renaming a member changes that value, and streams written before the change then fail to read
 * back with InvalidClassException. The same holds for each nested class.
 */
public class PK_Bean implements Serializable {

    /**
     * The error flag is kept as a String rather than a boolean. No method here interprets it, so
     * whatever string was stored, including null, is what getHasError returns.
     */
    String hasError;
    /**
     * The message is set and read independently of hasError, so nothing keeps the flag and the
     * message consistent with each other.
     */
    String error;

    /**
     * Stays null, not empty, until setData runs, so code calling getData must allow for null. Each
     * element is an inner Data object, which can only be created from a PK_Bean instance.
     */
    List<Data> data;

    public String getHasError() {
        return hasError;
    }

    public void setHasError(String hasError) {
        this.hasError = hasError;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's rows.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Keeps the given reference as it is. Passing null clears the rows, and later changes the
     * caller makes to its own list also show here.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each Data is bound to a PK_Bean: outside this class it
     * is created as bean.new Data(), and Java serialization writes that enclosing bean along with
     * the row. It implements the picker view library's IPickerViewData, whose getPickerViewText
     * supplies the label shown for the row as a picker option. Many fields are declared after the
     * accessors that use them. Java allows this, so the order of declarations has no effect.
     */
    public class Data implements Serializable, IPickerViewData {

        String ADDRESS;
        String USERBANK;
        String orderStatus;
        /**
         * Field names are case-sensitive, so ProjectID, ProjectId and PROJECTID are three separate
         * fields, each with its own getter and setter. Writing one leaves the other two unchanged.
         */
        String ProjectID;
        String RequType;
        String ProjectType;
        public String getBILLRise() {
            return BILLRise;
        }

        public void setBILLRise(String BILLRise) {
            this.BILLRise = BILLRise;
        }

        String BILLRise;
        public String getOVERTIME() {
            return OVERTIME;
        }

        public void setOVERTIME(String OVERTIME) {
            this.OVERTIME = OVERTIME;
        }

        String OVERTIME;
        /**
         * RESTCOUNT is the only primitive field in Data, so unlike the String fields it never
         * reads as null. A row where it was never set returns 0, which cannot be told apart from a
         * real count of zero.
         */
        public int getRESTCOUNT() {
            return RESTCOUNT;
        }

        /**
         * Stores the value without any check, so a negative count is kept exactly as given.
         */
        public void setRESTCOUNT(int RESTCOUNT) {
            this.RESTCOUNT = RESTCOUNT;
        }

        /**
         * Has the same name as the PROPERTYID field in WorkList, but the two are separate fields,
         * and nothing here copies one into the other.
         */
        String PROPERTYID;

        public String getPROPERTYID() {
            return PROPERTYID;
        }

        public void setPROPERTYID(String PROPERTYID) {
            this.PROPERTYID = PROPERTYID;
        }
        String SCOPESERVICES;
        public String getSCOPESERVICES() {
            return SCOPESERVICES;
        }

        public void setSCOPESERVICES(String SCOPESERVICES) {
            this.SCOPESERVICES = SCOPESERVICES;
        }
        String BUSINESSLICENSE;
        public String getBUSINESSLICENSE() {
            return BUSINESSLICENSE;
        }

        public void setBUSINESSLICENSE(String BUSINESSLICENSE) {
            this.BUSINESSLICENSE = BUSINESSLICENSE;
        }
        public String getREGISTERADDRESS() {
            return REGISTERADDRESS;
        }

        public void setREGISTERADDRESS(String REGISTERADDRESS) {
            this.REGISTERADDRESS = REGISTERADDRESS;
        }

        public String getREGISTERPHONE() {
            return REGISTERPHONE;
        }

        public void setREGISTERPHONE(String REGISTERPHONE) {
            this.REGISTERPHONE = REGISTERPHONE;
        }
        String REGISTERPHONE;

        String REGISTERADDRESS;

        public String getTAXPAYERID() {
            return TAXPAYERID;
        }

        public void setTAXPAYERID(String TAXPAYERID) {
            this.TAXPAYERID = TAXPAYERID;
        }

        String TAXPAYERID;

        public String getDISTRICT() {
            return DISTRICT;
        }

        public void setDISTRICT(String DISTRICT) {
            this.DISTRICT = DISTRICT;
        }

        String DISTRICT;

        /**
         * Amounts in this record are held as strings, so a value such as "12.50" is returned
         * exactly as stored. Any arithmetic needs a parse first: Double.parseDouble throws
         * NullPointerException for null and NumberFormatException for text such as "abc".
         */
        public String getWJMONEY() {
            return WJMONEY;
        }

        public void setWJMONEY(String WJMONEY) {
            this.WJMONEY = WJMONEY;
        }

        public String getYJMONEY() {
            return YJMONEY;
        }

        public void setYJMONEY(String YJMONEY) {
            this.YJMONEY = YJMONEY;
        }

        public String getZMONEY() {
            return ZMONEY;
        }

        public void setZMONEY(String ZMONEY) {
            this.ZMONEY = ZMONEY;
        }

        /**
         * The three amount strings are stored independently, and no method here relates one to
         * another.
         */
        String ZMONEY;
        String YJMONEY;
        String WJMONEY;
        public String getRECIPIENT() {
            return RECIPIENT;
        }

        public void setRECIPIENT(String RECIPIENT) {
            this.RECIPIENT = RECIPIENT;
        }

        public String getACCOUNTPHONE() {
            return ACCOUNTPHONE;
        }

        public void setACCOUNTPHONE(String ACCOUNTPHONE) {
            this.ACCOUNTPHONE = ACCOUNTPHONE;
        }

        public String getSHIPPINGADDRESS() {
            return SHIPPINGADDRESS;
        }

        public void setSHIPPINGADDRESS(String SHIPPINGADDRESS) {
            this.SHIPPINGADDRESS = SHIPPINGADDRESS;
        }

        /**
         * These are plain strings with no format check, so an empty string, whitespace or null is
         * kept and returned unchanged.
         */
        String RECIPIENT;
        String ACCOUNTPHONE;
        String SHIPPINGADDRESS;
        public String getUSERACCOUNT() {
            return USERACCOUNT;
        }

        public void setUSERACCOUNT(String USERACCOUNT) {
            this.USERACCOUNT = USERACCOUNT;
        }

        public String getUSERMONEY() {
            return USERMONEY;
        }

        public void setUSERMONEY(String USERMONEY) {
            this.USERMONEY = USERMONEY;
        }

        public String getUSERBANK() {

            return USERBANK;
        }

        public void setUSERBANK(String USERBANK) {
            this.USERBANK = USERBANK;
        }

        String USERMONEY;
        String USERACCOUNT;

        /**
         * The getter and setter for this field sit much further down, next to those for AREAID.
         */
        String HATCNAME;


        public String getPTOKEN() {
            return PTOKEN;
        }

        public void setPTOKEN(String PTOKEN) {
            this.PTOKEN = PTOKEN;
        }

        String PTOKEN;


        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        String TYPE;

        public String getBYPICTURE() {
            return BYPICTURE;
        }

        public void setBYPICTURE(String BYPICTURE) {
            this.BYPICTURE = BYPICTURE;
        }

        String BYPICTURE;
        public String getREGIONBIND() {
            return REGIONBIND;
        }

        public void setREGIONBIND(String REGIONBIND) {
            this.REGIONBIND = REGIONBIND;
        }

        String REGIONBIND;
        public String getAREANAME2() {
            return AREANAME2;
        }

        public void setAREANAME2(String AREANAME2) {
            this.AREANAME2 = AREANAME2;
        }

        public String getAREANAME1() {
            return AREANAME1;
        }

        public void setAREANAME1(String AREANAME1) {
            this.AREANAME1 = AREANAME1;
        }

        String AREANAME1;
        String AREANAME2;
        /**
         * othera to otherd are four separate lowercase fields. They are distinct from other1 to
         * other4 and from the capitalised Other1. other2 to other4 have both a getter and a
         * setter, but other1 is read only through getothers.
         */
        public String getOtherc() {
            return otherc;
        }

        public void setOtherc(String otherc) {
            this.otherc = otherc;
        }

        String otherc;

        public String getOtherb() {
            return otherb;
        }

        public void setOtherb(String otherb) {
            this.otherb = otherb;
        }

        public String getOthera() {
            return othera;
        }

        public void setOthera(String othera) {
            this.othera = othera;
        }

        String othera;
        String otherb;
        public String getOtherd() {
            return otherd;
        }

        public void setOtherd(String otherd) {
            this.otherd = otherd;
        }

        String otherd;
        public String getRequType() {
            return RequType;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field. If the parameter were renamed to RequType it would shadow the field, and the line
         * would assign the parameter to itself, leaving the field unchanged. The same holds for
         * every setter in this file that assigns without this.
         */
        public void setRequType(String requType) {
            RequType = requType;
        }

        /**
         * getPickerViewText reads this value through this getter. It prefers text and falls back
         * to PHONE only when text is null.
         */
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * value is paired with text but is not consulted by getPickerViewText, so it never affects
         * the picker label.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Reads the camel-case orderStatus field, not ORDERSTATUS or ORDERSTATUS1 further down.
         * The three are stored separately.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String projectID) {
            ProjectID = projectID;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String payTime) {
            PayTime = payTime;
        }

        String PayTime;

        public String getProgramid() {
            return Programid;
        }

        public void setProgramid(String programid) {
            Programid = programid;
        }

        String Programid;

        /**
         * Useridentity, UserIdentity and USERIDENTITY are three fields whose names differ only by
         * case. Each getter reads its own field, so a value set through setUserIdentity is not
         * seen here.
         */
        public String getUseridentity() {
            return Useridentity;
        }

        public void setUseridentity(String useridentity) {
            Useridentity = useridentity;
        }




        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        public String getProjectType() {
            return ProjectType;
        }

        public void setProjectType(String projectType) {
            ProjectType = projectType;
        }

        public String getProjectIntroduction() {
            return ProjectIntroduction;
        }

        public void setProjectIntroduction(String projectIntroduction) {
            ProjectIntroduction = projectIntroduction;
        }

        public String getInvestmentProfile() {
            return InvestmentProfile;
        }

        public void setInvestmentProfile(String investmentProfile) {
            InvestmentProfile = investmentProfile;
        }

        public String getUserIdentity() {
            return UserIdentity;
        }
        String UserIdentity;
        /**
         * This single declaration creates four String fields, and each starts as null.
         */
        String ProjectId, ProjectName, ProjectIntroduction, InvestmentProfile;
        public void setUserIdentity(String userIdentity) {
            UserIdentity = userIdentity;
        }
        String INDUSTRYFHZTIMAGE;
        String INDUSTRYFHZTIMAGE1;
        /**
         * Each ImageUrlList field holds one String despite the name. Nothing in this class splits
         * a stored value into separate entries.
         */
        String ImageUrlList1;
        String ImageUrlList2;
        String ImageUrlList3;
        String ImageUrlList4;
        String ImageUrlList5;
        String ImageUrlList6;
        String Useridentity;

        /**
         * ImageUrl, ImageUrl4, ImageUrl5 and ImageUrl6 exist, but ImageUrl1 to ImageUrl3 do not.
         * Code that picks one of these by number must skip that gap.
         */
        public String getImageUrl5() {
            return ImageUrl5;
        }

        public void setImageUrl5(String imageUrl5) {
            ImageUrl5 = imageUrl5;
        }

        public String getImageUrl6() {
            return ImageUrl6;
        }

        public void setImageUrl6(String imageUrl6) {
            ImageUrl6 = imageUrl6;
        }

        /**
         * This field is distinct from IMAGEURL and IMAGE, which are declared later. The three
         * names read three separate fields.
         */
        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        String ImageUrl;
        String ImageUrl5;
        String ImageUrl6;


        public String getOther4() {
            return other4;
        }

        public void setOther4(String other4) {
            this.other4 = other4;
        }

        public String getOther3() {
            return other3;
        }

        public void setOther3(String other3) {
            this.other3 = other3;
        }

        public String getOther2() {
            return other2;
        }

        public void setOther2(String other2) {
            this.other2 = other2;
        }
        String other4;
        String other3;
        String other2;
        /**
         * Reads other1, which has no setter in this class. It is a different field from Other1,
         * which getOther1 and setOther1 use.
         */
        public String getothers() {
            return other1;
        }

        String other1;

        public String getHATCNAME() {
            return HATCNAME;
        }

        public void setHATCNAME(String HATCNAME) {
            this.HATCNAME = HATCNAME;
        }

        public String getAREAID() {
            return AREAID;
        }

        public void setAREAID(String AREAID) {
            this.AREAID = AREAID;
        }

        public String getINDUSTRYID() {
            return INDUSTRYID;
        }

        public void setINDUSTRYID(String INDUSTRYID) {
            this.INDUSTRYID = INDUSTRYID;
        }

        public String getPROJECTID() {
            return PROJECTID;
        }

        public void setPROJECTID(String PROJECTID) {
            this.PROJECTID = PROJECTID;
        }

        public String getPROJECTYPE() {
            return PROJECTYPE;
        }

        public void setPROJECTYPE(String PROJECTYPE) {
            this.PROJECTYPE = PROJECTYPE;
        }

        public String getUSERIDENTITY() {
            return USERIDENTITY;
        }

        public void setUSERIDENTITY(String USERIDENTITY) {
            this.USERIDENTITY = USERIDENTITY;
        }

        /**
         * These declarations back the accessors just above. PROJECTID and PROJECTYPE here are
         * separate from ProjectID, ProjectId and ProjectType declared earlier.
         */
        String AREAID;
        String INDUSTRYID;
        String PROJECTID;
        String PROJECTYPE;
        String USERIDENTITY;
        String PROJECTINFO;
        String APPLYID;//申请方式
        String LOOK;//查看报告报告
        String PERSON;
        String PHONENUMBER;
        String PROJECTNAME;
        String INTRODUCE;

        public String getLOOK() {
            return LOOK;
        }

        public void setLOOK(String LOOK) {
            this.LOOK = LOOK;
        }

        public String getINDUSTRIAL() {
            return INDUSTRIAL;
        }

        public void setINDUSTRIAL(String INDUSTRIAL) {
            this.INDUSTRIAL = INDUSTRIAL;
        }

        public String getINDUSTRIAL2() {
            return INDUSTRIAL2;
        }

        public void setINDUSTRIAL2(String INDUSTRIAL2) {
            this.INDUSTRIAL2 = INDUSTRIAL2;
        }

        String INDUSTRIAL;
        String INDUSTRIAL2;
        String CHARGES;//服务费用
        String SERVICEPLAN;//服务方案

        public String getVERIFIER() {
            return VERIFIER;
        }

        public void setVERIFIER(String VERIFIER) {
            this.VERIFIER = VERIFIER;
        }

        /**
         * ADDRESS is declared at the top of Data. REGISTERADDRESS, SHIPPINGADDRESS and
         * DETAILEDADDRESS are separate fields, each with its own accessors.
         */
        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        String VERIFIER;

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        String TITLE;

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getPROGRAMME() {
            return PROGRAMME;
        }

        public void setPROGRAMME(String PROGRAMME) {
            this.PROGRAMME = PROGRAMME;
        }

        /**
         * SPACE1, SPACE2 and SPACE are three independent fields. The accessors for SPACE sit near
         * those for PRICE.
         */
        public String getSPACE1() {
            return SPACE1;
        }

        public void setSPACE1(String SPACE1) {
            this.SPACE1 = SPACE1;
        }

        String REMARK;
        String PROGRAMME;
        String SPACE1;
        public String getPROGRAMME2() {
            return PROGRAMME2;
        }

        public void setPROGRAMME2(String PROGRAMME2) {
            this.PROGRAMME2 = PROGRAMME2;
        }

        public String getSPACE2() {
            return SPACE2;
        }

        public void setSPACE2(String SPACE2) {
            this.SPACE2 = SPACE2;
        }

        String PROGRAMME2;
        String SPACE2;
        public String getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(String PICTURE) {
            this.PICTURE = PICTURE;
        }

        String PICTURE;

        /**
         * The accessors for these fields are scattered: ImageUrl4's come right below,
         * CarouselImageUrlList's near SHARETIME, and ImageUrlList's near CONTACTNUMBER.
         */
        String ImageUrlList;
        String CarouselImageUrlList;
        String ImageUrl4;

        public String getImageUrl4() {
            return ImageUrl4;
        }

        public void setImageUrl4(String imageUrl4) {
            ImageUrl4 = imageUrl4;
        }

        public String getINDUSTRYBASEDETAIL() {
            return INDUSTRYBASEDETAIL;
        }

        public void setINDUSTRYBASEDETAIL(String INDUSTRYBASEDETAIL) {
            this.INDUSTRYBASEDETAIL = INDUSTRYBASEDETAIL;
        }

        public String getINDUSTRYBASENAME() {
            return INDUSTRYBASENAME;
        }

        public void setINDUSTRYBASENAME(String INDUSTRYBASENAME) {
            this.INDUSTRYBASENAME = INDUSTRYBASENAME;
        }

        /**
         * VIEWS is text, not a number. Counting or sorting by it needs a parse first, because
         * string order puts "10" before "9".
         */
        public String getVIEWS() {
            return VIEWS;
        }

        public void setVIEWS(String VIEWS) {
            this.VIEWS = VIEWS;
        }

        public String getINDUSTRYBASEIMAGE() {
            return INDUSTRYBASEIMAGE;
        }

        public void setINDUSTRYBASEIMAGE(String INDUSTRYBASEIMAGE) {
            this.INDUSTRYBASEIMAGE = INDUSTRYBASEIMAGE;
        }

        String INDUSTRYBASEIMAGE;
        String INDUSTRYBASEDETAIL;
        String INDUSTRYBASENAME;
        String VIEWS;

        public String getImageUrlList3() {
            return ImageUrlList3;
        }

        public void setImageUrlList3(String imageUrlList3) {
            ImageUrlList3 = imageUrlList3;
        }

        public String getAPPLYID() {
            return APPLYID;
        }

        public void setAPPLYID(String APPLYID) {
            this.APPLYID = APPLYID;
        }

        public String getINDUSTRYFHZTIMAGE() {
            return INDUSTRYFHZTIMAGE;
        }

        public void setINDUSTRYFHZTIMAGE(String INDUSTRYFHZTIMAGE) {
            this.INDUSTRYFHZTIMAGE = INDUSTRYFHZTIMAGE;
        }

        public String getINDUSTRYFHZTIMAGE1() {
            return INDUSTRYFHZTIMAGE1;
        }

        public void setINDUSTRYFHZTIMAGE1(String INDUSTRYFHZTIMAGE1) {
            this.INDUSTRYFHZTIMAGE1 = INDUSTRYFHZTIMAGE1;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        String DETAIL;
        String INDUSTRYFHZTNAME;
        String INDUSTRYFHZTTYPE;

        public String getPOLICYDETAIL() {
            return POLICYDETAIL;
        }

        public void setPOLICYDETAIL(String POLICYDETAIL) {
            this.POLICYDETAIL = POLICYDETAIL;
        }

        public String getPOLICYDETAILIMG() {
            return POLICYDETAILIMG;
        }

        public void setPOLICYDETAILIMG(String POLICYDETAILIMG) {
            this.POLICYDETAILIMG = POLICYDETAILIMG;
        }

        String POLICYDETAIL;
        String POLICYDETAILIMG;

        public String getINDUSTRYFHZTNAME() {
            return INDUSTRYFHZTNAME;
        }

        public void setINDUSTRYFHZTNAME(String INDUSTRYFHZTNAME) {
            this.INDUSTRYFHZTNAME = INDUSTRYFHZTNAME;
        }

        public String getINDUSTRYFHZTTYPE() {
            return INDUSTRYFHZTTYPE;
        }

        public void setINDUSTRYFHZTTYPE(String INDUSTRYFHZTTYPE) {
            this.INDUSTRYFHZTTYPE = INDUSTRYFHZTTYPE;
        }

        public String getImageUrlList2() {
            return ImageUrlList2;
        }

        public void setImageUrlList2(String imageUrlList2) {
            ImageUrlList2 = imageUrlList2;
        }



        public String getImageUrlList4() {
            return ImageUrlList4;
        }

        public void setImageUrlList4(String imageUrlList4) {
            ImageUrlList4 = imageUrlList4;
        }

        public String getImageUrlList5() {
            return ImageUrlList5;
        }

        public void setImageUrlList5(String imageUrlList5) {
            ImageUrlList5 = imageUrlList5;
        }

        public String getImageUrlList6() {
            return ImageUrlList6;
        }

        public void setImageUrlList6(String imageUrlList6) {
            ImageUrlList6 = imageUrlList6;
        }

        public String getImageUrlList1() {
            return ImageUrlList1;
        }

        public void setImageUrlList1(String imageUrlList1) {
            ImageUrlList1 = imageUrlList1;
        }

        public String getPERSON() {
            return PERSON;
        }

        public void setPERSON(String PERSON) {
            this.PERSON = PERSON;
        }

        public String getPHONENUMBER() {
            return PHONENUMBER;
        }

        public void setPHONENUMBER(String PHONENUMBER) {
            this.PHONENUMBER = PHONENUMBER;
        }

        public String getPROJECTNAME() {
            return PROJECTNAME;
        }

        public void setPROJECTNAME(String PROJECTNAME) {
            this.PROJECTNAME = PROJECTNAME;
        }

        public String getINTRODUCE() {
            return INTRODUCE;
        }

        public void setINTRODUCE(String INTRODUCE) {
            this.INTRODUCE = INTRODUCE;
        }

        public String getCHARGES() {
            return CHARGES;
        }

        public void setCHARGES(String CHARGES) {
            this.CHARGES = CHARGES;
        }

        public String getSERVICEPLAN() {
            return SERVICEPLAN;
        }

        public void setSERVICEPLAN(String SERVICEPLAN) {
            this.SERVICEPLAN = SERVICEPLAN;
        }



        public String getPROJECTINFO() {
            return PROJECTINFO;
        }

        public void setPROJECTINFO(String PROJECTINFO) {
            this.PROJECTINFO = PROJECTINFO;
        }

        /**
         * Time fields such as APPLYTIME, CREATETIME and SHARETIME are strings that are never
         * parsed here. Any comparison between them is by characters unless the value is converted
         * first.
         */
        public String getAPPLYTIME() {
            return APPLYTIME;
        }

        public void setAPPLYTIME(String APPLYTIME) {
            this.APPLYTIME = APPLYTIME;
        }

        public String getAREANAME() {
            return AREANAME;
        }

        public void setAREANAME(String AREANAME) {
            this.AREANAME = AREANAME;
        }

        String APPLYTIME;

        public String getAREAINTRODUCE() {
            return AREAINTRODUCE;
        }

        public void setAREAINTRODUCE(String AREAINTRODUCE) {
            this.AREAINTRODUCE = AREAINTRODUCE;
        }

        public String getAREAINTRODUCEImg() {
            return AREAINTRODUCEImg;
        }

        public void setAREAINTRODUCEImg(String AREAINTRODUCEImg) {
            this.AREAINTRODUCEImg = AREAINTRODUCEImg;
        }

        public String getAREAENVIRONMENT() {
            return AREAENVIRONMENT;
        }

        public void setAREAENVIRONMENT(String AREAENVIRONMENT) {
            this.AREAENVIRONMENT = AREAENVIRONMENT;
        }

        public String getAREAENVIRONMENTImg() {
            return AREAENVIRONMENTImg;
        }

        public void setAREAENVIRONMENTImg(String AREAENVIRONMENTImg) {
            this.AREAENVIRONMENTImg = AREAENVIRONMENTImg;
        }

        public String getAREADDESS() {
            return AREADDESS;
        }

        public void setAREADDESS(String AREADDESS) {
            this.AREADDESS = AREADDESS;
        }

        public String getAREADDESSImg() {
            return AREADDESSImg;
        }

        public void setAREADDESSImg(String AREADDESSImg) {
            this.AREADDESSImg = AREADDESSImg;
        }

        /**
         * Each AREA text field has a matching Img field. The two are set separately, and nothing
         * checks that both are present.
         */
        String AREAINTRODUCE;
        String AREAINTRODUCEImg;
        String AREAENVIRONMENT;
        String AREAENVIRONMENTImg;
        String AREADDESS;
        String AREADDESSImg;
        String AREANAME;
        /**
         * Property has its own CityName, DistrictName and ProvinceName fields with the same names.
         * A Data's values are not copied into its property, or the other way round.
         */
        String VERIFYSTATUS;
        String CityName;
        String DistrictName;
        String ProvinceName;
        public String getVERIFYSTATUS() {
            return VERIFYSTATUS;
        }

        public void setVERIFYSTATUS(String VERIFYSTATUS) {
            this.VERIFYSTATUS = VERIFYSTATUS;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        int RESTCOUNT;

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        String IMAGE;
        String SHARETIME;
        String SHARESTATUS;
        String text;
        String value;


        public String getCarouselImageUrlList() {
            return CarouselImageUrlList;
        }

        public void setCarouselImageUrlList(String carouselImageUrlList) {
            CarouselImageUrlList = carouselImageUrlList;
        }

        public String getSHARETIME() {
            return SHARETIME;
        }

        public void setSHARETIME(String SHARETIME) {
            this.SHARETIME = SHARETIME;
        }

        public String getSHARESTATUS() {
            return SHARESTATUS;
        }

        public void setSHARESTATUS(String SHARESTATUS) {
            this.SHARESTATUS = SHARESTATUS;
        }




        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        /**
         * PHONE is the picker label when text is null. It is separate from PHONENUMBER,
         * ACCOUNTPHONE, REGISTERPHONE and UserPhone.
         */
        String PHONE;

        /**
         * Returns text whenever it is not null, even when it is empty. With text null and PHONE
         * "abc" the label is "abc". With text "" the label is "" even if PHONE is set. With both
         * null the method returns null, and how the picker shows that is up to the library.
         */
        @Override
        public String getPickerViewText() {
            // The check goes through getText rather than the field, so a subclass that overrides
            // getText also changes the label.
            if (this.getText() == null) {
                return getPHONE();
            } else
                return getText();
        }

        /**
         * This field has the same name as its type, kp_c. Where a simple name could mean either a
         * variable or a type, Java reads it as the variable. Inside Data, kp_c in an expression
         * therefore refers to this field, while declarations such as the getter's return type
         * still name the class.
         */
        kp_c kp_c;
        /**
         * Works the same way as the field above: inside Data, the bare name kp_r in an expression
         * means this field, not the class.
         */
        kp_r kp_r;

        String DELAYSTATUS;

        String ORDERSTATUS;

        public String getORDERSTATUS() {
            return ORDERSTATUS;
        }

        public void setORDERSTATUS(String ORDERSTATUS) {
            this.ORDERSTATUS = ORDERSTATUS;
        }

        /**
         * Returns the object itself, so changes made through it show in this row. The value is
         * null until setKp_c runs.
         */
        public kp_c getKp_c() {
            return kp_c;
        }

        public void setKp_c(kp_c kp_c) {
            this.kp_c = kp_c;
        }

        public kp_r getKp_r() {
            return kp_r;
        }

        public void setKp_r(kp_r kp_r) {
            this.kp_r = kp_r;
        }

        String ORGANIZATIONNAME;

        public String getORGANIZATIONNAME() {
            return ORGANIZATIONNAME;
        }

        public void setORGANIZATIONNAME(String ORGANIZATIONNAME) {
            this.ORGANIZATIONNAME = ORGANIZATIONNAME;
        }

        public String getORDERSTATUS1() {
            return ORDERSTATUS1;
        }

        public void setORDERSTATUS1(String ORDERSTATUS1) {
            this.ORDERSTATUS1 = ORDERSTATUS1;
        }

        String ORDERSTATUS1;
        public String getPARENTID() {
            return PARENTID;
        }

        public void setPARENTID(String PARENTID) {
            this.PARENTID = PARENTID;
        }

        String PARENTID;

        public String getDELAYSTATUS() {
            return DELAYSTATUS;
        }

        public void setDELAYSTATUS(String DELAYSTATUS) {
            this.DELAYSTATUS = DELAYSTATUS;
        }

        /**
         * ORDERPRICE, PRICE and PAYMENTPRICE are three independent strings. No method here derives
         * one from another.
         */
        public String getORDERPRICE() {
            return ORDERPRICE;
        }

        public void setORDERPRICE(String ORDERPRICE) {
            this.ORDERPRICE = ORDERPRICE;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        String ORDERPRICE;
        String CODE;

        public String getGOODID() {
            return GOODID;
        }

        public void setGOODID(String GOODID) {
            this.GOODID = GOODID;
        }

        String GOODID;
        String PRICE;

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getSPACE() {
            return SPACE;
        }

        public void setSPACE(String SPACE) {
            this.SPACE = SPACE;
        }

        String SPACE;
        /**
         * The start and end values are stored separately. Nothing checks that the start comes
         * first or that either one is set.
         */
        public String getAPPOINTSTARTTIME() {
            return APPOINTSTARTTIME;
        }

        public void setAPPOINTSTARTTIME(String APPOINTSTARTTIME) {
            this.APPOINTSTARTTIME = APPOINTSTARTTIME;
        }

        public String getAPPOINTENDTIME() {
            return APPOINTENDTIME;
        }

        public void setAPPOINTENDTIME(String APPOINTENDTIME) {
            this.APPOINTENDTIME = APPOINTENDTIME;
        }

        public String getCHARGEMODE() {
            return CHARGEMODE;
        }

        public void setCHARGEMODE(String CHARGEMODE) {
            this.CHARGEMODE = CHARGEMODE;
        }

        String APPOINTSTARTTIME;
        String APPOINTENDTIME;
        String CHARGEMODE;

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String userPhone) {
            UserPhone = userPhone;
        }

        public String getGOODNUM() {
            return GOODNUM;
        }

        public void setGOODNUM(String GOODNUM) {
            this.GOODNUM = GOODNUM;
        }

        public String getGOODTYPE() {
            return GOODTYPE;
        }

        public void setGOODTYPE(String GOODTYPE) {
            this.GOODTYPE = GOODTYPE;
        }

        String GOODNUM;
        String GOODTYPE;
        String UserPhone;

        public String getIMAGEURL() {
            return IMAGEURL;
        }

        public void setIMAGEURL(String IMAGEURL) {
            this.IMAGEURL = IMAGEURL;
        }

        String IMAGEURL;

        public String getPAYMENTPRICE() {
            return PAYMENTPRICE;
        }

        public void setPAYMENTPRICE(String PAYMENTPRICE) {
            this.PAYMENTPRICE = PAYMENTPRICE;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        String PAYMENTPRICE;
        public String getPROPERTYTYPE() {
            return PROPERTYTYPE;
        }

        String CREATETIME;
        public void setPROPERTYTYPE(String PROPERTYTYPE) {
            this.PROPERTYTYPE = PROPERTYTYPE;
        }

        /**
         * Kept as a string even though the name begins with IS. No method turns it into a boolean,
         * so whoever reads it decides which strings count as true.
         */
        public String getISELEVATORENTRANCE() {
            return ISELEVATORENTRANCE;
        }

        public void setISELEVATORENTRANCE(String ISELEVATORENTRANCE) {
            this.ISELEVATORENTRANCE = ISELEVATORENTRANCE;
        }

        /**
         * Property also declares PROPERTYTYPE and ISELEVATORENTRANCE. The Data copies and the
         * property's copies are not kept in step.
         */
        String PROPERTYTYPE;

        String ISELEVATORENTRANCE;

        /**
         * Returns the nested Property, which is null until set. Property is also an inner class of
         * PK_Bean, so it is created from a PK_Bean instance, not from this Data.
         */
        public Property getProperty() {
            return property;
        }

        public void setProperty(Property property) {
            this.property = property;
        }

        /**
         * Returns the stored list itself, or null if it was never set. An empty list and a missing
         * list are different states here.
         */
        public List<WorkList> getWorkList() {
            return workList;
        }

        public void setWorkList(List<WorkList> workList) {
            this.workList = workList;
        }

        Property property;
        List<WorkList> workList;

        /**
         * Data keeps its own ID, CAPACITY, NUM and four price strings. WorkList uses the same
         * names, but the values in a WorkList entry are separate from these.
         */
        String ID;
        String CAPACITY;
        String NUM;
        String DORIGINALPRICE;
        String DCURRENTPRICE;
        String HORIGINALPRICE;
        String HCURRENTPRICE;

        public String getWORKTYPE() {
            return WORKTYPE;
        }

        public void setWORKTYPE(String WORKTYPE) {
            this.WORKTYPE = WORKTYPE;
        }

        String WORKTYPE;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCAPACITY() {
            return CAPACITY;
        }

        public void setCAPACITY(String CAPACITY) {
            this.CAPACITY = CAPACITY;
        }

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public String getDORIGINALPRICE() {
            return DORIGINALPRICE;
        }

        public void setDORIGINALPRICE(String DORIGINALPRICE) {
            this.DORIGINALPRICE = DORIGINALPRICE;
        }

        public String getDCURRENTPRICE() {
            return DCURRENTPRICE;
        }

        public void setDCURRENTPRICE(String DCURRENTPRICE) {
            this.DCURRENTPRICE = DCURRENTPRICE;
        }

        public String getHORIGINALPRICE() {
            return HORIGINALPRICE;
        }

        public void setHORIGINALPRICE(String HORIGINALPRICE) {
            this.HORIGINALPRICE = HORIGINALPRICE;
        }

        public String getHCURRENTPRICE() {
            return HCURRENTPRICE;
        }

        public void setHCURRENTPRICE(String HCURRENTPRICE) {
            this.HCURRENTPRICE = HCURRENTPRICE;
        }

        /**
         * PK_GUID is declared in Data, Property, WorkList and kp_c. Each class keeps its own copy,
         * and no method here matches one against another.
         */
        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        /**
         * PROVINCE, CITY and REGION are separate fields from ProvinceName, CityName and
         * DistrictName. Setting one group leaves the other unchanged.
         */
        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getREGION() {
            return REGION;
        }

        public void setREGION(String REGION) {
            this.REGION = REGION;
        }

        public String getDETAILEDADDRESS() {
            return DETAILEDADDRESS;
        }

        public void setDETAILEDADDRESS(String DETAILEDADDRESS) {
            this.DETAILEDADDRESS = DETAILEDADDRESS;
        }

        public String getCONTACT() {
            return CONTACT;
        }

        public void setCONTACT(String CONTACT) {
            this.CONTACT = CONTACT;
        }

        public String getImageUrlList() {
            return ImageUrlList;
        }

        public void setImageUrlList(String imageUrlList) {
            ImageUrlList = imageUrlList;
        }

        public String getCONTACTNUMBER() {
            return CONTACTNUMBER;
        }

        public void setCONTACTNUMBER(String CONTACTNUMBER) {
            this.CONTACTNUMBER = CONTACTNUMBER;
        }

        /**
         * The rent start and end are plain strings with no check on their order or on whether both
         * are present.
         */
        public String getRENTSTARTTIME() {
            return RENTSTARTTIME;
        }

        public void setRENTSTARTTIME(String RENTSTARTTIME) {
            this.RENTSTARTTIME = RENTSTARTTIME;
        }

        public String getRENTENDTIME() {
            return RENTENDTIME;
        }

        public void setRENTENDTIME(String RENTENDTIME) {
            this.RENTENDTIME = RENTENDTIME;
        }

        String PK_GUID;
        String NAME;
        String USERID;
        String PROVINCE;
        String CITY;
        String REGION;
        String DETAILEDADDRESS;
        String CONTACT;
        String CONTACTNUMBER;
        String RENTSTARTTIME;
        String RENTENDTIME;

        /**
         * Reads the capitalised Other1. getothers reads the lowercase other1, so the two methods
         * return different values unless both fields are set to the same value.
         */
        public String getOther1() {
            return Other1;
        }

        public void setOther1(String other1) {
            Other1 = other1;
        }

        String Other1;

        public String getRESOURCEDETAIL() {
            return RESOURCEDETAIL;
        }

        public void setRESOURCEDETAIL(String RESOURCEDETAIL) {
            this.RESOURCEDETAIL = RESOURCEDETAIL;
        }

        public String getINVESTMENTNAME() {
            return INVESTMENTNAME;
        }

        public void setINVESTMENTNAME(String INVESTMENTNAME) {
            this.INVESTMENTNAME = INVESTMENTNAME;
        }

        public String getRESOURCESNAME() {
            return RESOURCESNAME;
        }

        public void setRESOURCESNAME(String RESOURCESNAME) {
            this.RESOURCESNAME = RESOURCESNAME;
        }

        String RESOURCEDETAIL;
        String INVESTMENTNAME;
        String RESOURCESNAME;

        public String getRESOURCEDETAILIMG() {
            return RESOURCEDETAILIMG;
        }

        public void setRESOURCEDETAILIMG(String RESOURCEDETAILIMG) {
            this.RESOURCEDETAILIMG = RESOURCEDETAILIMG;
        }

        /**
         * RESOURCEDEZTAIL and RESOURCEDETAIL are distinct fields, and each has its own IMG
         * companion field.
         */
        public String getRESOURCEDEZTAIL() {
            return RESOURCEDEZTAIL;
        }

        public void setRESOURCEDEZTAIL(String RESOURCEDEZTAIL) {
            this.RESOURCEDEZTAIL = RESOURCEDEZTAIL;
        }

        public String getRESOURCEDEZTAILIMG() {
            return RESOURCEDEZTAILIMG;
        }

        public void setRESOURCEDEZTAILIMG(String RESOURCEDEZTAILIMG) {
            this.RESOURCEDEZTAILIMG = RESOURCEDEZTAILIMG;
        }

        public String getRESOURCEZNAME() {
            return RESOURCEZNAME;
        }

        public void setRESOURCEZNAME(String RESOURCEZNAME) {
            this.RESOURCEZNAME = RESOURCEZNAME;
        }

        String RESOURCEDETAILIMG;
        String RESOURCEDEZTAIL;
        String RESOURCEDEZTAILIMG;
        String RESOURCEZNAME;

        public String getBrowsee() {
            return Browsee;
        }

        public void setBrowsee(String browsee) {
            Browsee = browsee;
        }

        /**
         * UserId, USERID, and the USERID fields in Property and kp_c are all separate fields.
         */
        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        String Browsee;
        String UserId;
        /**
         * Property declares its own VRUrl. Setting this one does not change the property's copy.
         */
        String VRUrl;

        public String getVRUrl() {
            return VRUrl;
        }

        public void setVRUrl(String VRUrl) {
            this.VRUrl = VRUrl;
        }

        public String getVideoType() {
            return VideoType;
        }

        public void setVideoType(String videoType) {
            VideoType = videoType;
        }

        /**
         * The video fields are text like the rest. MP4UrlList is a single String, and VideoTime is
         * never parsed, so sorting by it compares characters.
         */
        String VideoType;
        String VideoDetails;
        String VideoTitle;
        String MP4UrlList;
        String VideoTime;

        public String getVideoDetails() {
            return VideoDetails;
        }

        public void setVideoDetails(String videoDetails) {
            VideoDetails = videoDetails;
        }

        public String getVideoTitle() {
            return VideoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            VideoTitle = videoTitle;
        }

        public String getMP4UrlList() {
            return MP4UrlList;
        }

        public void setMP4UrlList(String MP4UrlList) {
            this.MP4UrlList = MP4UrlList;
        }

        public String getVideoTime() {
            return VideoTime;
        }

        public void setVideoTime(String videoTime) {
            VideoTime = videoTime;
        }
    }

    /**
     * Data holds one Property through its property field. Property repeats many Data field names,
     * such as PK_GUID, CITY and VRUrl, but keeps its own values, so changing a Data value never
     * changes the Property's value or the reverse. Like Data, it needs an enclosing PK_Bean
     * instance to be created, and serializing it writes that bean as well.
     */
    public class Property implements Serializable {
        String IMAGE;

        public String getImageUrlList1() {
            return ImageUrlList1;
        }

        public void setImageUrlList1(String imageUrlList1) {
            ImageUrlList1 = imageUrlList1;
        }

        /**
         * Property has ImageUrlList1 and ImageUrlList but none of the other numbered list fields
         * that Data carries.
         */
        String ImageUrlList1;
        String PK_GUID;
        String NAME;
        String USERID;
        String PROVINCE;
        String CITY;
        String REGION;
        String DETAILEDADDRESS;
        String CONTACT;
        String ImageUrlList;
        String CONTACTNUMBER;
        String RENTSTARTTIME;

        /**
         * Xiangqing and DETAILEDINTRODUCTION are separate fields, each with its own getter and
         * setter.
         */
        public String getXiangqing() {
            return Xiangqing;
        }

        public void setXiangqing(String xiangqing) {
            Xiangqing = xiangqing;
        }

        String Xiangqing;
        /**
         * This field is declared apart from RENTSTARTTIME, and the two are read and written
         * independently with no check on their order.
         */
        String RENTENDTIME;

        public String getDETAILEDINTRODUCTION() {
            return DETAILEDINTRODUCTION;
        }

        public void setDETAILEDINTRODUCTION(String DETAILEDINTRODUCTION) {
            this.DETAILEDINTRODUCTION = DETAILEDINTRODUCTION;
        }

        String DETAILEDINTRODUCTION;

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        String ProvinceName;
        String CityName;
        String DistrictName;
        String PROPERTYTYPE;
        String ISELEVATORENTRANCE;
        String IMAGEURL;
        String VRUrl;

        public String getVRUrl() {
            return VRUrl;
        }

        public void setVRUrl(String VRUrl) {
            this.VRUrl = VRUrl;
        }

        public String getImageUrlList() {
            return ImageUrlList;
        }

        public void setImageUrlList(String imageUrlList) {
            ImageUrlList = imageUrlList;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getREGION() {
            return REGION;
        }

        public void setREGION(String REGION) {
            this.REGION = REGION;
        }

        public String getDETAILEDADDRESS() {
            return DETAILEDADDRESS;
        }

        public void setDETAILEDADDRESS(String DETAILEDADDRESS) {
            this.DETAILEDADDRESS = DETAILEDADDRESS;
        }

        public String getIMAGEURL() {
            return IMAGEURL;
        }

        public void setIMAGEURL(String IMAGEURL) {
            this.IMAGEURL = IMAGEURL;
        }

        public String getCONTACT() {
            return CONTACT;
        }

        public void setCONTACT(String CONTACT) {
            this.CONTACT = CONTACT;
        }

        public String getCONTACTNUMBER() {
            return CONTACTNUMBER;
        }

        public void setCONTACTNUMBER(String CONTACTNUMBER) {
            this.CONTACTNUMBER = CONTACTNUMBER;
        }

        public String getRENTSTARTTIME() {
            return RENTSTARTTIME;
        }

        public void setRENTSTARTTIME(String RENTSTARTTIME) {
            this.RENTSTARTTIME = RENTSTARTTIME;
        }

        public String getRENTENDTIME() {
            return RENTENDTIME;
        }

        public void setRENTENDTIME(String RENTENDTIME) {
            this.RENTENDTIME = RENTENDTIME;
        }

        /**
         * Returns Property's own copy of this field. Data's getPROPERTYTYPE reads a different
         * field.
         */
        public String getPROPERTYTYPE() {
            return PROPERTYTYPE;
        }

        public void setPROPERTYTYPE(String PROPERTYTYPE) {
            this.PROPERTYTYPE = PROPERTYTYPE;
        }

        public String getISELEVATORENTRANCE() {
            return ISELEVATORENTRANCE;
        }

        public void setISELEVATORENTRANCE(String ISELEVATORENTRANCE) {
            this.ISELEVATORENTRANCE = ISELEVATORENTRANCE;
        }
    }

    /**
     * Inner class for the elements of Data's workList. Each entry carries a PROPERTYID string, but
     * no method here links it to a Property or to Data's PROPERTYID. Like the other nested types,
     * it needs an enclosing PK_Bean instance to be created.
     */
    public class WorkList implements Serializable {
        String PK_GUID;


        public String getDETAILEDADDRESS() {
            return DETAILEDADDRESS;
        }

        public void setDETAILEDADDRESS(String DETAILEDADDRESS) {
            this.DETAILEDADDRESS = DETAILEDADDRESS;
        }

        public String getImageUrlList() {
            return ImageUrlList;
        }

        public void setImageUrlList(String imageUrlList) {
            ImageUrlList = imageUrlList;
        }

        String DETAILEDADDRESS;
        String ImageUrlList;
        String WORKTYPE;
        String PROPERTYID;
        String CAPACITY;
        String NUM;
        /**
         * These price strings, along with CAPACITY and NUM, share names with fields in Data but
         * hold this entry's own values. They are never parsed, so an empty string and "0" are
         * different stored values.
         */
        String DORIGINALPRICE;
        String DCURRENTPRICE;
        String HORIGINALPRICE;
        String HCURRENTPRICE;
        /**
         * IMAGE and IMAGEURL are two separate fields, and each getter returns only its own.
         */
        String IMAGE;
        String IMAGEURL;
        public String getIMAGEURL() {
            return IMAGEURL;
        }

        public void setIMAGEURL(String IMAGEURL) {
            this.IMAGEURL = IMAGEURL;
        }


        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        public String getWORKTYPE() {
            return WORKTYPE;
        }

        public void setWORKTYPE(String WORKTYPE) {
            this.WORKTYPE = WORKTYPE;
        }

        public String getPROPERTYID() {
            return PROPERTYID;
        }

        public void setPROPERTYID(String PROPERTYID) {
            this.PROPERTYID = PROPERTYID;
        }

        public String getCAPACITY() {
            return CAPACITY;
        }

        public void setCAPACITY(String CAPACITY) {
            this.CAPACITY = CAPACITY;
        }

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public String getDORIGINALPRICE() {
            return DORIGINALPRICE;
        }

        public void setDORIGINALPRICE(String DORIGINALPRICE) {
            this.DORIGINALPRICE = DORIGINALPRICE;
        }

        public String getDCURRENTPRICE() {
            return DCURRENTPRICE;
        }

        public void setDCURRENTPRICE(String DCURRENTPRICE) {
            this.DCURRENTPRICE = DCURRENTPRICE;
        }

        public String getHORIGINALPRICE() {
            return HORIGINALPRICE;
        }

        public void setHORIGINALPRICE(String HORIGINALPRICE) {
            this.HORIGINALPRICE = HORIGINALPRICE;
        }

        public String getHCURRENTPRICE() {
            return HCURRENTPRICE;
        }

        public void setHCURRENTPRICE(String HCURRENTPRICE) {
            this.HCURRENTPRICE = HCURRENTPRICE;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }
    }

    /**
     * Data's kp_c field holds one object of this class. The class has only four plain string
     * fields and their accessors. Its DETAIL is separate from Data's DETAIL and from kp_r's. As an
     * inner class, it is created as bean.new kp_c().
     */
    public class kp_c implements Serializable {


        String PK_GUID;
        /**
         * ORDERID is stored as a string like the other ids, and no method checks it against
         * anything in the enclosing Data.
         */
        String ORDERID;
        String USERID;
        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        String DETAIL;


    }

    /**
     * Holds a single DETAIL string with its accessors. It has none of kp_c's other fields, so it
     * cannot stand in for kp_c.
     */
    public class kp_r implements Serializable {
        String DETAIL;

        /**
         * The field has no initializer, so this returns null until setDETAIL runs.
         */
        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }
    }
}
