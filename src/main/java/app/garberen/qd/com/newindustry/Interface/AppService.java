/*
 * Declares the calls that AppServiceImp marks with @Override. Code holding an AppService reaches
 * only these; the other calls in AppServiceImp are reached through the class itself. Every method
 * takes its own arguments first, then a Context and a Handler.
 */
package app.garberen.qd.com.newindustry.Interface;

import android.content.Context;
import android.os.Handler;

/**
 * The web API calls that screens make through the interface type. Each call runs on the caller's
 * (worker) thread and returns the reply's text, null when the request failed.
 */
public interface AppService {
    /**
     * page and number are ints here; browserecord and the comment and reply lists take them as
     * strings. The implementation sends either form as a field value.
     */
    String DirectlyUnderFragment(String userid, int page, int number, Context context, Handler handler);
    String InvitationCode(String userid, Context context, Handler handler);
    String Likecount(String dynamincId, Context context, Handler handler);
    /**
     * The implementation sends zhanghao as the zhanghuname field and userId as userid.
     */
    String Tixian(String userId, String type, String zhanghao, String kaihuhang, String money, Context context, Handler handler);
    /**
     * zhanghao goes out as the name field.
     */
    String addaccount(String userId, String zhanghao, String type, String kaihuhang, Context context, Handler handler);
    String browserecord(String userid, String houseid, String page, String number, Context context, Handler handler);
    String getAllarea(Context context, Handler handler);
    String getBannerDetail(String id, Context context, Handler handler);
    String getBannerList(String p0, Context context, Handler handler);
    String getGetClass(Context context, Handler handler);
    String getsjq(String userId, String newtype, String p2, Context context, Handler handler);
    String guanzhuxinxi(String id, String dynamincId, Context context, Handler handler);
    String invitations(String userid, String type, Context context, Handler handler);
    String judge(String userId, String zhanghao, String type, Context context, Handler handler);
    String newfollw(String id, String dynamincId, Context context, Handler handler);
    String quxiaoguanzhuxinxi(String id, String dynamincId, Context context, Handler handler);
    String screentype(Context context, Handler handler);
    /**
     * The six filter strings go out under their own names, with page and number as ints.
     */
    String showAllProject(String ptitle, String hangyeid, String cid, String sid, String did, String jieduanid, int page, int number, Context context, Handler handler);
    /**
     * The implementation sends id as userId, account as userName and commentContent as content.
     */
    String testcomment(String dynamincId, String id, String account, String commentContent, String p4, Context context, Handler handler);
    String testcommentList(String dynamincId, String page, String number, Context context, Handler handler);
    /**
     * The nine strings are positional. The implementation sends them in this order, with
     * replyContent as content.
     */
    String testreply(String id, String account, String dynamincId, String commentId, String userCommentId, String commentName, String id6, String account7, String replyContent, Context context, Handler handler);
    String testreplyList(String commentId, String page, String number, Context context, Handler handler);
    /**
     * Product_Fragment_2 calls this from its own thread and reads the reply with
     * JsonTools.userinfo.
     */
    String userinfo(String userid, Context context, Handler handler);
    /**
     * The implementation posts to Administration/GovernmentProjectList.
     */
    String zhaoshangku(String keyword, String city, String district, int page, int number, int type, Context context, Handler handler);
}
