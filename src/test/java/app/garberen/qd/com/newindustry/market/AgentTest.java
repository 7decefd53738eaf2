/*
 * Tests the identity switch on the older workbench, the agent application it leads to, and editing
 * an approved organisation. workbench mounts Personal_Workbench, waits for its checks, clears
 * earlier started activities and taps choose_identity; popup then finds views in the window that
 * opens. Each flow submits through the app's forms and asserts the records that land in the
 * WebApiStandIn store. Forms guarded against quick repeat taps are reset with Market.pastGuard, or
 * waited out, between a refused tap and the real one.
 */
package app.garberen.qd.com.newindustry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import app.garberen.qd.com.newindustry.Fragment.Personal_Workbench;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import standin.WebApiStandIn;

/** Joining as an agent from the workbench's identity switch, and changing one's organisation. */
public class AgentTest extends AppTest {

    @Test
    public void joinAsAnAgentThenWaitForReview() {
        // Prepares the signed-in user the workbench reads.
        ReleaseTest.user();
        MainActivity main = workbench();
        // switch_release1 in the identity popup opens the agent form.
        Screens.click(popup(R.id.switch_release1));
        AgentJoinActivity form = follow(main, AgentJoinActivity.class);
        Screens.click(form.findViewById(R.id.button));
        // The empty form is refused, with the region as the first thing missing.
        assertEquals("请选择所在区域", toast());
        type(form, R.id.username, "刘芳");
        type(form, R.id.userphone, "13800000001");
        type(form, R.id.synopsis, "十年招商经验");
        Screens.settle(500); // the region tree loads in the background
        Screens.click(form.findViewById(R.id.area));
        // Accepts the region picker at its opening entry. That entry stores cid "111", the
        // district shown as 山东省青岛市市南区 in changeTheOrganisation.
        Screens.click(Market.shown("确定"));
        // The refused tap above started the form's click guard; zeroing lastClickTime lets the
        // real submit through.
        Market.pastGuard(form);
        Screens.click(form.findViewById(R.id.button));
        Market.toastSays("已提交");
        List<Map<String, Object>> brokers = WebApiStandIn.store().records("User/Broker");
        assertEquals(1, brokers.size());
        assertEquals("刘芳", brokers.get(0).get("name"));
        assertEquals("111", brokers.get(0).get("cid"));

        // Opening the switch again while the first application waits for review must give the
        // pending-application toast.
        workbench();
        Screens.click(popup(R.id.switch_release1));
        assertEquals("你已提交过申请,请等待审核", toast());
    }

    @Test
    public void aNewAccountWithoutAServiceTypeOpensTheIdentitySwitch() {
        profile(account("13800000001", "pw123456")); // the server keeps no serverType for it
        signIn("13800000001", "pw123456");
        workbench();
        // popup throws if no window has the view, and isShown also requires it to be visible.
        assertTrue(popup(R.id.switch_release1).isShown());
    }

    @Test
    public void aProvinceWithoutCitiesIsRefusedOnTheForm() {
        // a province the server lists without any city
        ((com.google.gson.JsonArray) WebApiStandIn.store().records("House/Area").get(0).get("Province"))
                .add(com.google.gson.JsonParser.parseString("{\"ID\": 3, \"ProvinceName\": \"海南省\"}"));
        AgentJoinActivity form = launch(AgentJoinActivity.class);
        Screens.settle(500); // the region tree loads in the background
        Screens.click(form.findViewById(R.id.area));
        // Turns the newest window's wheel to index 2, where the appended province is expected to
        // be.
        app.garberen.qd.com.newindustry.projects.ProjectTest.wheel(Screens.windows().get(Screens.windows().size() - 1)).setValue(2);
        Screens.click(Market.shown("确定"));
        assertEquals("暂无该区域,请重新选择", toast());
        // After the refusal the area field is left empty.
        assertEquals("", ((TextView) form.findViewById(R.id.area)).getText().toString());
    }

