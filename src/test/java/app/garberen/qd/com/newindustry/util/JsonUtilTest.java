/*
 * Checks JsonUtil's readers on two reply envelopes: the DFHandler shape with hasError, error, rows
 * and data, and the REST shape with code, Message, totalNum and data. Most readers take the body
 * plus a TryResultObject, return one field as text or a number, and leave the parsed object in its
 * json field. The total reader instead returns its own TryResultObject. A body that is not JSON
 * yields a sentinel value rather than an exception.
 */
package app.garberen.qd.com.newindustry.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The envelope readers on the success and error replies of both API generations. */
public class JsonUtilTest {
    private static final String DF_OK = "{\"hasError\":false,\"error\":null,\"rows\":1,\"data\":[{\"PK_GUID\":\"a1\"}]}";
    private static final String DF_ERR = "{\"hasError\":true,\"error\":\"用户不存在\",\"rows\":0,\"data\":[]}";
    private static final String API_OK = "{\"code\":200,\"Message\":\"成功\",\"totalNum\":7,\"data\":\"/Upload/a.png\"}";
    private static final String API_ERR = "{\"code\":500,\"Message\":\"查询失败\",\"data\":null}";

    @Test
    public void dfHandlerReplies() throws Exception {
        TryResultObject r = new TryResultObject();
        // hasError fills r.json as it reads, so the next line can walk the data array without
        // parsing again.
        assertEquals("false", JsonUtil.hasError(DF_OK, r));
        assertEquals("a1", r.json.getJSONArray("data").getJSONObject(0).optString("PK_GUID"));
        // A JSON null comes back as the text "null", not as Java null.
        assertEquals("null", JsonUtil.Error(DF_OK, r));
        assertEquals("1", JsonUtil.Rows(DF_OK, r));
        assertEquals("true", JsonUtil.hasError(DF_ERR, r));
        assertEquals("用户不存在", JsonUtil.Error(DF_ERR, r));
        assertEquals("0", JsonUtil.Rows(DF_ERR, r));
    }

    @Test
    public void restReplies() {
        TryResultObject r = new TryResultObject();
        assertEquals(200, (int) JsonUtil.tryParseJsonToObjectWithStatus(API_OK, r));
        assertEquals("成功", JsonUtil.tryParseJsonToObjectWithMessage(API_OK, r));
        assertEquals("/Upload/a.png", JsonUtil.tryParseJsonToObjectWithdata(API_OK, r));
        TryResultObject total = JsonUtil.tryParseJsonToObjectWithTotalNum(API_OK);
        assertTrue(total.IsSuccess);
        assertEquals(7, total.Result);
        assertEquals(500, (int) JsonUtil.tryParseJsonToObjectWithStatus(API_ERR, r));
        assertEquals("null", JsonUtil.ObjectWithdata(API_ERR, r));
        // Without a totalNum field the result reports IsSuccess false.
        assertFalse(JsonUtil.tryParseJsonToObjectWithTotalNum(API_ERR).IsSuccess);
        // Status2 reads the status key, since code is absent here.
        assertEquals(1, (int) JsonUtil.tryParseJsonToObjectWithStatus2("{\"status\":1,\"data\":\"1234\"}", r));
    }

    @Test
    public void bodyThatIsNotJson() {
        TryResultObject r = new TryResultObject();
        // The -1 sentinel marks an unparsable body, and r.json stays null.
        assertEquals(-1, (int) JsonUtil.tryParseJsonToObjectWithStatus("<html>", r));
        assertNull(r.json);
        assertEquals("", JsonUtil.tryParseJsonToObjectWithMessage(null, r));
        assertNull(JsonUtil.hasError("", r));
        assertNull(JsonUtil.tryParseJsonToObjectWithdata("x", r));
    }
}
