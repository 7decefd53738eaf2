/*
 * Turns each server call into an OkHttp request on one shared client. Four helpers build the
 * bodies from flat name, value argument lists: form as a URL-encoded form, json as a JSON object,
 * get as query parameters and multipart as form-data with file parts. The endpoint methods pick
 * wire names for their arguments and hand them to one helper. A returned Call runs once only, and
 * text uses up its Call by executing it. Null values go out as empty text everywhere; ints go out
 * as digits in forms and queries but as JSON numbers in json bodies.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's request builder. Each method posts its arguments to the URL its caller passes: the
 * DFHandler actions get a form with upper-case column names, the /api/ methods whose name says Json
 * a JSON body, the others a form; methods that take images send multipart. A method returns the
 * Call for its caller to enqueue, or, where the caller reads the reply at once (it runs on a worker
 * thread), the reply's text, null when the request failed.
 */
public class BaseGetData {
    /**
     * Content type of json bodies; its charset makes RequestBody.create encode the string as
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to every file part of multipart, whatever the file's real format.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");
    /**
     * One client for every request, so all calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Callback for calls whose outcome is not needed: a failure is dropped and each reply is
     * closed unread.
     */
    private static final Callback IGNORE = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            // Closing is needed even though the body is never read; an open response keeps its
            // connection from returning to the pool.
            response.close();
        }
    };

    /**
     * Turns a name or value into text so the builders never receive null: null becomes "" and the
     * int 5 becomes "5".
     */
    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /**
     * Shared tail of form, json and multipart; Request.Builder.url throws IllegalArgumentException
     * when url is not an http or https URL.
     */
    private static Call post(String url, RequestBody body) {
        return CLIENT.newCall(new Request.Builder().url(url).post(body).build());
    }

    /** POST application/x-www-form-urlencoded; kv holds name, value pairs. */
    public static Call form(String url, Object... kv) {
        FormBody.Builder b = new FormBody.Builder();
        // kv is read in steps of two, so its length must be even: an odd count makes kv[i + 1]
        // throw ArrayIndexOutOfBoundsException. Example: form(u, "a", 1, "b", null) sends a=1&b=;
        // a repeated name is sent once per pair.
        for (int i = 0; i < kv.length; i += 2) b.add(str(kv[i]), str(kv[i + 1]));
        return post(url, b.build());
    }

    /** POST of a JSON object built from the name, value pairs. */
    public static Call json(String url, Object... kv) {
        JSONObject o = new JSONObject();
        try {
            // Values keep their Java type: ("pageIndex", 2, "pageSize", "10") gives
            // {"pageIndex":2,"pageSize":"10"}, and null becomes "". A repeated name keeps only its
            // last value, since put replaces.
            for (int i = 0; i < kv.length; i += 2) o.put(str(kv[i]), kv[i + 1] == null ? "" : kv[i + 1]);
        } catch (JSONException e) {
            // JSONException is checked; rethrowing it unchecked keeps the endpoint methods free of
            // try blocks. put raises it for non-finite numbers, and the endpoints here pass only
            // ints and strings.
            throw new IllegalArgumentException(e);
        }
        // The body is the object's compact text, encoded with the charset named in JSON.
        return post(url, RequestBody.create(JSON, o.toString()));
    }

    /** GET with the name, value pairs as query parameters. */
    public static Call get(String url, Object... kv) {
        // url must parse as an http or https URL: HttpUrl.parse returns null otherwise and
        // newBuilder then throws NullPointerException.
        HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
        // addQueryParameter percent-encodes each name and value and appends it after any query
        // already in url.
        for (int i = 0; i < kv.length; i += 2) u.addQueryParameter(str(kv[i]), str(kv[i + 1]));
        return CLIENT.newCall(new Request.Builder().url(u.build()).get().build());
    }

    /** Multipart form: the text fields, then each picked image and each old file as "file". */
    public static Call multipart(String url, List<ImageItem> images, List<File> oldFiles, Object... kv) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text parts come first in kv order, then the file parts; kv follows the same even-length
        // rule as form.
        for (int i = 0; i < kv.length; i += 2) b.addFormDataPart(str(kv[i]), str(kv[i + 1]));
        // A null images list sends no picked images, and a null entry or one without a path is
        // skipped rather than failing.
        if (images != null) {
            for (ImageItem item : images) {
                if (item == null || item.path == null) continue;
                // The file is read when the body is written, so it must still exist when the call
                // runs, not only when it is built.
                File f = new File(item.path);
                // Every file goes under the one part name "file", told apart only by its file
                // name.
                b.addFormDataPart("file", f.getName(), RequestBody.create(IMAGE, f));
            }
        }
        // oldFiles go after the picked images, each also as "file"; a null list adds nothing.
        if (oldFiles != null) {
            for (File f : oldFiles) b.addFormDataPart("file", f.getName(), RequestBody.create(IMAGE, f));
        }
        return post(url, b.build());
    }

    /** Runs the call on this thread and returns the reply's text, or null on failure. */
    public static String text(Call call) {
        // execute blocks the calling thread until the reply arrives, so this must not run on
        // Android's main thread; try-with-resources closes the response on every path.
        try (Response response = call.execute()) {
            // HTTP error statuses do not throw: a 404 or 500 reply still returns its body text.
            // null comes only from a missing body or an IOException.
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            // The failure is only printed; callers see it as the null return.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * code goes as CARDCODE; all four values are text.
     */
    public Call ActivateKP_CARD(String userId, String code, String vercode, String person, String url) {
        return form(url, "USERID", userId, "CARDCODE", code, "VERCODE", vercode, "PERSON", person);
    }

    /**
     * companyName goes as organizationName, userName as name, logo as img, synopsis as info,
     * cloudName as otherA, businesslicenseImage as businesslicense, and pID, sID, cID as PID, SID,
     * CID.
     */
    public Call AddOrganization(String userid, String companyName, String userName, String typeID, String userPhone, String logo, String synopsis, String pID, String sID, String cID, String address, String userType, String iDCODE, String businesslicenseImage, String cloudName, String companyCode, String push, String p17, String key, String url) {
        return form(url, "userid", userid, "organizationName", companyName, "name", userName, "TypeID", typeID, "phone", userPhone, "img", logo, "info", synopsis, "PID", pID, "SID", sID, "CID", cID, "address", address, "userType", userType, "IDCODE", iDCODE, "businesslicense", businesslicenseImage, "otherA", cloudName, "CompanyCode", companyCode, "push", push, "p17", p17, "key", key);
    }

    /**
     * Blocking: pageIndex goes as a JSON number and pageSize as a JSON string; returns the reply
     * text, or null on failure.
     */
    public String AuditJsongetData(String userId, int pageIndex, String pageSize, String oneType, String key, String url) {
        return text(json(url, "UserId", userId, "pageIndex", pageIndex, "pageSize", pageSize, "oneType", oneType, "key", key));
    }

    /**
     * Same names as AuditJsongetData plus p3 and p4, but the Call is returned unsent.
     */
    public Call AuditJsongetData2(String userId, int pageIndex, String pageSize, String p3, String p4, String key, String url) {
        return json(url, "UserId", userId, "pageIndex", pageIndex, "pageSize", pageSize, "p3", p3, "p4", p4, "key", key);
    }

    /**
     * The order is named by PK_GUID alone.
     */
    public Call CancelKP_ORDER(String pK_GUID, String url) {
        return form(url, "PK_GUID", pK_GUID);
    }

    /**
     * Paging ints go as their digits, e.g. PAGEINDEX=1&PAGESIZE=10.
     */
    public Call Carrier_List(String userID, int pageIndex, int pageSize, String p3, String type, String url) {
        return form(url, "USERID", userID, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "P3", p3, "TYPE", type);
    }

    /**
     * url comes before key here, unlike most methods where url is last.
     */
    public Call CaseAndSeverCountNew(String userID, String type, String url, String key) {
        return form(url, "userID", userID, "type", type, "key", key);
    }

    /**
     * id goes as a JSON number.
     */
    public Call CaseDelJsongetData(int id, String key, String url) {
        return json(url, "id", id, "key", key);
    }

    /**
     * iD goes as ID and look as LOOK.
     */
    public Call ChangeLdInfo(String iD, String look, String url) {
        return form(url, "ID", iD, "LOOK", look);
    }

    /**
     * Same names as AddOrganization, led by DataId for the record to change, with p18 where
     * AddOrganization has p17.
     */
    public Call ChangeOrganization(String dataId, String userid, String companyName, String userName, String typeID, String userPhone, String logo, String synopsis, String pID, String sID, String cID, String address, String userType, String iDCODE, String businesslicenseImage, String cloudName, String companyCode, String push, String p18, String key, String url) {
        return form(url, "DataId", dataId, "userid", userid, "organizationName", companyName, "name", userName, "TypeID", typeID, "phone", userPhone, "img", logo, "info", synopsis, "PID", pID, "SID", sID, "CID", cID, "address", address, "userType", userType, "IDCODE", iDCODE, "businesslicense", businesslicenseImage, "otherA", cloudName, "CompanyCode", companyCode, "push", push, "p18", p18, "key", key);
    }

    /**
     * url sits in the middle, after key and before budget. The renames match uploadProject
     * (bannerImg as other1, demand1 as projectDetail, budget as messageCost, isVIP as
     * membershipProgram, upFile as standbyA), with a leading id and numbered names one higher,
     * e.g. p7 and p8 where uploadProject has p6 and p7.
     */
    public Call ChangeProject(String changeId, String userid, String oneType, String type2, String threeType, String fourType, String title, String p7, String p8, String people, String phone, String pID, String sID, String cID, String p14, String p15, String bannerImg, String demand1, String projectImg, String demand2, String teamImg, String demand3, String skillImg, String demand4, String marketImg, String p25, String p26, String authentication, String key, String url, String budget, String demand131, String demand232, String type, String isVIP, String type35, String upFile) {
        return form(url, "id", changeId, "userid", userid, "oneType", oneType, "twoType", type2, "threeType", threeType, "fourType", fourType, "title", title, "p7", p7, "p8", p8, "people", people, "phone", phone, "shengId", pID, "sheId", sID, "quId", cID, "p14", p14, "p15", p15, "other1", bannerImg, "projectDetail", demand1, "projectImg", projectImg, "teamDetail", demand2, "teamImg", teamImg, "jshuDetail", demand3, "jshuImg", skillImg, "shicDetail", demand4, "shicImg", marketImg, "p25", p25, "p26", p26, "Authentication", authentication, "key", key, "messageCost", budget, "financialterms", demand131, "groundcondition", demand232, "projectlibrary", type, "membershipProgram", isVIP, "Type", type35, "standbyA", upFile);
    }

    /**
     * status goes as orderStatus.
     */
    public Call ChangeSqInfo(String pK_GUID, String status, String url) {
        return form(url, "PK_GUID", pK_GUID, "orderStatus", status);
    }

    /**
     * Multipart: the text parts, then images, then oldFileList, each file as "file".
     */
    public Call ChangeUpImages(String userId, String orderId, String p2, String type2, String type3, String type4, String projecetTitle, String budget, String p8, String userName, String phone, String pID, String sID, String cID, String p14, String content, String p16, String key, String url, List<ImageItem> images, Context context, List<File> oldFileList) {
        return multipart(url, images, oldFileList, "UserId", userId, "orderId", orderId, "p2", p2, "Type2", type2, "Type3", type3, "Type4", type4, "ProjecetTitle", projecetTitle, "Budget", budget, "p8", p8, "UserName", userName, "Phone", phone, "PID", pID, "SID", sID, "CID", cID, "p14", p14, "Content", content, "p16", p16, "key", key);
    }

    /** Sets the user's field named by the third argument to value. */
    public Call ChangeUserInfo(String userId, String value, String field, String url) {
        // The form name is the field argument itself, so ChangeUserInfo(id, "x", "headImage", url)
        // sends userId=id&headImage=x; a null field gives an empty name.
        return form(url, "userId", userId, field, value);
    }

    /**
     * caseId is an int and goes as its digits in the CaseId part; images precede oldFileList.
     */
    public Call ChangeuploadCae(int caseId, String userId, String type2, String type3, String p4, String serviceName, String detail, String p7, String introduce, String servicePrice, String p10, String p11, String userName, String userPhone, String pID, String sID, String cID, String p17, String p18, String key, String url, List<ImageItem> images, Context context, List<File> oldFileList) {
        return multipart(url, images, oldFileList, "CaseId", caseId, "UserId", userId, "Type2", type2, "Type3", type3, "p4", p4, "ServiceName", serviceName, "Detail", detail, "p7", p7, "Introduce", introduce, "ServicePrice", servicePrice, "p10", p10, "p11", p11, "UserName", userName, "UserPhone", userPhone, "PID", pID, "SID", sID, "CID", cID, "p17", p17, "p18", p18, "key", key);
    }

    /**
     * Same names as uploadLoadBeaing, keyed by PK_GUID instead of AFFILIATED and without P12 and
     * P19; string1 and str go as ImageUrlList and ImageUrlList1.
     */
    public Call ChangeuploadLoadBeaing(String changeID, String userId, String name, String detail, String typeText, String address, String sheng, String shi, String qu, String person, String phone, String isEntrance, String string1, String str, String vRAddress, String startime, String endtime, String url) {
        return form(url, "PK_GUID", changeID, "USERID", userId, "NAME", name, "DETAILEDINTRODUCTION", detail, "PROPERTYTYPE", typeText, "DETAILEDADDRESS", address, "PROVINCE", sheng, "CITY", shi, "REGION", qu, "CONTACT", person, "CONTACTNUMBER", phone, "ISELEVATORENTRANCE", isEntrance, "ImageUrlList", string1, "ImageUrlList1", str, "VRUrl", vRAddress, "RENTSTARTTIME", startime, "RENTENDTIME", endtime);
    }

    /**
     * cardId goes as CARDID and aCCOUNTTYPE as ACCOUNTTYPE.
     */
    public Call CheckKP_CARD(String oid, String cardId, String aCCOUNTTYPE, String url) {
        return form(url, "OID", oid, "CARDID", cardId, "ACCOUNTTYPE", aCCOUNTTYPE);
    }

    /**
     * workType goes as WORKTYPE.
     */
    public Call CheckKP_ORDER(String id, String workType, String url) {
        return form(url, "ID", id, "WORKTYPE", workType);
    }

    /**
     * dayNum goes as DAYNUM, as text.
     */
    public Call DayTime(String uSERID, String dayNum, String phone, String url) {
        return form(url, "USERID", uSERID, "DAYNUM", dayNum, "PHONE", phone);
    }

    /**
     * The record is named by PK_GUID alone; only url tells it from the other PK_GUID-only methods.
     */
    public Call Del(String pK_GUID, String url) {
        return form(url, "PK_GUID", pK_GUID);
    }

    /**
     * orderId is text here, so the body carries it as a JSON string, unlike CaseDelJsongetData's
     * numeric id.
     */
    public Call DelJsongetData(String orderId, String key, String url) {
        return json(url, "orderId", orderId, "key", key);
    }

    /**
     * pageIndex is a JSON number and pageSize a JSON string.
     */
    public Call EndJsongetData(String userId, int pageIndex, String pageSize, String p3, String key, String url) {
        return json(url, "UserId", userId, "pageIndex", pageIndex, "pageSize", pageSize, "p3", p3, "key", key);
    }

    /**
     * url precedes key; pID, sID, cID go as PID, SID, CID.
     */
    public Call FindProjectList(int pageIndex, String pageSize, String p2, String edSearch, String p4, String pID, String sID, String cID, String orderType, String url, String key) {
        return form(url, "pageIndex", pageIndex, "pageSize", pageSize, "p2", p2, "edSearch", edSearch, "p4", p4, "PID", pID, "SID", sID, "CID", cID, "orderType", orderType, "key", key);
    }

    /**
     * userid goes as orderUserId and userId as genUserid; the two names differ only in case, so
     * swapping them still compiles.
     */
    public Call GeneralizeUserAdd(String p0, String userid, String userId, String genUsertype, String phone, String account, String p6, String p7, String key, String url) {
        return form(url, "p0", p0, "orderUserId", userid, "genUserid", userId, "genUserType", genUsertype, "phone", phone, "account", account, "p6", p6, "p7", p7, "key", key);
    }

    /**
     * Plain GET of url with no parameters.
     */
    public Call GetId(String url) {
        return get(url);
    }

    /**
     * Plain GET of url with no parameters.
     */
    public Call GetPROtype(String url) {
        return get(url);
    }

    /**
     * orderId goes as ProjectID, name as other2, identity as other3 and phone as other4.
     */
    public Call GetProJectInfo(String orderId, String money, String uSERID, String st, String name, String identity, String uSER_VIP, String phone, String projectType, String inListUserid, String userinfoID, String url) {
        return form(url, "ProjectID", orderId, "MONEY", money, "USERID", uSERID, "ST", st, "other2", name, "other3", identity, "USER_VIP", uSER_VIP, "other4", phone, "PROJECTYPE", projectType, "INLISTUSERID", inListUserid, "USERINFOID", userinfoID);
    }

    /**
     * GET with userId added as a query parameter.
     */
    public Call GetRequest(String userId, String url) {
        return get(url, "userId", userId);
    }

    /**
     * Posts userId as a form, unlike GetRequest, which puts it in the query.
     */
    public Call GetUserInfo(String userId, String url) {
        return form(url, "userId", userId);
    }

    /**
     * orderId goes as PK_GUID.
     */
    public Call InsertC(String orderId, String uSERID, String projectId, String industryId, String areaId, String state, String url) {
        return form(url, "PK_GUID", orderId, "USERID", uSERID, "PROJECTID", projectId, "INDUSTRYID", industryId, "AREAID", areaId, "STATE", state);
    }

    /**
     * id goes as ID.
     */
    public Call InsertCount(String userID, String id, String url) {
        return form(url, "USERID", userID, "ID", id);
    }

    /**
     * aImage goes as INDUSTRYBASEIMAGE, bImage as VIEWS, demand1 as INDUSTRYBASEDETAIL, and pID,
     * sID, cID as PROVINCE, CITY, DISTRICT.
     */
    public Call InsertIndustryBase(String pKID, String uSERID, String name, String p3, String aImage, String bImage, String demand1, String phone, String person, String pID, String sID, String cID, String url) {
        return form(url, "PK_GUID", pKID, "USERID", uSERID, "INDUSTRYBASENAME", name, "P3", p3, "INDUSTRYBASEIMAGE", aImage, "VIEWS", bImage, "INDUSTRYBASEDETAIL", demand1, "CONTACTNUMBER", phone, "CONTACT", person, "PROVINCE", pID, "CITY", sID, "DISTRICT", cID);
    }

    /**
     * Each value goes under its upper-case name, bILLRise as BILLRISE, eMAil as EMAIL and so on.
     */
    public Call InsertInv(String userid, String bILLRise, String tAXPAYERID, String rEGISTERADDRESS, String rEGISTERPHONE, String uSERBANK, String uSERACCOUNT, String uSERMONEY, String rECIPIENT, String aCCOUNTPHONE, String sHIPPINGADDRESS, String eMAil, String type, String oc, String url) {
        return form(url, "USERID", userid, "BILLRISE", bILLRise, "TAXPAYERID", tAXPAYERID, "REGISTERADDRESS", rEGISTERADDRESS, "REGISTERPHONE", rEGISTERPHONE, "USERBANK", uSERBANK, "USERACCOUNT", uSERACCOUNT, "USERMONEY", uSERMONEY, "RECIPIENT", rECIPIENT, "ACCOUNTPHONE", aCCOUNTPHONE, "SHIPPINGADDRESS", sHIPPINGADDRESS, "EMAIL", eMAil, "TYPE", type, "OC", oc);
    }

    /**
     * type goes as SCOPESERVICES, rawV as BUSINESSLICENSE and name as PROJECTNAME.
     */
    public Call InsertJG(String pK_GUID, String userid, String type, String rawV, String name, String demand1, String pID, String sID, String cID, String phone, String person, String url) {
        return form(url, "PK_GUID", pK_GUID, "USERID", userid, "SCOPESERVICES", type, "BUSINESSLICENSE", rawV, "PROJECTNAME", name, "INTRODUCE", demand1, "PROVINCE", pID, "CITY", sID, "DISTRICT", cID, "CONTACTNUMBER", phone, "CONTACT", person);
    }

    /**
     * pK_GUID goes as PARENTID, workID as GOODID, pKID as PROPERTYID, dorH as CHARGEMODE and
     * cAPACITY as SPACE.
     */
    public Call InsertKP_ORDER(String userid, String pK_GUID, String wORKTYPE, String workID, String pKID, String startime, String endtime, String dorH, String person, String phone, String p10, String p11, String orderPrice, String cAPACITY, String gOODNUM, String price, String company, String detail, String url) {
        return form(url, "USERID", userid, "PARENTID", pK_GUID, "WORKTYPE", wORKTYPE, "GOODID", workID, "PROPERTYID", pKID, "APPOINTSTARTTIME", startime, "APPOINTENDTIME", endtime, "CHARGEMODE", dorH, "CONTACT", person, "CONTACTNUMBER", phone, "P10", p10, "P11", p11, "ORDERPRICE", orderPrice, "SPACE", cAPACITY, "GOODNUM", gOODNUM, "PRICE", price, "COMPANY", company, "DETAIL", detail);
    }

    /**
     * iMG goes as IMG.
     */
    public Call InsertKP_PROPERTYUSER(String userId, String name, String de, String person, String phone, String iMG, String url) {
        return form(url, "USERID", userId, "NAME", name, "DE", de, "PERSON", person, "PHONE", phone, "IMG", iMG);
    }

    /**
     * demand goes as DEMAND and identity as IDENTITY.
     */
    public Call InsertLYT(String userid, String p1, String address, String person, String phone, String demand, String identity, String url) {
        return form(url, "USERID", userid, "P1", p1, "ADDRESS", address, "PERSON", person, "PHONE", phone, "DEMAND", demand, "IDENTITY", identity);
    }

    /**
     * title goes as ProjectName, area as PROVINCE, bg as Otherc, touzi as InvestmentProfile and
     * jieshao as ProjectIntroduction.
     */
    public Call InsertOrUpdate_KopuProject(String pkid, String userid, String identity, String title, String phone, String proJectType, String area, String bg, String touzi, String jieshao, String url) {
        return form(url, "PKID", pkid, "UserId", userid, "UserIdentity", identity, "ProjectName", title, "UserPhone", phone, "ProjectType", proJectType, "PROVINCE", area, "Otherc", bg, "InvestmentProfile", touzi, "ProjectIntroduction", jieshao);
    }

    /**
     * Overloads are told apart by count: this one sends CHARGES and SERVICEPLAN; the
     * seven-argument one sends ProjectId and the input contents.
     */
    public Call InsertOrder(String uSERID, String orderId, String money, String content, String url) {
        return form(url, "USERID", uSERID, "ORDERID", orderId, "CHARGES", money, "SERVICEPLAN", content);
    }

    /**
     * orderID goes as ProjectId here, not as ORDERID.
     */
    public Call InsertOrder(String uSERID, String orderID, String input1Content, String input2Content, String demand1, String phone, String url) {
        return form(url, "USERID", uSERID, "ProjectId", orderID, "INPUT1CONTENT", input1Content, "INPUT2CONTENT", input2Content, "DEMAND1", demand1, "PHONE", phone);
    }

    /**
     * Each URL string follows its text: aUrls as ImageUrlList, demand1 as AREAINTRODUCE then bUrls
     * as AREAINTRODUCEImg, and likewise for the c and d pairs.
     */
    public Call InsertQuyu(String pKID, String uSERID, String type, String name, String pID, String sID, String cID, String p7, String address, String aUrls, String demand1, String bUrls, String demand2, String cUrls, String demand3, String dUrls, String contact, String phone, String verifyStatus, String url) {
        return form(url, "PKID", pKID, "USERID", uSERID, "TYPE", type, "AREANAME", name, "PROVINCE", pID, "CITY", sID, "DISTRICT", cID, "P7", p7, "ADDRESS", address, "ImageUrlList", aUrls, "AREAINTRODUCE", demand1, "AREAINTRODUCEImg", bUrls, "AREAENVIRONMENT", demand2, "AREAENVIRONMENTImg", cUrls, "AREADDESS", demand3, "AREADDESSImg", dUrls, "CONTACT", contact, "CONTACTNUMBER", phone, "VERIFYSTATUS", verifyStatus);
    }

    /**
     * bindingID goes as REGIONBIND; aUrls to dUrls go as PICTURE, INDUSTRIAL2, PROGRAMME2 and
     * SPACE2, each beside its text part.
     */
    public Call InsertQuyuZS(String pKID, String uSERID, String code, String name, String bindingID, String aUrls, String demand1, String bUrls, String demand2, String cUrls, String demand3, String dUrls, String p12, String name13, String demand114, String bypicture, String name16, String tYPE, String demand118, String bypicture19, String name20, String tYPE21, String demand122, String bypicture23, String phone, String person, String url) {
        return form(url, "PKID", pKID, "USERID", uSERID, "CODE", code, "AREANAME", name, "REGIONBIND", bindingID, "PICTURE", aUrls, "INDUSTRIAL", demand1, "INDUSTRIAL2", bUrls, "PROGRAMME", demand2, "PROGRAMME2", cUrls, "SPACE1", demand3, "SPACE2", dUrls, "P12", p12, "INVESTMENTNAME", name13, "POLICYDETAIL", demand114, "POLICYDETAILIMG", bypicture, "RESOURCESNAME", name16, "RESOURCESTYPE", tYPE, "RESOURCEDETAIL", demand118, "RESOURCEDETAILIMG", bypicture19, "RESOURCEZNAME", name20, "RESOURCEZTYPE", tYPE21, "RESOURCEDEZTAIL", demand122, "RESOURCEDEZTAILIMG", bypicture23, "CONTACTNUMBER", phone, "CONTACT", person);
    }

    /**
     * Four-argument overload with TITLE; the twelve-argument one sends RequType and the region
     * fields.
     */
    public Call InsertRd(String uSERID, String orderId, String title, String url) {
        return form(url, "USERID", uSERID, "ORDERID", orderId, "TITLE", title);
    }

    /**
     * type goes as RequType, name as PROJECTNAME and demand1 as DETAIL.
     */
    public Call InsertRd(String pK_GUID, String userid, String type, String name, String demand1, String pID, String sID, String cID, String phone, String person, String identity, String url) {
        return form(url, "PK_GUID", pK_GUID, "USERID", userid, "RequType", type, "PROJECTNAME", name, "DETAIL", demand1, "PROVINCE", pID, "CITY", sID, "DISTRICT", cID, "CONTACTNUMBER", phone, "CONTACT", person, "IDENTITY", identity);
    }

    /**
     * pID, sID, cID go as PID, SID, CID; invoiceType goes as InvoiceType with a capital I.
     */
    public Call Invoice(String userId, String invoiceCompany, String invoiceUser, String invoicePhone, String pID, String sID, String cID, String invoiceCompany7, String mBudget, String invoiceMail, String invoiceAddress, String invoiceType, String invoiceTax, String p13, String key, String url) {
        return form(url, "UserId", userId, "invoiceCompany", invoiceCompany, "invoiceUser", invoiceUser, "invoicePhone", invoicePhone, "PID", pID, "SID", sID, "CID", cID, "invoiceCompany", invoiceCompany7, "mBudget", mBudget, "invoiceMail", invoiceMail, "invoiceAddress", invoiceAddress, "InvoiceType", invoiceType, "invoiceTax", invoiceTax, "p13", p13, "key", key);
    }

    /**
     * pageIndex goes as digits; pageSize stays the text passed.
     */
    public Call IpushData(String userId, int pageIndex, String pageSize, String key, String url) {
        return form(url, "UserId", userId, "pageIndex", pageIndex, "pageSize", pageSize, "key", key);
    }

    /**
     * userID2 goes as USERID2 and yiqi as YIQI.
     */
    public Call IsCall(String userID, String userID2, String yiqi, String url) {
        return form(url, "USERID", userID, "USERID2", userID2, "YIQI", yiqi);
    }

    /**
     * Blocking form post; returns the reply text, or null on failure, so it must run off the main
     * thread.
     */
    public String IsNewCall(String userId, String orderId, String other2, String key, String url) {
        return text(form(url, "userId", userId, "orderId", orderId, "other2", other2, "key", key));
    }

    /**
     * Form with USERID and ORDERID only.
     */
    public Call IsRd(String uSERID, String orderId, String url) {
        return form(url, "USERID", uSERID, "ORDERID", orderId);
    }

    /**
     * The JsongetData overloads differ only by parameter types and count, and each sends its own
     * body. This one sends userId and key and blocks for the reply text.
     */
    public String JsongetData(String userId, String key, String url) {
        return text(json(url, "userId", userId, "key", key));
    }

    /**
     * isUserId goes as IsUserId; blocking.
     */
    public String JsongetData(String isUserId, String status, String key, String url) {
        return text(json(url, "IsUserId", isUserId, "status", status, "key", key));
    }

    /**
     * orderId goes as a JSON number; blocking.
     */
    public String JsongetData(int orderId, String status, String key, String url) {
        return text(json(url, "orderId", orderId, "status", status, "key", key));
    }

    /**
     * Returns the Call unsent; its three ints go as JSON numbers.
     */
    public Call JsongetData(int pageIndex, int switchID, int orderId, String key, String url) {
        return json(url, "pageIndex", pageIndex, "pageSize", switchID, "orderId", orderId, "key", key);
    }

    /**
     * traID goes as TraID, and both ints as JSON numbers; blocking.
     */
    public String JsongetData(String traID, int switchID, int orderId, String key, String url) {
        return text(json(url, "TraID", traID, "switchID", switchID, "orderId", orderId, "key", key));
    }

    /**
     * Sends no key, unlike the other overloads; p3 is a JSON number.
     */
    public Call JsongetData(String userid, int switchID, int orderId, int p3, String url) {
        return json(url, "userid", userid, "switchID", switchID, "orderId", orderId, "p3", p3);
    }

    /**
     * type goes as Type, a JSON number.
     */
    public Call JsongetData(int pageIndex, int pageSize, String edSearch, int type, String key, String url) {
        return json(url, "pageIndex", pageIndex, "pageSize", pageSize, "edSearch", edSearch, "Type", type, "key", key);
    }

    /**
     * pushId goes as userId; status is a JSON number.
     */
    public Call JsongetData(String pushId, int pageIndex, int pageSize, int status, String p4, String key, String url) {
        return json(url, "userId", pushId, "pageIndex", pageIndex, "pageSize", pageSize, "status", status, "p4", p4, "key", key);
    }

    /**
     * Keeps the Choice_ prefixes in the JSON names; blocking.
     */
    public String JsongetData(String choice_userID, int choice_listID, String choice_orderID, int mode, String identity, int p5, String key, String url) {
        return text(json(url, "Choice_userID", choice_userID, "Choice_listID", choice_listID, "Choice_orderID", choice_orderID, "mode", mode, "identity", identity, "p5", p5, "key", key));
    }

    /**
     * inListUserid goes as userid, isUserId as receiveUserId, inListOrderTitle as title and
     * inListOrderType as orderTypeId; blocking. NewAddUserOrders posts a similar set as a form.
     */
    public String JsongetData(String inListUserid, String isUserId, int orderId, String inListOrderTitle, String inListOrderType, String isUserType, String p6, String key, String url) {
        return text(json(url, "userid", inListUserid, "receiveUserId", isUserId, "orderId", orderId, "title", inListOrderTitle, "orderTypeId", inListOrderType, "userType", isUserType, "p6", p6, "key", key));
    }

    /**
     * mPoint goes as oClass and mPoint1 as p1; isUserType and p6 are JSON numbers.
     */
    public String JsongetData(int mPoint, int mPoint1, int orderId, String userId, String isServicerID, int isUserType, int p6, String key, String url) {
        return text(json(url, "oClass", mPoint, "p1", mPoint1, "orderId", orderId, "userId", userId, "IsServicerID", isServicerID, "IsUserType", isUserType, "p6", p6, "key", key));
    }

    /**
     * url precedes key; proCode, cityCode, disCode go as ProCode, CityCode, DisCode.
     */
    public Call JsongetData(int pageIndex, String pageSize, String orderby, String keyword, String organizationSubtype, String proCode, String cityCode, String disCode, String url, String key) {
        return json(url, "pageIndex", pageIndex, "pageSize", pageSize, "orderby", orderby, "keyword", keyword, "organizationSubtype", organizationSubtype, "ProCode", proCode, "CityCode", cityCode, "DisCode", disCode, "key", key);
    }

    /**
     * iD goes as ID, a JSON number; blocking.
     */
    public String JsongetData2(int iD, String key, String url) {
        return text(json(url, "ID", iD, "key", key));
    }

    /**
     * currentidentity and other2 go under their own names; the Call is returned unsent.
     */
    public Call NewAddUserOrders(String inListUserid, String isUserId, String orderId, String title, String orderTypeId, String currentidentity, String other2, String p7, String key, String url) {
        return form(url, "userid", inListUserid, "receiveUserId", isUserId, "orderId", orderId, "title", title, "orderTypeId", orderTypeId, "currentidentity", currentidentity, "other2", other2, "p7", p7, "key", key);
    }

    /**
     * typeId goes as oneType and isVIP as membershipProgram; url sits before p11, the last
     * parameter.
     */
    public Call NewIndentList(String pID, String sID, String cID, int pageIndex, int pageSize, String strkey, String typeId, String projectlibrary, String isVIP, String key, String url, String p11) {
        return form(url, "PID", pID, "SID", sID, "CID", cID, "pageIndex", pageIndex, "pageSize", pageSize, "strkey", strkey, "oneType", typeId, "projectlibrary", projectlibrary, "membershipProgram", isVIP, "key", key, "p11", p11);
    }

    /**
     * otherT goes under its own name; pageIndex goes as digits.
     */
    public Call OrderBrowseList(String userId, String otherT, int pageIndex, String pageSize, String p4, String key, String url) {
        return form(url, "UserId", userId, "otherT", otherT, "pageIndex", pageIndex, "pageSize", pageSize, "p4", p4, "key", key);
    }

    /**
     * Same names as NewIndentList, but p11 carries the int pageSize11 and membershipProgram
     * carries p8.
     */
    public Call PushShowList(String pID, String sID, String cID, int pageIndex, int pageSize, String strkey, String typeId, String projectlibrary, String p8, String key, String url, int pageSize11) {
        return form(url, "PID", pID, "SID", sID, "CID", cID, "pageIndex", pageIndex, "pageSize", pageSize, "strkey", strkey, "oneType", typeId, "projectlibrary", projectlibrary, "membershipProgram", p8, "key", key, "p11", pageSize11);
    }

    /**
     * bindid goes as REGIONBIND and ver as VERIFYSTATUS.
     */
    public Call QueryBindID(String pkid, String bindid, String code, String ver, String url) {
        return form(url, "PKID", pkid, "REGIONBIND", bindid, "CODE", code, "VERIFYSTATUS", ver);
    }

    /**
     * orderId goes as PK_GUID.
     */
    public Call QueryC(String orderId, String uSERID, String url) {
        return form(url, "PK_GUID", orderId, "USERID", uSERID);
    }

    /**
     * The record is named by PK_GUID alone.
     */
    public Call QueryDelay(String pK_GUID, String url) {
        return form(url, "PK_GUID", pK_GUID);
    }

    /**
     * Paging ints go as digits; code goes as CODE.
     */
    public Call QueryFuhua(String userid, String verifyStatus, int pageIndex, int pageSize, String p4, String code, String url) {
        return form(url, "USERID", userid, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "P4", p4, "CODE", code);
    }

    /**
     * userid goes as INLISTUSERID.
     */
    public Call QueryGARDENAPPLY(String userid, String type, int pageIndex, int pageSize, String url) {
        return form(url, "INLISTUSERID", userid, "TYPE", type, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize);
    }

    /**
     * Four numbered extras P4 to P7 go as passed.
     */
    public Call QueryIndustryBase(String userid, String verifyStatus, int pageIndex, int pageSize, String p4, String p5, String p6, String p7, String url) {
        return form(url, "USERID", userid, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "P4", p4, "P5", p5, "P6", p6, "P7", p7);
    }

    /**
     * userid goes as INLISTUSERID, id as ProjectID and ptype as PROJECTYPE.
     */
    public Call QueryJGProJectInfo(String userid, String id, String identity, String ptype, int pageIndex, int pageSize, String url) {
        return form(url, "INLISTUSERID", userid, "ProjectID", id, "IDENTITY", identity, "PROJECTYPE", ptype, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize);
    }

    /**
     * tYPE goes as TYPE.
     */
    public Call QueryLogin(String uSERID, String tYPE, String url) {
        return form(url, "USERID", uSERID, "TYPE", tYPE);
    }

    /**
     * identity goes as IDENTITY.
     */
    public Call QueryNeed(String userid, String verifyStatus, int pageIndex, int pageSize, String identity, String url) {
        return form(url, "USERID", userid, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "IDENTITY", identity);
    }

    /**
     * p2 and p3 are ints sent as digits.
     */
    public Call QueryOrder(String uSERID, String orderId, int p2, int p3, String url) {
        return form(url, "USERID", uSERID, "ORDERID", orderId, "P2", p2, "P3", p3);
    }

    /**
     * Form with PKID only.
     */
    public Call QueryPKID(String pkid, String url) {
        return form(url, "PKID", pkid);
    }

    /**
     * Paging ints go as digits.
     */
    public Call QueryPayOrder(String uSERID, String orderId, int pageIndex, int pageSize, String url) {
        return form(url, "USERID", uSERID, "ORDERID", orderId, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize);
    }

    /**
     * ide goes as UserIdentity.
     */
    public Call QueryPro(String pK_GUID, String userid, int pageIndex, int pageSize, String ide, String url) {
        return form(url, "PK_GUID", pK_GUID, "USERID", userid, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "UserIdentity", ide);
    }

    /**
     * orderId goes as ProjectID; unlike QueryJGProJectInfo the user goes as USERID.
     */
    public Call QueryProJectInfo(String uSERID, String orderId, String identity, int pageIndex, int pageSize, String url) {
        return form(url, "USERID", uSERID, "ProjectID", orderId, "IDENTITY", identity, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize);
    }

    /**
     * p1 goes as P1.
     */
    public Call QueryProjectV(String uSERID, String p1, String url) {
        return form(url, "USERID", uSERID, "P1", p1);
    }

    /**
     * Paging ints go as digits.
     */
    public Call QueryQuyu(String uSERID, String verifyStatus, int pageIndex, int pageSize, String p4, String p5, String url) {
        return form(url, "USERID", uSERID, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "P4", p4, "P5", p5);
    }

    /**
     * Form with PK_GUID only.
     */
    public Call QueryQuyuA(String pk_guid, String url) {
        return form(url, "PK_GUID", pk_guid);
    }

    /**
     * pID, sID, cID go as PID, SID, CID.
     */
    public Call QueryQuyuPush(String userId, String verifyStatus, int pageIndex, int pageSize, String p4, String p5, String p6, String pID, String sID, String cID, String url) {
        return form(url, "USERID", userId, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "P4", p4, "P5", p5, "P6", p6, "PID", pID, "SID", sID, "CID", cID);
    }

    /**
     * pKID goes as PKID.
     */
    public Call QueryRd(String pKID, String p1, String url) {
        return form(url, "PKID", pKID, "P1", p1);
    }

    /**
     * Paging ints go as digits.
     */
    public Call QueryRecords(String userid, int pageIndex, int pageSize, String url) {
        return form(url, "USERID", userid, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize);
    }

    /**
     * pageIndex1 fills PAGESIZE; pKID goes as PKID and goodId as GOODID.
     */
    public Call QueryWork(int pageIndex, int pageIndex1, String startTime, String endTime, String workType, String pKID, String goodId, String url) {
        return form(url, "PAGEINDEX", pageIndex, "PAGESIZE", pageIndex1, "STARTTIME", startTime, "ENDTIME", endTime, "WORKTYPE", workType, "PKID", pKID, "GOODID", goodId);
    }

    /**
     * Form with USERID only.
     */
    public Call Qurey(String userid, String url) {
        return form(url, "USERID", userid);
    }

    /**
     * userRole goes as USERROLE.
     */
    public Call Qurey(String userid, String userRole, String url) {
        return form(url, "USERID", userid, "USERROLE", userRole);
    }

    /**
     * pK_GUID goes as ORDERID.
     */
    public Call QureyEvaluate(String propertyId, String pK_GUID, String url) {
        return form(url, "PROPERTYID", propertyId, "ORDERID", pK_GUID);
    }

    /**
     * name goes as HATCNAME, aImg and bImg as INDUSTRYFHZTIMAGE and INDUSTRYFHZTIMAGE1, and area
     * as Other1.
     */
    public Call QuyuFuhua(String pKID, String uSERID, String code, String name, String type, String aImg, String bImg, String demand1, String status, String area, String phone, String person, String url) {
        return form(url, "PK_GUID", pKID, "USERID", uSERID, "CODE", code, "HATCNAME", name, "TYPE", type, "INDUSTRYFHZTIMAGE", aImg, "INDUSTRYFHZTIMAGE1", bImg, "DETAIL", demand1, "STATUS", status, "Other1", area, "CONTACTNUMBER", phone, "CONTACT", person);
    }

    /** 新注册用户: reports the registration to the same tracker as toutiao (event_type 1). */
    public void RegisterData(String id) {
        get("https://ad.oceanengine.com/track/activate", "userId", id, "event_type", "1").enqueue(IGNORE);
    }

    /**
     * Blocking form: key goes as verification, content as detail, name as people and
     * authentication as other2.
     */
    public String ReleaseUrlencoded(String userId, String type1, String type2, String type3, String type4, String title, String name, String phone, String content, String dataSource, String key, String pID, String sID, String cID, String budget, String remuneration, String address, String authentication, String url) {
        return text(form(url, "userid", userId, "OneType", type1, "TwoType", type2, "ThreeType", type3, "FourType", type4, "title", title, "people", name, "phone", phone, "detail", content, "dataSource", dataSource, "verification", key, "shengId", pID, "sheId", sID, "quId", cID, "budget", budget, "Remuneration", remuneration, "address", address, "other2", authentication));
    }

    /** type 1 clears the user's wxIdentifier, 2 its QQIdentifier (ActivityNewsetup's wechat/qq rows). */
    public Call Relievethis(String userId, int type, String key, String url) {
        // type is an int sent as digits, e.g. type=2.
        return form(url, "userId", userId, "type", type, "key", key);
    }

    /**
     * edSearch goes as EDSEARCH.
     */
    public Call SQuyu(String userId, String verifyStatus, int pageIndex, int pageSize, String edSearch, String url) {
        return form(url, "USERID", userId, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "EDSEARCH", edSearch);
    }

    /**
     * search goes as SEARCH, sType as STYPE and muid as MUID.
     */
    public Call Scard_List(String pID, String sID, String cID, int pageIndex, String search, int pageSize, String sType, String muid, String verifyStatus, String url) {
        return form(url, "PID", pID, "SID", sID, "CID", cID, "PAGEINDEX", pageIndex, "SEARCH", search, "PAGESIZE", pageSize, "STYPE", sType, "MUID", muid, "VERIFYSTATUS", verifyStatus);
    }

    /**
     * pageIndex goes as digits.
     */
    public Call Search(String p0, String strkey, String p2, String p3, int pageIndex, String key, String url) {
        return form(url, "p0", p0, "strkey", strkey, "p2", p2, "p3", p3, "pageIndex", pageIndex, "key", key);
    }

    /**
     * JSON body with img and type only, no key.
     */
    public Call Sendjson(String img, String type, String url) {
        return json(url, "img", img, "type", type);
    }

    /**
     * pageIndex is a JSON number and pageSize a JSON string.
     */
    public Call Ser1JsongetData(String userId, int pageIndex, String pageSize, String p3, String other2, String key, String url) {
        return json(url, "UserId", userId, "pageIndex", pageIndex, "pageSize", pageSize, "p3", p3, "other2", other2, "key", key);
    }

    /**
     * pageIndex is a JSON number and pageSize a JSON string.
     */
    public Call ServiceJsongetData(String userId, int pageIndex, String pageSize, String key, String url) {
        return json(url, "UserId", userId, "pageIndex", pageIndex, "pageSize", pageSize, "key", key);
    }

    /**
     * Same names as ThreadServicerD, but as a JSON body, and blocking.
     */
    public String ServicerJsongetData(String userId, String key, String url) {
        return text(json(url, "userId", userId, "key", key));
    }

    /**
     * view goes as DETAIL and pK_GUID as ORDERID.
     */
    public Call SubmitCOMMENT(String parentid, String pK_GUID, String userId, String view, String p4, String format, String url) {
        return form(url, "PARENTID", parentid, "ORDERID", pK_GUID, "USERID", userId, "DETAIL", view, "P4", p4, "FORMAT", format);
    }

    /**
     * Same names as SQuyu.
     */
    public Call Sxuqiu(String userId, String verifyStatus, int pageIndex, int pageSize, String edSearch, String url) {
        return form(url, "USERID", userId, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "EDSEARCH", edSearch);
    }

    /**
     * Form with userId and key.
     */
    public Call ThreadServicerD(String userId, String key, String url) {
        return form(url, "userId", userId, "key", key);
    }

    /**
     * Blocking GET with no parameters; returns the reply text, or null on failure.
     */
    public String Urlencoded(String url) {
        return text(get(url));
    }

    /**
     * Form with userId only.
     */
    public Call Urlencoded(String userId, String url) {
        return form(url, "userId", userId);
    }

    /**
     * Form with userId and key.
     */
    public Call Urlencoded(String userId, String key, String url) {
        return form(url, "userId", userId, "key", key);
    }

    /**
     * Blocking form; same names as ChangeUpImages but with Type1 in place of p2, and no files.
     */
    public String Urlencoded(String userId, String orderId, String type1, String type2, String type3, String type4, String projecetTitle, String budget, String p8, String userName, String phone, String pID, String sID, String cID, String p14, String content, String p16, String key, String url) {
        return text(form(url, "UserId", userId, "orderId", orderId, "Type1", type1, "Type2", type2, "Type3", type3, "Type4", type4, "ProjecetTitle", projecetTitle, "Budget", budget, "p8", p8, "UserName", userName, "Phone", phone, "PID", pID, "SID", sID, "CID", cID, "p14", p14, "Content", content, "p16", p16, "key", key));
    }

    /**
     * Form with USERID only.
     */
    public Call UserInfo(String uSERID, String url) {
        return form(url, "USERID", uSERID);
    }

    /**
     * Paging ints go as digits.
     */
    public Call VIPTime(String userid, int pageIndex, int pageSize, String url) {
        return form(url, "USERID", userid, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize);
    }

    /**
     * aboutinfo goes as ABOUTINFO and acc as ACC.
     */
    public Call appleService(String userid, String p1, String aboutinfo, String p3, String acc, String phone, String url) {
        return form(url, "USERID", userid, "P1", p1, "ABOUTINFO", aboutinfo, "P3", p3, "ACC", acc, "PHONE", phone);
    }

    /**
     * p0 is an int sent as digits.
     */
    public Call bannerIndex(int p0, String p1, String p2, String url) {
        return form(url, "P0", p0, "P1", p1, "P2", p2);
    }

    /**
     * Keyed by PK_GUID, where uploadAddLoadBeaing sends PROPERTYID and TOKEN; dayMNew goes as
     * DCURRENTPRICE, dayMOld as DORIGINALPRICE, and the hour pair likewise.
     */
    public Call changeuploadAddLoadBeaing(String changeID, String userid, String workType, String detail, String dayMNew, String dayMOld, String hourMNew, String hourMOld, String pcount, String p9, String img, String url) {
        return form(url, "PK_GUID", changeID, "USERID", userid, "WORKTYPE", workType, "DETAILEDADDRESS", detail, "DCURRENTPRICE", dayMNew, "DORIGINALPRICE", dayMOld, "HCURRENTPRICE", hourMNew, "HORIGINALPRICE", hourMOld, "CAPACITY", pcount, "P9", p9, "IMAGE", img);
    }

    /**
     * pushId goes as orderUserId and userId as genUserid.
     */
    public Call genUserType(String p0, String pushId, String userId, String genUsertype, String key, String url) {
        return form(url, "p0", p0, "orderUserId", pushId, "genUserid", userId, "genUserType", genUsertype, "key", key);
    }

    /**
     * Plain GET of url with no parameters.
     */
    public Call getA(String url) {
        return get(url);
    }

    /**
     * Plain GET of url with no parameters.
     */
    public Call getBanner(String url) {
        return get(url);
    }

    /**
     * id goes as ID.
     */
    public Call getBearDetail(String id, String url) {
        return form(url, "ID", id);
    }

    /**
     * url precedes key.
     */
    public Call getHomeAlldata(int pageIndex, String pageSize, String p2, String p3, String url, String key) {
        return form(url, "pageIndex", pageIndex, "pageSize", pageSize, "p2", p2, "p3", p3, "key", key);
    }

    /**
     * p0 and p2 are ints sent as digits.
     */
    public Call getHomePageView(int p0, String p1, int p2, String p3, String key, String url) {
        return form(url, "p0", p0, "p1", p1, "p2", p2, "p3", p3, "key", key);
    }

    /**
     * url precedes key; type goes as Type.
     */
    public Call getHomePagead(int pageIndex, String pageSize, int p2, String userid, String type, String p5, String url, String key) {
        return form(url, "pageIndex", pageIndex, "pageSize", pageSize, "p2", p2, "userid", userid, "Type", type, "p5", p5, "key", key);
    }

    /**
     * userId goes as orderUserId; getUserpromote sends the user as genUserid instead.
     */
    public Call getIpromote(String userId, String genUserType, int pageIndex, String pageSize, String key, String url) {
        return form(url, "orderUserId", userId, "genUserType", genUserType, "pageIndex", pageIndex, "pageSize", pageSize, "key", key);
    }

    /**
     * userid goes as genUserid and listUserid as orderUserId.
     */
    public Call getPush_Record(String userid, String listUserid, int pageIndex, String pageSize, String key, String url) {
        return form(url, "genUserid", userid, "orderUserId", listUserid, "pageIndex", pageIndex, "pageSize", pageSize, "key", key);
    }

    /**
     * Sends a lower-case id, unlike GetUserInfo's userId.
     */
    public Call getUserInfo(String id, String url) {
        return form(url, "id", id);
    }

    /**
     * userid goes as genUserid.
     */
    public Call getUserpromote(String userid, String genUserType, int pageIndex, String pageSize, String key, String url) {
        return form(url, "genUserid", userid, "genUserType", genUserType, "pageIndex", pageIndex, "pageSize", pageSize, "key", key);
    }

    /**
     * cardid goes as CARDID.
     */
    public Call getconsumption(int pageIndex, int pageSize, String userid, String cardid, String url) {
        return form(url, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "USERID", userid, "CARDID", cardid);
    }

    /**
     * Same single PK_GUID body as orderDel; only url tells them apart.
     */
    public Call orderC(String pK_GUID, String url) {
        return form(url, "PK_GUID", pK_GUID);
    }

    /**
     * Same single PK_GUID body as orderC; only url tells them apart.
     */
    public Call orderDel(String pK_GUID, String url) {
        return form(url, "PK_GUID", pK_GUID);
    }

    /**
     * id and key go under their own names.
     */
    public Call orderDetails(String id, String key, String url) {
        return form(url, "id", id, "key", key);
    }

    /**
     * One-value overload: phone only.
     */
    public Call phoneRegister_Verification(String phone, String url) {
        return form(url, "phone", phone);
    }

    /**
     * Two-value overload: phone and password.
     */
    public Call phoneRegister_Verification(String phone, String password, String url) {
        return form(url, "phone", phone, "password", password);
    }

    /**
     * Three-value overload: phone, code and cid.
     */
    public Call phoneRegister_Verification(String phone, String code, String cid, String url) {
        return form(url, "phone", phone, "code", code, "cid", cid);
    }

    /**
     * pageIndex goes as digits.
     */
    public Call querylyt(int pageIndex, String pageSize, String p2, String url) {
        return form(url, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "P2", p2);
    }

    /**
     * aResult to dResult go as ARESULT to DRESULT.
     */
    public Call reg_2(String p0, String userid, String demand1, String demand2, String demand3, String demand4, String aResult, String bResult, String cResult, String dResult, String p10, String url) {
        return form(url, "P0", p0, "USERID", userid, "DEMAND1", demand1, "DEMAND2", demand2, "DEMAND3", demand3, "DEMAND4", demand4, "ARESULT", aResult, "BRESULT", bResult, "CRESULT", cResult, "DRESULT", dResult, "P10", p10);
    }

    /**
     * area goes as AREA; aResult and bResult as ARESULT and BRESULT.
     */
    public Call reg_3(String p0, String userid, String name, String p3, String area, String p5, String person, String phone, String demand1, String aResult, String bResult, String url) {
        return form(url, "P0", p0, "USERID", userid, "NAME", name, "P3", p3, "AREA", area, "P5", p5, "PERSON", person, "PHONE", phone, "DEMAND1", demand1, "ARESULT", aResult, "BRESULT", bResult);
    }

    /**
     * Uses lower-case page and rows, unlike the PAGEINDEX names elsewhere.
     */
    public Call scardList(int page, int rows, String url) {
        return form(url, "page", page, "rows", rows);
    }

    /**
     * type goes as TYPE; pID, sID, cID as PID, SID, CID.
     */
    public Call screenQuyu(String userId, String verifyStatus, int pageIndex, int pageSize, String type, String pID, String sID, String cID, String url) {
        return form(url, "USERID", userId, "VERIFYSTATUS", verifyStatus, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "TYPE", type, "PID", pID, "SID", sID, "CID", cID);
    }

    /**
     * inListUserid goes as INLISTUSERID.
     */
    public Call setMoney(String inListUserid, String p1, String p2, String url) {
        return form(url, "INLISTUSERID", inListUserid, "P1", p1, "P2", p2);
    }

    /**
     * money goes as MONEY.
     */
    public Call setPayRecord(String uSERID, String orderId, String money, String url) {
        return form(url, "USERID", uSERID, "ORDERID", orderId, "MONEY", money);
    }

    /**
     * pAGEINDEX goes as digits.
     */
    public Call somepic(int pAGEINDEX, String tYPE, String url) {
        return form(url, "PAGEINDEX", pAGEINDEX, "TYPE", tYPE);
    }

    /**
     * GET with the device values as query parameters; null values become empty parameters, e.g.
     * imei=&mac=.
     */
    public Call toutiao(String link, String imei, String mac, String androidid, String os, String timestamp, String event_type, String url) {
        return get(url, "link", link, "imei", imei, "mac", mac, "androidid", androidid, "os", os, "timestamp", timestamp, "event_type", event_type);
    }

    /**
     * token comes after url and goes as TOKEN; id goes as PROPERTYID.
     */
    public Call uploadAddLoadBeaing(String userid, String id, String detail, String workType, String dayMNew, String dayMOld, String hourMNew, String hourMOld, String pcount, String p9, String img, String url, String token) {
        return form(url, "USERID", userid, "PROPERTYID", id, "DETAILEDADDRESS", detail, "WORKTYPE", workType, "DCURRENTPRICE", dayMNew, "DORIGINALPRICE", dayMOld, "HCURRENTPRICE", hourMNew, "HORIGINALPRICE", hourMOld, "CAPACITY", pcount, "P9", p9, "IMAGE", img, "TOKEN", token);
    }

    /**
     * Multipart with picked images only; no old files are sent.
     */
    public Call uploadCae(String userId, String type2, String type3, String p3, String serviceName, String detail, String p6, String introduce, String servicePrice, String p9, String p10, String userName, String userPhone, String pID, String sID, String cID, String p16, String p17, String key, String url, List<ImageItem> images, Context context) {
        return multipart(url, images, null, "UserId", userId, "Type2", type2, "Type3", type3, "p3", p3, "ServiceName", serviceName, "Detail", detail, "p6", p6, "Introduce", introduce, "ServicePrice", servicePrice, "p9", p9, "p10", p10, "UserName", userName, "UserPhone", userPhone, "PID", pID, "SID", sID, "CID", cID, "p16", p16, "p17", p17, "key", key);
    }

    /**
     * url sits before p19 and context; affiliated goes as AFFILIATED.
     */
    public Call uploadLoadBeaing(String userId, String affiliated, String name, String detail, String typeText, String address, String sheng, String shi, String qu, String person, String phone, String isEntrance, String p12, String string1, String str, String vRAddress, String startime, String endtime, String url, String p19, Context context) {
        return form(url, "USERID", userId, "AFFILIATED", affiliated, "NAME", name, "DETAILEDINTRODUCTION", detail, "PROPERTYTYPE", typeText, "DETAILEDADDRESS", address, "PROVINCE", sheng, "CITY", shi, "REGION", qu, "CONTACT", person, "CONTACTNUMBER", phone, "ISELEVATORENTRANCE", isEntrance, "P12", p12, "ImageUrlList", string1, "ImageUrlList1", str, "VRUrl", vRAddress, "RENTSTARTTIME", startime, "RENTENDTIME", endtime, "P19", p19);
    }

    /**
     * url sits after key and before budget. bannerImg goes as other1, demand1 to demand4 as
     * projectDetail, teamDetail, jshuDetail and shicDetail, budget as messageCost, isVIP as
     * membershipProgram and upFile as standbyA.
     */
    public Call uploadProject(String userid, String oneType, String type2, String threeType, String fourType, String title, String p6, String p7, String people, String phone, String pID, String sID, String cID, String p13, String p14, String bannerImg, String demand1, String projectImg, String demand2, String teamImg, String demand3, String skillImg, String demand4, String marketImg, String p24, String p25, String authentication, String key, String url, String budget, String demand130, String demand231, String type, String isVIP, String type34, String upFile) {
        return form(url, "userid", userid, "oneType", oneType, "twoType", type2, "threeType", threeType, "fourType", fourType, "title", title, "p6", p6, "p7", p7, "people", people, "phone", phone, "shengId", pID, "sheId", sID, "quId", cID, "p13", p13, "p14", p14, "other1", bannerImg, "projectDetail", demand1, "projectImg", projectImg, "teamDetail", demand2, "teamImg", teamImg, "jshuDetail", demand3, "jshuImg", skillImg, "shicDetail", demand4, "shicImg", marketImg, "p24", p24, "p25", p25, "Authentication", authentication, "key", key, "messageCost", budget, "financialterms", demand130, "groundcondition", demand231, "projectlibrary", type, "membershipProgram", isVIP, "Type", type34, "standbyA", upFile);
    }

    /**
     * type goes as VideoType.
     */
    public Call videoList(int pageIndex, String pageSize, String edSearch, String type, String p4, String url) {
        return form(url, "PAGEINDEX", pageIndex, "PAGESIZE", pageSize, "EDSEARCH", edSearch, "VideoType", type, "P4", p4);
    }
}
