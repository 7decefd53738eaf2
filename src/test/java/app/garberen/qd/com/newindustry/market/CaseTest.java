/*
 * Covers one provider's service case from creation to deletion. The test seeds an organisation and
 * an approved service order in the WebApiStandIn store, then submits a case through Service_Case.
 * It finds the case through the provider list and the provider's page, then edits and deletes it
 * from Record_Service_Major. After each write it checks the Orders/Case records: one after adding,
 * one renamed after editing, none after deleting.
 */
package app.garberen.qd.com.newindustry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import app.garberen.qd.com.newindustry.moudle.BaseDetails;
import standin.WebApiStandIn;

/** Service cases of a provider: added, listed on its page, changed and deleted. */
public class CaseTest extends AppTest {

    @Test
    public void addListChangeAndDeleteACase() throws Exception {
        signIn("13800000001", "pw123456");
        // Takes the first stored user as the signed-in one, for userid on the seeded records.
        Object user = WebApiStandIn.store().records("user").get(0).get("id");
        // Seeds the provider's organisation, a company (userType 2) with no pictures, under this
        // user.
        Map<String, Object> org = new LinkedHashMap<>();
        org.put("userid", user);
        org.put("organizationName", "海岸知识产权");
        org.put("userType", "2");
        org.put("businesslicense", "");
        org.put("isPromotion", "0");
        org.put("otherA", "0");
        org.put("info", "商标与专利代理");
        org.put("img", "");
        WebApiStandIn.store().insert("User/Organization", org);
        // Seeds an approved service order under the same user, with no pictures.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userid", user);
        order.put("title", "商标注册");
        order.put("budget", "800");
        order.put("detail", "全程代办");
        order.put("other1", "");
        order.put("publicityImg", "");
        order.put("oneType", "3"); // a service
        order.put("isPass", "2"); // approved
        order.put("addTime", "/Date(1500000000000)/");
        WebApiStandIn.store().insert("Orders/Orders", order);

        // No screen opens the form for a new case: it is started as it is.
        Service_Case form = launch(Service_Case.class);
        Screens.click(form.findViewById(R.id.button));
        // The empty form is refused first for its missing region.
        assertEquals("区域必须填写", toast());
        type(form, R.id.edit_serviceName, "某科技公司商标注册");
        type(form, R.id.edit_servicePrice, "1200");
        type(form, R.id.edit_introduce, "高新企业");
        type(form, R.id.edit_detail, "三个月拿证");
        Screens.click(form.findViewById(R.id.btn_open_gallery));
        PublishTest.pickImage(form);
        Screens.click(form.findViewById(R.id.choose_area));
        // Accepts the area picker at the entry it opens on.
        Screens.click(Market.shown("确定"));
        Screens.settle(1000); // past the one-second tap guard
        Screens.click(form.findViewById(R.id.button));
        Market.toastSays("已提交");
        List<Map<String, Object>> cases = WebApiStandIn.store().records("Orders/Case");
        assertEquals(1, cases.size());
        // The stored userid is a string, hence the String.valueOf.
        assertEquals(String.valueOf(user), cases.get(0).get("userid"));

        MainActivity main = launch(MainActivity.class);
        Screens.click(main.findViewById(R.id.seek_service));
        SeekService list = follow(main, SeekService.class);
        Screens.waitFor("海岸知识产权");
        // onclick2 opens the provider's page, which lists its cases.
        Screens.click(list.findViewById(R.id.onclick2));
        BaseDetails page = follow(list, BaseDetails.class);
        ListView listed = page.findViewById(R.id.listview);
        // Polls up to 200 times at 50 ms each, about 10 s, until the case list has rows.
        for (int i = 0; i < 200 && listed.getChildCount() == 0; i++) {
            Screens.settle(50);
        }
        assertEquals("某科技公司商标注册", ((android.widget.TextView) listed.getChildAt(0).findViewById(R.id.ListTitle)).getText().toString());
        // The row tap starts the case screen; its intent is copied with Flag "0" below.
        listed.performItemClick(listed.getChildAt(0), 0, 0);
        // The owner's own listing opens the case with its edit and delete row.
        Intent open = new Intent(started(page)).putExtra("Flag", "0");
        Record_Service_Major shown = launch(Record_Service_Major.class, open);
        Screens.click(shown.findViewById(R.id.button_complete));
        Service_Case change = follow(shown, Service_Case.class);
        assertEquals("某科技公司商标注册", ((android.widget.TextView) change.findViewById(R.id.edit_serviceName)).getText().toString());
        // Renames the case and picks a new picture.
        type(change, R.id.edit_serviceName, "商标续展");
        Screens.click(change.findViewById(R.id.btn_open_gallery));
        PublishTest.pickImage(change);
        // Waits past the one-second tap guard before submitting the change.
        Screens.settle(1000);
        Screens.click(change.findViewById(R.id.button));
        Market.toastSays("已提交修改");
        cases = WebApiStandIn.store().records("Orders/Case");
        assertEquals(1, cases.size());
        // Still one record, now named 商标续展, so the change replaced the case instead of adding one.
        assertEquals("商标续展", cases.get(0).get("name"));

        shown = launch(Record_Service_Major.class, open);
        Screens.click(shown.findViewById(R.id.button_delete));
        // Confirms the delete dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Market.toastSays("删除成功");
        assertTrue(WebApiStandIn.store().records("Orders/Case").isEmpty());
    }
}
