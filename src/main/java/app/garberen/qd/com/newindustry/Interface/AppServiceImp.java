/*
 * Each call is one form post. BaseGetData.form builds the request from HOST plus an API path and
 * the name/value pairs that follow, and BaseGetData.text sends it and gives back the reply's text,
 * so every method blocks its thread until the server answers. HOST is the only shared state.
 * attention is the only code that reshapes a reply, for FsCount and GzCount. Several calls post to
 * the same path with different fields, and many rename their arguments on the way out. The form
 * field names, not the Java parameter names, are what the server sees.
 */
package app.garberen.qd.com.newindustry.Interface;

import android.content.Context;
import android.os.Handler;

import app.garberen.qd.com.newindustry.moudle.BaseGetData;

import org.json.JSONObject;

/**
 * Synchronous web API calls: each posts its arguments as a form to the path that the same data has
 * elsewhere in the app (or one named after the call) on the app's main host, waits for the reply on
 * the calling worker thread and returns its text, null when the request failed. context and handler
 * are taken as the callers pass them; the callers show their own messages.
 */
public class AppServiceImp implements AppService {
    /**
     * Package-visible so that AccountLoginImp builds its Account paths on the same host; changing
     * it moves every call in both classes.
     */
    static final String HOST = "http://webapi.example";

    /**
     * Posts dynamincId to Garden/Andetele; Dydetele sends the same field to GardenToDele.
     */
    public String Andetele(String dynamincId, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/Andetele", "dynamincId", dynamincId));
    }

    /**
     * userId goes out as the lowercase field userid and page as an int; number and verification go
     * out as text.
     */
    public String AreaReleaseList(String userId, int page, String number, String verification, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/IndexArea/UserAreaList", "userid", userId, "page", page, "number", number, "verification", verification));
    }

    /**
     * Posts to Administration/GovernmentZiyuanList; status is passed through as given.
     */
    public String Carriermanagement(String userId, String page, String number, String status, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Administration/GovernmentZiyuanList", "userId", userId, "page", page, "number", number, "status", status));
    }

    /**
     * Deletes by governmentPId on the same Administration resource that Carriermanagement lists.
     */
    public String CarriermanagementD(String governmentPId, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Administration/GovernmentZiyuanDel", "governmentPId", governmentPId));
    }

    public String Delete(String pid, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/Delete", "pid", pid));
    }

    /**
     * Posts id to User/DemandDel, the delete matching DemandManagementList.
     */
    public String DemandD(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DemandDel", "id", id));
    }

    /**
     * userid goes out as userId, with page as an int and number as text.
     */
    public String DemandManagementList(String userid, int page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DemandList", "userId", userid, "page", page, "number", number));
    }

