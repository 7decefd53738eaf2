package app.garberen.qd.com.newindustry.util;

import org.json.JSONObject;

/**
 * Filled by the JsonUtil readers: json is the parsed reply (null when the text was not a JSON
 * object), IsSuccess tells whether its status meant success, Result holds the value that the
 * reader picked out (the status, or the total for tryParseJsonToObjectWithTotalNum).
 */
public class TryResultObject {
    public JSONObject json;
    public boolean IsSuccess;
    public Object Result;
}
