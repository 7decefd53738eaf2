/*
 * Persists and reads user profile, membership and session values through Android
 * SharedPreferences, as static helpers that open the named preference file on every call. Most
 * values live in the private "UserInfo" file. Several savers there write overlapping keys, and the
 * map-returning getters read them back with empty-string defaults for missing keys. Token, card,
 * status, identity and two VIP flags each use their own single-key file and are read as plain
 * strings. Each save replaces only the keys it names, so other keys survive, and clear1 wipes only
 * the "UserInfo" file. No call order is enforced: reading before any save yields the defaults.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SaveGetUserInfo {

    // f only distinguishes this overload from getUserinfo(Context)
    public static Map<String, String> getUserinfo(Context context, int f)
    {
        // Reads the six keys that saveUserInfo writes and returns them in a new map under the same
        // names; a key never saved comes back as its default, so the map always has all six
        // entries.
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String loginState = spf.getString("loginState", "");
        String userId = spf.getString("userId", "");
        String phone = spf.getString("phone", "");
        // account and linkP fall back to a fixed display name rather than empty, so callers get a
        // name before any save; linkP is written only by saveUserInfo, while saveUserInfo1 uses
        // the key linkpeople.
        String account = spf.getString("account", "Nova_用户");
        String linkP = spf.getString("linkP", "Nova_用户");
        // headImage holds whatever was last written to that key: the uid argument of saveUserInfo,
        // or the image string of saveUserInfo1 or updateImg.
        String headImage = spf.getString("headImage", "");
        map.put("loginState", loginState);
        map.put("userId", userId);
        map.put("phone", phone);
        map.put("account", account);
        map.put("linkP", linkP);
        map.put("headImage", headImage);
        return map;
    }

    /**
     * Writes the login fields read back by getUserinfo(Context, int); the uid argument is stored
     * under headImage, replacing any image string saved there by updateImg or saveUserInfo1.
     */
    public static void saveUserInfo(Context context, String loginState, String userId, String phone, String account, String linkP,String uid) {
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("loginState", loginState);
        editor.putString("userId", userId);
        editor.putString("phone", phone);
        editor.putString("account", account);
        editor.putString("linkP", linkP);
        editor.putString("headImage", uid);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getUserinfo in the same process already sees them.
        editor.apply();
    }
    /**
     * Saves the full profile under the keys read by getUserinfo(Context); several parameters go
     * under differently named keys: username to nickName, sex to gender, is_boss to user_type,
     * usernick to account.
     */
    public static void saveUserInfo1(Context context,String loginState,String phon,String linkpeople,String headImage,String address,
                                     String id,String username,String company,String sex,String is_boss,String usernick){
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("loginState",loginState);
        editor.putString("phone",phon);
        editor.putString("linkpeople",linkpeople);
        editor.putString("headImage",headImage);
        editor.putString("address",address);
        editor.putString("userId",id);
        editor.putString("nickName",username);
        editor.putString("company",company);
        editor.putString("gender",sex);
        editor.putString("user_type",is_boss);
        editor.putString("account",usernick);
        // commit() writes to disk synchronously on the calling thread before returning, unlike the
        // apply() used in saveUserInfo.
        editor.commit();
    }
    /**
     * endtime is kept under the key data, and getUserinfo(Context) returns it under that same key
     * name.
     */
    public static void savaUserInfo2(Context context,String vipType,String count,String endtime)
    {
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("viptype",vipType);
        editor.putString("count",count);
        editor.putString("data",endtime);
        editor.commit();
    }
    /**
     * Stores only the synopsis, which getUserinfo2 reads back on its own.
     */
    public static void saveUserInfo3(Context context,String synopsis){
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("synopsis",synopsis);
        editor.commit();
    }
    /**
     * creatTime is one of the keys included in the map from getUserinfo(Context).
     */
    public static void saveUserInfo4(Context context,String creatTime){
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("creatTime",creatTime);
        editor.commit();
    }


    /**
     * Reads the fifteen profile, membership and creation-time keys written by saveUserInfo1,
     * savaUserInfo2 and saveUserInfo4, each defaulting to empty, and returns them in a new HashMap
     * under their stored key names.
     */
    public static HashMap<String, String> getUserinfo(Context context)
    {
        // These empty initial values are all overwritten by the reads below.
        String CreatTime="",loginState="",vip="",count="",endtime="",phon = "", linkpeopl = "",headImag = "",addres = "",
                userI ="",nickNam = "",compan = "",se = "",is_bos = "",usernic = "";
        HashMap<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        loginState = spf.getString("loginState", "");
        phon = spf.getString("phone","");
        linkpeopl = spf.getString("linkpeople","");
        headImag = spf.getString("headImage","");
        addres = spf.getString("address","");
        userI = spf.getString("userId","");
        nickNam = spf.getString("nickName","");
        compan = spf.getString("company","");
        se = spf.getString("gender","");
        is_bos = spf.getString("user_type","");
        vip = spf.getString("viptype","");
        count = spf.getString("count","");
        endtime = spf.getString("data","");
        usernic = spf.getString("account","");
        CreatTime = spf.getString("creatTime","");
        map.put("creatTime",CreatTime);
        map.put("loginState", loginState);
        map.put("phone",phon);
        map.put("linkpeople",linkpeopl);
        map.put("headImage",headImag);
        map.put("address",addres);
        map.put("userId",userI);
        map.put("nickName",nickNam);
        map.put("company",compan);
        map.put("gender",se);
        map.put("user_type",is_bos);
        map.put("viptype",vip);
        map.put("count",count);
        map.put("data",endtime);
        map.put("account",usernic);
        return map;
    }

    /**
     * Returns a one-entry map holding synopsis, empty if saveUserInfo3 has not run.
     */
    public static Map<String, String> getUserinfo2(Context context)
    {
        String synopsis = "";
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        synopsis = spf.getString("synopsis","");
        map.put("synopsis",synopsis);
        return map;
    }


    /**
     * Replaces only headImage and leaves the other profile keys as saved.
     */
    public static void updateImg(Context context,String imgStr){
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("headImage",imgStr);
        editor.commit();
    }

    /**
     * Removes every key in the UserInfo file, including the counter, identity and time keys saved
     * by the methods below. It leaves the separate Token, Card, Status, Identity, uservip and
     * Viped files untouched.
     */
    public static void clear1(Context context) {
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        spf.edit().clear().commit();
    }
    /**
     * The int is stored as its decimal string, e.g. 5 becomes "5", so GetCount returns text that
     * callers must parse back.
     */
    public static void SaveCount(Context context,int Testcount){
        SharedPreferences spf = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("Testcount",String.valueOf(Testcount));
        editor.commit();
    }

    /**
     * Returns a one-entry map; Testcount is empty if never saved, and Integer.parseInt rejects an
     * empty string.
     */
    public static Map<String,String> GetCount(Context context){
        String count="";
        Map<String,String> map = new HashMap<>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        count = spf.getString("Testcount","");
        map.put("Testcount",count);
        return map;
    }

    /**
     * Currentidentity lives in the UserInfo file, so clear1 erases it; saveidentity instead writes
     * the separate Identity file.
     */
    public static void saveCurrentidentity(Context context,String currentidentity){
        SharedPreferences spf = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("Currentidentity",currentidentity);
        editor.commit();
    }

    public static Map<String,String> getCurrentidentity(Context context)
    {
        String currentidentity="";
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        currentidentity = spf.getString("Currentidentity","");
        map.put("Currentidentity",currentidentity);
        return map;
    }

    /**
     * getTime here and EndTime below are stored as raw strings with no format check.
     */
    public static void savegetTime(Context context,String gettime){
        SharedPreferences spf = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("getTime",gettime);
        editor.commit();
    }

    public static Map<String,String> GetsavegetTime(Context context)
    {
        String gettime="";
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        gettime = spf.getString("getTime","");
        map.put("getTime",gettime);
        return map;
    }

    public static void saveEndTime(Context context,String endtime){
        SharedPreferences spf = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("EndTime",endtime);
        editor.commit();
    }

    public static Map<String,String> GetsaveEndTime(Context context)
    {
        String endtime="";
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        endtime = spf.getString("EndTime","");
        map.put("EndTime",endtime);
        return map;
    }

    /**
     * The value is saved under the key multipleType, which getmultipleidentity reads back.
     */
    public static void savemultipleidentity(Context context,String multipleidentity){
        SharedPreferences spf = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("multipleType",multipleidentity);
        editor.commit();
    }

    public static Map<String,String> getmultipleidentity(Context context)
    {
        String multiple="";
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        multiple = spf.getString("multipleType","");
        map.put("multipleType",multiple);
        return map;
    }

    /**
     * Reads from the separate Token file, so clear1 does not remove the token; an unsaved token
     * reads as empty.
     */
    public static String getToken(Context context,int uid){
        SharedPreferences spf = context.getSharedPreferences("Token",Context.MODE_PRIVATE);
        return spf.getString("Token","");
    }
    /**
     * apply() makes the token visible to getToken at once while the disk write finishes in the
     * background.
     */
    public static void saveToken(Context context,String Token){
        SharedPreferences spf = context.getSharedPreferences("Token",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.putString("Token",Token);
        edit.apply();
    }


    public static void saveCard(Context context,String Card){
        SharedPreferences spf = context.getSharedPreferences("Card",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.putString("Card",Card);
        edit.apply();
    }
    /**
     * Card and Status each sit in their own file, outside clear1's reach, and read as empty until
     * saved.
     */
    public static String getCard(Context context,int uid){
        SharedPreferences spf = context.getSharedPreferences("Card",Context.MODE_PRIVATE);
        return spf.getString("Card","");
    }


    public static void saveStatus(Context context,String Status){
        SharedPreferences spf = context.getSharedPreferences("Status",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.putString("Status",Status);
        edit.apply();
    }
    public static String getStatus(Context context,int uid){
        SharedPreferences spf = context.getSharedPreferences("Status",Context.MODE_PRIVATE);
        return spf.getString("Status","");
    }


    public static void saveidentity(Context context,String identity){
        SharedPreferences spf = context.getSharedPreferences("Identity",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("Identity",identity);
        editor.commit();
    }
    /**
     * A missing identity defaults to "1", not empty, so callers get that value before saveidentity
     * runs.
     */
    public static String getidentity(Context context,int uid){
        SharedPreferences spf = context.getSharedPreferences("Identity",Context.MODE_PRIVATE);
        return spf.getString("Identity","1");
    }

    public static void saveVIP(Context context,String vip){
        SharedPreferences spf = context.getSharedPreferences("uservip",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("uservip",vip);
        editor.commit();
    }
    /**
     * A missing VIP value defaults to "0".
     */
    public static String getVIP(Context context,int uid){
        SharedPreferences spf = context.getSharedPreferences("uservip",Context.MODE_PRIVATE);
        return spf.getString("uservip","0");
    }


    public static void SaveViped(Context context,String viped){
        SharedPreferences spf = context.getSharedPreferences("Viped",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("Viped",viped);
        editor.commit();
    }
    /**
     * Viped is a separate file from uservip; it also defaults to "0" when unsaved.
     */
    public static String QueryViped(Context context,int uid){
        SharedPreferences spf = context.getSharedPreferences("Viped",Context.MODE_PRIVATE);
        return spf.getString("Viped","0");
    }



}