    /**
     * A demand, with the fields DemandRelease's own upload sends to the same path.
     */
    public String DemandRelease(String userId, String name, String type, String shengId, String shiId, String quId,
                                String people, String phone, String content, Context context, Handler handler) {
        // Province, city and district ids go out as shengId, shiId and quId.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DemandRelease", "userId", userId, "name", name, "type", type,
                "shengId", shengId, "shiId", shiId, "quId", quId, "people", people, "phone", phone, "content", content));
    }

    @Override
    public String DirectlyUnderFragment(String userid, int page, int number, Context context, Handler handler) {
        // Overrides the interface method; page and number go out as ints.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/DirectlyUnderFragment", "userid", userid, "page", page, "number", number));
    }

    public String DtCount(String userid, Context context, Handler handler) {
        // Posts userid to Garden/GardenListAccout and returns the reply unchanged, unlike FsCount
        // and GzCount.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenListAccout", "userid", userid));
    }

    public String DtPusherSerVerType(Context context, Handler handler) {
        // Sends a form with no fields, only the path.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/GetOrganizationTypeList"));
    }

    public String Dydetele(String dynamincId, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenToDele", "dynamincId", dynamincId));
    }

    public String Enrolling(String id, int page, int number, Context context, Handler handler) {
        // id, page and number go to Project/Enrolling.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/Enrolling", "id", id, "page", page, "number", number));
    }

    public String ExamineDetail(String id, String state, Context context, Handler handler) {
        // state goes out under the field name p1, not state.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DtPusherDetail", "id", id, "p1", state));
    }

    public String ExamineList(String userId, int page, int number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/ExamineList", "userId", userId, "page", page, "number", number));
    }

    /**
     * Returns the attention reply with its data narrowed to the fans count.
     */
    public String FsCount(String userid, Context context, Handler handler) {
        return attention(userid, "fans");
    }

    /**
     * Returns the attention reply with its data narrowed to the attent count.
     */
    public String GzCount(String userid, Context context, Handler handler) {
        return attention(userid, "attent");
    }

    /** Garden/GardenAttentAccout answers {fans, attent} for a userId (as 动态 asks it); the counts pages read one of them as the reply's data. */
    private static String attention(String userId, String name) {
        // The field is userId with a capital I, unlike DtCount's userid.
        String result = BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenAttentAccout", "userId", userId));
        // Example: {"status":1,"data":{"fans":"5","attent":"2"}} with name "fans" becomes
        // {"status":1,"data":"5"}.
        try {
            JSONObject reply = new JSONObject(result);
            // put replaces data in the same object, so every other top-level field of the reply is
            // kept.
            return reply.put("data", reply.getJSONObject("data").getString(name)).toString();
        } catch (Exception e) {
            // Any exception returns the reply untouched: text that is not JSON, a missing or
            // non-object data, or a missing key. The caller then gets the original text.
            return result;
        }
    }

    /**
     * Posts id to User/HouseDetail.
     */
    public String HouseDetail(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/HouseDetail", "id", id));
    }

    /**
     * page and number are text here; InvestmentServiceD adds the id of one entry.
     */
    public String InvestmentService(String page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/InvestmentService", "page", page, "number", number));
    }

    public String InvestmentServiceD(String id, String page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/InvestmentServiceD", "id", id, "page", page, "number", number));
    }

    @Override
    public String InvitationCode(String userid, Context context, Handler handler) {
        // Posts userid to Account/InvitationCodeAdd.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/InvitationCodeAdd", "userid", userid));
    }

    /**
     * Posts to ZSQ/ZSQUserList by user; zhaoshangquan posts to the same path by keyword and type
     * instead.
     */
    public String Latest(String userId, int page, String number, String verification, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/ZSQ/ZSQUserList", "userid", userId, "page", page, "number", number, "verification", verification));
    }

    @Override
    public String Likecount(String dynamincId, Context context, Handler handler) {
        // Overrides the interface method; posts dynamincId to Garden/Likecount.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/Likecount", "dynamincId", dynamincId));
    }

    public String LocationC(String id, String userid, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/LocationC", "id", id, "userid", userid));
    }

    /**
     * Posts id to House/UserHouseDel, the delete for rows from LocationM.
     */
    public String LocationD(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/UserHouseDel", "id", id));
    }

    /**
     * userid goes out as userId to House/UserHouseList.
     */
    public String LocationM(String userid, String page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/UserHouseList", "userId", userid, "page", page, "number", number));
    }

    public String LocationR(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/LocationR", "id", id));
    }

    public String NewLately(String userId, int page, String number, Context context, Handler handler) {
        // Always sends audit 0 and oneselfProject 0 alongside the user and page, to
        // Garden/GardenToUser.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenToUser", "userid", userId, "page", page, "number", number, "audit", 0, "oneselfProject", 0));
    }

    public String NewPark(String audit, int page, String number, String oneselfProject, Context context, Handler handler) {
        // One of three calls on Garden/GardenList. NewPark sends audit and oneselfProject;
        // dynamics sends userid and state; kopuList sends only state.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenList", "audit", audit, "page", page, "number", number, "oneselfProject", oneselfProject));
    }

    public String NewProDeclarationList(String userid, String page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/NewProDeclarationList", "userid", userid, "page", page, "number", number));
    }

    public String NewProjectdeclarationListD(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/NewProjectdeclarationListD", "id", id));
    }

    public String NewsLikecount(String id, Context context, Handler handler) {
        // Posts id to Garden/NewsLikecount; PrjLikecount and ZaiTiLikecount follow the same
        // pattern on their own paths.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/NewsLikecount", "id", id));
    }

    /**
     * An online application to a government service: the form that Onlineapplication fills.
     */
    public String Onlineapplication(String type, String industry, String file, String name, String phone, String people,
                                    String demand, String articleId, String address, String provinceId, String cityId,
                                    String districtId, Context context, Handler handler) {
        // Posts to Government/OnlineApply. Each argument goes out under its own name, including
        // the three region ids.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Government/OnlineApply", "type", type, "industry", industry,
                "file", file, "name", name, "phone", phone, "people", people, "demand", demand, "articleId", articleId,
                "address", address, "provinceId", provinceId, "cityId", cityId, "districtId", districtId));
    }

    public String Perfectinformation(String userid, String account, String username, String gender, String company, String address, String otherO, String bankcard, String bankname, String bankcard9, String iD, Context context, Handler handler) {
        // username goes out as linkpeople, userid as userId and iD as shenfenz; the remaining
        // fields keep their names.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/Perfectinformation", "userId", userid, "account", account, "linkpeople", username, "gender", gender, "company", company, "address", address, "otherO", otherO, "bankcard", bankcard, "bankname", bankname, "bankcard9", bankcard9, "shenfenz", iD));
    }

    public String PrjLikecount(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/PrjLikecount", "id", id));
    }

    public String RegionalManagementD(String id, Context context, Handler handler) {
        // Posts id to User/DtPusherDel, the same path and field as ZstkFragmentListD.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DtPusherDel", "id", id));
    }

    public String RegionalRecommendation(String userid, String proname, String sid, String cid, String qid, String username, String phonenumber, String pcontent, String otherO, String quyuzstype, String type, Context context, Handler handler) {
        // Renames nearly every argument: userid to puid, proname to title, sid to shen, cid to
        // city, qid to qu, username to people, phonenumber to phone, pcontent to detail and otherO
        // to tuiType.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DtPusherAddNew", "puid", userid, "title", proname, "shen", sid, "city", cid, "qu", qid, "people", username, "phone", phonenumber, "detail", pcontent, "tuiType", otherO, "quyuzstype", quyuzstype, "type", type));
    }

    public String RegionalServices(String op, String page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/RegionalServices", "op", op, "page", page, "number", number));
    }

    public String ReleaseManage(String id, int page, int number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/ReleaseManage", "id", id, "page", page, "number", number));
    }

    public String Reservations(String houseID, String yuyueYb, String yuYueTime, String yuyuedian, Context context, Handler handler) {
        // Posts the house id and the three booking fields to House/Reservations.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/Reservations", "houseID", houseID, "yuyueYb", yuyueYb, "yuYueTime", yuYueTime, "yuyuedian", yuyuedian));
    }

    public String ScreenType(Context context, Handler handler) {
        // Path User/ScreenType takes no fields. screentype, whose name differs only in case, posts
        // to ZSQ/ZSQTypeList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/ScreenType"));
    }

    @Override
    public String Tixian(String userId, String type, String zhanghao, String kaihuhang, String money, Context context, Handler handler) {
        // Overrides the interface method. userId goes out as userid and zhanghao as zhanghuname.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/Tixian", "userid", userId, "type", type, "zhanghuname", zhanghao, "kaihuhang", kaihuhang, "money", money));
    }

    public String WithdrawcashDelete(String pid, Context context, Handler handler) {
        // Deletes by pid, the key of rows from WithdrawcashList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/WithdrawcashDelete", "pid", pid));
    }

    public String WithdrawcashList(String userId, int page, int number, Context context, Handler handler) {
        // page and number are ints; userId keeps its name.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/WithdrawcashList", "userId", userId, "page", page, "number", number));
    }

    public String ZaiTiLikecount(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/ZaiTiLikecount", "id", id));
    }

    public String ZstkFragmentList(String userid, int page, String number, String type, Context context, Handler handler) {
        // userid goes out as puid to User/DtPusherList, the same field RegionalRecommendation uses
        // for the owner.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DtPusherList", "puid", userid, "page", page, "number", number, "type", type));
    }

    public String ZstkFragmentListD(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/DtPusherDel", "id", id));
    }

    public String ZztkFragmentList(String userId, int page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/ZztkFragmentList", "userId", userId, "page", page, "number", number));
    }

    public String ZztkFragmentListD(String zzId, Context context, Handler handler) {
        // Deletes by zzId, the key of rows from ZztkFragmentList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/ZztkFragmentListD", "zzId", zzId));
    }

    public String ZztkType(String projectId, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/ZztkType", "projectId", projectId));
    }

    @Override
    public String addaccount(String userId, String zhanghao, String type, String kaihuhang, Context context, Handler handler) {
        // Overrides the interface method. zhanghao goes out as name and userId as userid.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/addaccount", "userid", userId, "name", zhanghao, "type", type, "kaihuhang", kaihuhang));
    }

    public String addaccountDelete(String pid, Context context, Handler handler) {
        // Deletes by pid, the key of rows from addaccountList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/addaccountDelete", "pid", pid));
    }

    public String addaccountList(String userid, int page, int number, String accountType, Context context, Handler handler) {
        // accountType goes out as type.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/addaccountList", "userid", userid, "page", page, "number", number, "type", accountType));
    }

    public String addbrowse(String userid, String id, Context context, Handler handler) {
        // Posts userid and id to House/addbrowse.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/addbrowse", "userid", userid, "id", id));
    }

    @Override
    public String browserecord(String userid, String houseid, String page, String number, Context context, Handler handler) {
        // Overrides the interface method; page and number are text here.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/browserecord", "userid", userid, "houseid", houseid, "page", page, "number", number));
    }

    public String declaration(String id, int page, int number, Context context, Handler handler) {
        // Posts to ZSFW/XmsbList; getxmsb fetches one entry by xmsbid.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/ZSFW/XmsbList", "id", id, "page", page, "number", number));
    }

    public String docking(int page, int number, String userId, Context context, Handler handler) {
        // Both page and number are ints, so callers must keep this order.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/docking", "page", page, "number", number, "userId", userId));
    }

    public String downing(String userId, int number, int page, Context context, Handler handler) {
        // number comes before page in this signature, unlike docking. Both are ints, so swapped
        // arguments would still compile.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/downing", "userId", userId, "number", number, "page", page));
    }

    public String dynamics(String userid, int page, String number, String state, Context context, Handler handler) {
        // Posts userid, page, number and state to Garden/GardenList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenList", "userid", userid, "page", page, "number", number, "state", state));
    }

    public String followList(String id, int page, String number, Context context, Handler handler) {
        // id goes out as userid to Garden/GardenAttentList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenAttentList", "userid", id, "page", page, "number", number));
    }

    public String followerList(String id, int page, String number, Context context, Handler handler) {
        // id goes out as userid to Garden/GardenAttentFansList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenAttentFansList", "userid", id, "page", page, "number", number));
    }

    @Override
    public String getAllarea(Context context, Handler handler) {
        // Overrides the interface method; sends no fields.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/GetAreaList"));
    }

    @Override
    public String getBannerDetail(String id, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/getBannerDetail", "id", id));
    }

    @Override
    public String getBannerList(String p0, Context context, Handler handler) {
        // p0 is passed through under the same name to House/Banner.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/Banner", "p0", p0));
    }

    @Override
    public String getGetClass(Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/getGetClass"));
    }

    public String getHotPjt(int page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/getHotPjt", "page", page, "number", number));
    }

    public String getMessage(String userid, int page, int number, String p3, Context context, Handler handler) {
        // userid, page, number and p3 go to User/InformationList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/InformationList", "userid", userid, "page", page, "number", number, "p3", p3));
    }

    public String getTuike(String page, String number, Context context, Handler handler) {
        // page and number are text; posts to User/tuikeSelect.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/tuikeSelect", "page", page, "number", number));
    }

    public String getgkk(String openClassId, Context context, Handler handler) {
        // openClassId goes out as id to Project/OpenClassDetail.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/OpenClassDetail", "id", openClassId));
    }

    public String gethothouse(int page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/gethothouse", "page", page, "number", number));
    }

    public String gethotzs(int page, String number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/gethotzs", "page", page, "number", number));
    }

    @Override
    public String getsjq(String userId, String newtype, String p2, Context context, Handler handler) {
        // Overrides the interface method; posts to ZSQ/ZSQIsApply.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/ZSQ/ZSQIsApply", "userId", userId, "newtype", newtype, "p2", p2));
    }

    public String getxmsb(String xmsbid, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/ZSFW/XmsbDetail", "xmsbid", xmsbid));
    }

    public String getzcyz(String idres, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/getzcyz", "idres", idres));
    }

    public String getzcyzid(String proid, String cityid, String districtID, String page, String number, Context context, Handler handler) {
        // All six values are text, passed under their own names.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/getzcyzid", "proid", proid, "cityid", cityid, "districtID", districtID, "page", page, "number", number));
    }

    public String guanzhu(String id, String userid, Context context, Handler handler) {
        // The first argument goes out as userid and the second as attenUserId, so the order of the
        // arguments, not their names, decides which user is which.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenAttentUser", "userid", id, "attenUserId", userid));
    }

    @Override
    public String guanzhuxinxi(String id, String dynamincId, Context context, Handler handler) {
        // Overrides the interface method; posts to Garden/GardenAttentSelect.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenAttentSelect", "id", id, "dynamincId", dynamincId));
    }

    public String investmentprojects(String id, int page, int number, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/investmentprojects", "id", id, "page", page, "number", number));
    }

    @Override
    public String invitations(String userid, String type, Context context, Handler handler) {
        // Overrides the interface method; posts userid and type to User/invitations.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/invitations", "userid", userid, "type", type));
    }

    @Override
    public String judge(String userId, String zhanghao, String type, Context context, Handler handler) {
        // Overrides the interface method; posts to Account/judge with zhanghao under its own name.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/judge", "userId", userId, "zhanghao", zhanghao, "type", type));
    }

    public String kopuList(String state, int page, String number, Context context, Handler handler) {
        // Sends only state, page and number to Garden/GardenList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenList", "state", state, "page", page, "number", number));
    }

    @Override
    public String newfollw(String id, String dynamincId, Context context, Handler handler) {
        // Overrides the interface method; posts id and dynamincId to Garden/newfollw.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/newfollw", "id", id, "dynamincId", dynamincId));
    }

    public String openapply(String openid, String people1, String name1, String phonenumber1, String userid, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/openapply", "openid", openid, "people1", people1, "name1", name1, "phonenumber1", phonenumber1, "userid", userid));
    }

    public String openclassDetails(String userid, String openid, Context context, Handler handler) {
        // userid goes out as userId and openid as openClassId, to Project/OpenClassAttentAdd.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/OpenClassAttentAdd", "userId", userid, "openClassId", openid));
    }

    public String openclassList(String id, int page, int number, Context context, Handler handler) {
        // id goes out as userId to Project/OpenClassAttentList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/OpenClassAttentList", "userId", id, "page", page, "number", number));
    }

    public String policy(String id, String person, String phone, String unitName, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/policy", "id", id, "person", person, "phone", phone, "unitName", unitName));
    }

    public String putCash(String userid, int accountType, int collectionType, String userName, String bank, String iD, String tel, String inputmoney, String ed1, String name, Context context, Handler handler) {
        // Renames most fields: accountType to type, userName to linkpeople, bank to kaihuhang, iD
        // to shenfenz, tel to phone, inputmoney to money and name to zhanghuname.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/putCash", "userid", userid, "type", accountType, "collectionType", collectionType, "linkpeople", userName, "kaihuhang", bank, "shenfenz", iD, "phone", tel, "money", inputmoney, "ed1", ed1, "zhanghuname", name));
    }

    public String quxiaoguanzhu(String id, String userid, Context context, Handler handler) {
        // Same mapping as guanzhu, but posts to Garden/GardenAttentDel.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/GardenAttentDel", "userid", id, "attenUserId", userid));
    }

    @Override
    public String quxiaoguanzhuxinxi(String id, String dynamincId, Context context, Handler handler) {
        // Overrides the interface method. It posts to User/quxiaoguanzhuxinxi, while guanzhuxinxi
        // posts to a Garden path.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/User/quxiaoguanzhuxinxi", "id", id, "dynamincId", dynamincId));
    }

    public String quyuscreen(Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/quyuscreen"));
    }

    public String recommendList(String p0, int page, String number, String p3, Context context, Handler handler) {
        // p0, page, number and p3 go to Project/recommendList.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/recommendList", "p0", p0, "page", page, "number", number, "p3", p3));
    }

    @Override
    public String screentype(Context context, Handler handler) {
        // Overrides the interface method; posts to ZSQ/ZSQTypeList with no fields.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/ZSQ/ZSQTypeList"));
    }

    public String showAllHousing(String seotitle, int housetype, int type, String districtID, String townid, String jd, String area, String motherMoney, String price, int page, int number, Context context, Handler handler) {
        // Every filter goes out under its own name. housetype, type, page and number are ints.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/House/showAllHousing", "seotitle", seotitle, "housetype", housetype, "type", type, "districtID", districtID, "townid", townid, "jd", jd, "area", area, "motherMoney", motherMoney, "price", price, "page", page, "number", number));
    }

    @Override
    public String showAllProject(String ptitle, String hangyeid, String cid, String sid, String did, String jieduanid, int page, int number, Context context, Handler handler) {
        // Overrides the interface method; posts to Project/showAllProject.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/showAllProject", "ptitle", ptitle, "hangyeid", hangyeid, "cid", cid, "sid", sid, "did", did, "jieduanid", jieduanid, "page", page, "number", number));
    }

    public String showGovernmentList(String keyword, String zhengcetype, String rank, String sid, String cid, String jd, int page, int number, int type, Context context, Handler handler) {
        // type, page and number are ints; the other filters are text.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/showGovernmentList", "keyword", keyword, "zhengcetype", zhengcetype, "rank", rank, "sid", sid, "cid", cid, "jd", jd, "page", page, "number", number, "type", type));
    }

    public String submitData(String userID, String s, String s1, String s2, String sid, String cid, String districtID, String fund, String rentFree, String landSupply, String content, Context context, Handler handler) {
        // Posts to Government/GovernmentApply with each argument under its own name.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Government/GovernmentApply", "userID", userID, "s", s, "s1", s1, "s2", s2, "sid", sid, "cid", cid, "districtID", districtID, "fund", fund, "rentFree", rentFree, "landSupply", landSupply, "content", content));
    }

    public String taxindex(String userid, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/taxindex", "userid", userid));
    }

    public String taxtype(String userid, String taxtype, Context context, Handler handler) {
        // Posts userid and taxtype to Account/taxtype; taxindex sends only userid.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/taxtype", "userid", userid, "taxtype", taxtype));
    }

    @Override
    public String testcomment(String dynamincId, String id, String account, String commentContent, String p4, Context context, Handler handler) {
        // id goes out as userId, account as userName and commentContent as content; p4 is passed
        // through.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/testcomment", "dynamincId", dynamincId, "userId", id, "userName", account, "content", commentContent, "p4", p4));
    }

    @Override
    public String testcommentList(String dynamincId, String page, String number, Context context, Handler handler) {
        // Overrides the interface method; page and number are text.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/testcommentList", "dynamincId", dynamincId, "page", page, "number", number));
    }

    @Override
    public String testreply(String id, String account, String dynamincId, String commentId, String userCommentId, String commentName, String id6, String account7, String replyContent, Context context, Handler handler) {
        // id goes out as userId, account as userName and replyContent as content; the others keep
        // their names.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/testreply", "userId", id, "userName", account, "dynamincId", dynamincId, "commentId", commentId, "userCommentId", userCommentId, "commentName", commentName, "id6", id6, "account7", account7, "content", replyContent));
    }

    @Override
    public String testreplyList(String commentId, String page, String number, Context context, Handler handler) {
        // Overrides the interface method; lists the replies of one commentId.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Garden/testreplyList", "commentId", commentId, "page", page, "number", number));
    }

    @Override
    public String userinfo(String userid, Context context, Handler handler) {
        // Overrides the interface method; userid goes out as userid to Account/UserInfo.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Account/UserInfo", "userid", userid));
    }

    public String zcyzApply(String zcyzId, String username, String shengId, String sheId, String quId, String address, String phone, Context context, Handler handler) {
        // Posts to Project/zcyzApply; the region ids go out as shengId, sheId and quId.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/zcyzApply", "zcyzId", zcyzId, "username", username, "shengId", shengId, "sheId", sheId, "quId", quId, "address", address, "phone", phone));
    }

    @Override
    public String zhaoshangku(String keyword, String city, String district, int page, int number, int type, Context context, Handler handler) {
        // Overrides the interface method. city and district are text; page, number and type are
        // ints.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Administration/GovernmentProjectList", "keyword", keyword, "city", city, "district", district, "page", page, "number", number, "type", type));
    }

    public String zhaoshangkuDetail(String id, Context context, Handler handler) {
        // Fetches one entry of the zhaoshangku list by id.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Administration/GovernmentProjectDetail", "id", id));
    }

    public String zhaoshangquan(String keyword, int page, int number, int type, Context context, Handler handler) {
        // Shares ZSQ/ZSQUserList with Latest but filters by keyword and type instead of by user.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/ZSQ/ZSQUserList", "keyword", keyword, "page", page, "number", number, "type", type));
    }

    public String zsztDetail(String id, Context context, Handler handler) {
        // Posts id to Project/zsztDetail.
        return BaseGetData.text(BaseGetData.form(HOST + "/api/Project/zsztDetail", "id", id));
    }
}