    @Test
    public void changeTheOrganisation() throws Exception {
        Object user = ReleaseTest.user().get("id");
        // The organisation as the app's own form (ActivitySecOrganization) sends it: a company (userType 2) of type 2 in 市南区, then approved.
        new BaseGetData().AddOrganization(String.valueOf(user), "青岛财税有限公司", "王经理", "2", "13800000001", "logo.jpg", "代理记账", "1", "11", "111",
                "香港中路8号", "2", "370202199001011234", "licence.jpg", "青岛财税云店", "91370200MA3", "push.jpg", "2", "YOUR_API_KEY",
                "http://webapi.portal.example/api/User/OrganizationAdd").execute().close();
        // Approves the organisation (state 1) by the first record's id, so the page later shows it
        // as certified.
        BaseGetData.form("http://webapi.portal.example/api/User/OrganizationChange", "DataId", WebApiStandIn.store().records("User/Organization").get(0).get("id"),
                "state", "1").execute().close(); // approved
        MainActivity main = workbench();
        // currency_5 opens the organisation's page, and its ServicerEdit opens the change form.
        Screens.click(main.findViewById(R.id.currency_5));
        Institutional_synopsis page = follow(main, Institutional_synopsis.class);
        Screens.click(page.findViewById(R.id.ServicerEdit));
        ChangeOrganization change = follow(page, ChangeOrganization.class);
        // Polls up to 200 times at 50 ms each, about 10 s, until the form's own name field holds
        // the stored 云店 name.
        for (int i = 0; i < 200 && !"青岛财税云店".contentEquals(((android.widget.TextView) change.findViewById(R.id.name)).getText()); i++) {
            Screens.settle(50); // the form's own copy, not the page behind it
        }
        // These fields are prefilled from the stored record, not picked again.
        assertEquals("服务机构", ((TextView) change.findViewById(R.id.type)).getText().toString());
        assertEquals("山东省青岛市市南区", ((TextView) change.findViewById(R.id.area)).getText().toString());
        assertTrue(((RadioButton) change.findViewById(R.id.radio2)).isChecked());
        assertEquals("91370200MA3", ((TextView) change.findViewById(R.id.edit_company_code)).getText().toString());
        assertEquals("370202199001011234", ((TextView) change.findViewById(R.id.idnumber)).getText().toString());
        // An empty name is refused before the form moves on to its second page.
        type(change, R.id.name, "");
        Screens.click(change.findViewById(R.id.button));
        assertEquals("请填写云店名称、联系人和联系电话", toast());
        type(change, R.id.name, "岛城财税云店");
        Screens.click(change.findViewById(R.id.button));
        ActivitySecChangeOrganization second = follow(change, ActivitySecChangeOrganization.class);
        Screens.click(second.findViewById(R.id.button));
        Market.toastSays("申请已提交");
        Map<String, Object> stored = WebApiStandIn.store().records("User/Organization").get(0);
        assertEquals("岛城财税云店", stored.get("otherA"));
        assertEquals(Arrays.asList("2", "1", "11", "111", "2", "370202199001011234", "91370200MA3"), // kept without re-picking: type, area, 企业, ID, company code
                Arrays.asList(stored.get("typeid"), stored.get("pid"), stored.get("sid"), stored.get("cid"), stored.get("userType"), stored.get("sfzId"), stored.get("otherB")));
        assertEquals(Arrays.asList("licence.jpg", "logo.jpg", "push.jpg", null), // pictures kept without re-picking, each under its own field (push stored as wxCode)
                Arrays.asList(stored.get("businesslicense"), stored.get("img"), stored.get("wxCode"), stored.get("push")));

        // A fresh organisation page must show the new name and the certified label.
        launch(Institutional_synopsis.class);
        Screens.waitFor("岛城财税云店");
        Screens.waitFor("认证机构");
    }

    /** The workbench page of the older main screen, once its checks have answered. */
    private static MainActivity workbench() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragmentManager().beginTransaction().add(R.id.content, new Personal_Workbench()).commitNow();
        // Gives the workbench's background checks a second to answer before the popup is opened.
        Screens.settle(1000);
        // Clears Robolectric's list of started activities, so the next intent read from it comes
        // from a later tap.
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        Screens.click(main.findViewById(R.id.choose_identity));
        return main;
    }

    /** The view with this id in the newest window that has it. */
    private static View popup(int id) {
        List<View> windows = Screens.windows();
        // Searches from the newest window down, so a popup above the activity is checked first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        // No window has the view: fails with the id.
        throw new AssertionError("not shown: " + id);
    }
}
