/*
 * Sends a login form through BaseGetData to the web API served during tests and reads the body
 * once as a string. It then checks that the stored user record holds the phone and password under
 * those field names. The same reply must parse into dataBean, whose id matches the record's, and
 * through JsonUtil's status reader as code 200.
 */
package app.garberen.qd.com.newindustry.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.bean.dataBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import standin.WebApiStandIn;

/** A request built by BaseGetData as the web API receives it, and its reply in the app's bean. */
public class NetworkTest extends AppTest {
    @Test
    public void formFieldsArriveUnderTheirNamesAndTheReplyParses() throws Exception {
        String reply = new BaseGetData().phoneRegister_Verification("13900000001", "pw1",
                "http://203.0.113.10:9991/api/Account/Login").execute().body().string();

        // The first user record is the one this login created, and its fields carry the form's own
        // names.
        List<Map<String, Object>> users = WebApiStandIn.store().records("user");
        assertEquals("13900000001", users.get(0).get("phone"));
        assertEquals("pw1", users.get(0).get("password"));
        dataBean bean = new Gson().fromJson(reply, dataBean.class);
        assertEquals(String.valueOf(users.get(0).get("id")), bean.getData().getId());
        assertEquals(200, (int) JsonUtil.tryParseJsonToObjectWithStatus(reply, new TryResultObject()));
    }
}
