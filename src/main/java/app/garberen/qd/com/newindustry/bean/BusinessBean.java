/*
 * Carries one form's state between screens as a single Serializable object: text fields, the
 * picked images and file, and the records PK_Bean.Data and orderDetailBean being edited. There is
 * no constructor or validation; every field starts null, and each screen sets the part it owns and
 * reads the rest back through plain accessors. Because the whole object is serialized, every field
 * value has to be serializable itself, including the nested beans and each ImageItem, or writing
 * it throws NotSerializableException.
 */
package app.garberen.qd.com.newindustry.bean;

import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Form state handed from one release/apply screen to the next (Serializable extra): the fields
 * the first page collected, the picked images and file, and the record being changed (mData, proData).
 */
public class BusinessBean implements Serializable {
    String cloudName;
    String typeID;
    String userName;
    String userPhone;
    /**
     * PID, SID and CID are strings kept separately from provinceName, cityName and districtName.
     * Nothing in this class keeps the two sets in step, so a screen that changes one set must also
     * set the other itself.
     */
    String PID;
    String SID;
    String CID;
    String address;
    String userType;
    /**
     * userid is a String like the other ids. No field here is numeric, so ids and flags such as
     * FLAG, isvip and authentication keep whatever text the caller put in.
     */
    String userid;
    String IDCODE;
    String companyName;
    String companyCode;
    String info2;
    String info3;
    String info4;
    /**
     * oneType to fourType are four independent strings; setting a higher level does not clear or
     * check the lower ones.
     */
    String oneType;
    String title;
    String people;
    String phone;
    String authentication;
    String twoType;
    String threeType;
    String fourType;
    String FLAG;
    String info1;
    String synopsis;
    String logo;
    String identityCard;
    /**
     * pushbitmap holds a String, not a Bitmap object.
     */
    String pushbitmap;
    /**
     * dataId is a String separate from the ids inside mData and proData and is not derived from
     * them.
     */
    String dataId;
    String text;
    String name;
    String type;
    /**
     * mData and proData are the records being changed; both stay null unless a screen sets them,
     * so readers check for null before use.
     */
    PK_Bean.Data mData;
    /**
     * budget is text, not a number; any value, including an empty string, is kept as is.
     */
    String budget;
    String isvip;
    orderDetailBean proData;
    String bindingID;
    /**
     * Declared as ArrayList rather than List, so the field type itself is serializable; the
     * picker's ImageItem entries travel inside it.
     */
    ArrayList<ImageItem> images;
    String provinceName;
    String cityName;
    String districtName;
    /**
     * A File serializes only its path, not the bytes, so the file must still exist on disk when a
     * later screen reads it.
     */
    File file;
    /**
     * type and type2 are two unrelated strings here; neither is derived from the other.
     */
    String type2;
    String demand1;
    String demand2;
    String teamintroduce;
    String projeceName;

    /**
     * Every accessor below reads or writes one field directly, with no copy, check or default;
     * passing null clears the field.
     */
    public String getCloudName() {
        return cloudName;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIDCODE() {
        return IDCODE;
    }

    public void setIDCODE(String IDCODE) {
        this.IDCODE = IDCODE;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getOneType() {
        return oneType;
    }

    public void setOneType(String oneType) {
        this.oneType = oneType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getTwoType() {
        return twoType;
    }

    public void setTwoType(String twoType) {
        this.twoType = twoType;
    }

    public String getThreeType() {
        return threeType;
    }

    public void setThreeType(String threeType) {
        this.threeType = threeType;
    }

    public String getFourType() {
        return fourType;
    }

    public void setFourType(String fourType) {
        this.fourType = fourType;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getPushbitmap() {
        return pushbitmap;
    }

    public void setPushbitmap(String pushbitmap) {
        this.pushbitmap = pushbitmap;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessor names getmData and setmData keep the field's lowercase m; callers must use them
     * as spelled.
     */
    public PK_Bean.Data getmData() {
        return mData;
    }

    public void setmData(PK_Bean.Data mData) {
        this.mData = mData;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public orderDetailBean getProData() {
        return proData;
    }

    public void setProData(orderDetailBean proData) {
        this.proData = proData;
    }

    public String getBindingID() {
        return bindingID;
    }

    public void setBindingID(String bindingID) {
        this.bindingID = bindingID;
    }

    /**
     * Returns the stored list itself, so adding or removing images through the result changes this
     * bean.
     */
    public ArrayList<ImageItem> getImages() {
        return images;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up
     * here too.
     */
    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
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

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public File getFile() {
        return file;
    }

    /**
     * Keeps the File reference as given; nothing checks that it exists or is readable.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getDemand1() {
        return demand1;
    }

    public void setDemand1(String demand1) {
        this.demand1 = demand1;
    }

    public String getDemand2() {
        return demand2;
    }

    public void setDemand2(String demand2) {
        this.demand2 = demand2;
    }

    public String getTeamintroduce() {
        return teamintroduce;
    }

    public void setTeamintroduce(String teamintroduce) {
        this.teamintroduce = teamintroduce;
    }

    public String getProjeceName() {
        return projeceName;
    }

    public void setProjeceName(String projeceName) {
        this.projeceName = projeceName;
    }
}
