package app.garberen.qd.com.newindustry.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Readers for the web API's reply envelope. DFHandler replies carry hasError, error, rows and data;
 * the /api/ replies carry code (200 = success), Message ("成功" = success), data and, for pages,
 * totalNum; the SMS reply carries status (1 = sent). Each reader parses the text into result.json
 * and never throws: a text that is not a JSON object gives status -1, message "", and null for the
 * other readers.
 */
public class JsonUtil {

    private static JSONObject parse(String json, TryResultObject result) {
        JSONObject o = null;
        if (json != null) {
            try {
                o = new JSONObject(json);
            } catch (JSONException e) {
                o = null;
            }
        }
        if (result != null) {
            result.json = o;
            result.IsSuccess = false;
            result.Result = null;
        }
        return o;
    }

    /** The value's text; JSON null gives "null", an absent key null. */
    private static String text(String json, TryResultObject result, String key) {
        JSONObject o = parse(json, result);
        if (o == null || !o.has(key)) return null;
        String s = String.valueOf(o.opt(key));
        if (result != null) result.Result = s;
        return s;
    }

    private static Integer status(String json, TryResultObject result, String key, int ok) {
        JSONObject o = parse(json, result);
        int code = o == null ? -1 : o.optInt(key, -1);
        if (result != null) {
            result.IsSuccess = code == ok;
            result.Result = code;
        }
        return code;
    }

    /** The reply's code, 200 on success; -1 when there is none. */
    public static Integer tryParseJsonToObjectWithStatus(String json, TryResultObject result) {
        return status(json, result, "code", 200);
    }

    /** The SMS reply's status, 1 when the code was sent; -1 when there is none. */
    public static Integer tryParseJsonToObjectWithStatus2(String json, TryResultObject result) {
        return status(json, result, "status", 1);
    }

    /** The reply's Message, "" when there is none. */
    public static String tryParseJsonToObjectWithMessage(String json, TryResultObject result) {
        JSONObject o = parse(json, result);
        return o == null ? "" : o.optString("Message", "");
    }

    /** The text of data (an object or array as its JSON text, JSON null as "null"); null if absent. */
    public static String tryParseJsonToObjectWithdata(String json, TryResultObject result) {
        return text(json, result, "data");
    }

    /** Same reading as tryParseJsonToObjectWithdata, for callers that test it with IsEmpty.emp. */
    public static String ObjectWithdata(String json, TryResultObject result) {
        return text(json, result, "data");
    }

    /** The DFHandler flag as text: "false" when the reply carries no error, "true" when it does. */
    public static String hasError(String json, TryResultObject result) {
        return text(json, result, "hasError");
    }

    /** The DFHandler error text; "null" when the reply carries none. */
    public static String Error(String json, TryResultObject result) {
        JSONObject o = parse(json, result);
        return o == null ? null : String.valueOf(o.opt("error"));
    }

    /** The DFHandler record count as text; "0" when the reply gives none. */
    public static String Rows(String json, TryResultObject result) {
        JSONObject o = parse(json, result);
        return o == null ? "0" : o.optString("rows", "0");
    }

    /** IsSuccess = code 200, Result = totalNum as Integer (0 when absent). */
    public static TryResultObject tryParseJsonToObjectWithTotalNum(String json) {
        TryResultObject result = new TryResultObject();
        JSONObject o = parse(json, result);
        if (o != null) {
            result.IsSuccess = o.optInt("code", -1) == 200;
            result.Result = o.optInt("totalNum", 0);
        }
        return result;
    }
}
