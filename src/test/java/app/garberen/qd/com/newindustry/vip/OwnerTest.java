/*
 * Drives an owner's path through the card screens: certification, a new listing with its
 * workspace, edits, and saves that fail. Static helpers open the owner page, find the newest
 * picker's wheels, turn them by reflection and fill a listing form, and CarrierTest reuses them.
 * Records are created or read through WebApiStandIn's store, and some server actions are posted
 * straight to the DFHandler action as forms. whileServerErrs puts an https proxy in front of the
 * web API that answers every request with a 500 page.
 */
package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.AddLoadBearing;
import app.garberen.qd.com.newindustry.Property.BearingManager;
import app.garberen.qd.com.newindustry.Property.ChangeBearingList;
import app.garberen.qd.com.newindustry.Property.ChangeUserStatus;
import app.garberen.qd.com.newindustry.Property.LoadBearing;
import app.garberen.qd.com.newindustry.Property.Scard_detail;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardP;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardPer;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import standin.WebApiStandIn;

/** The space owner: certification, then a new listing that shows on the owner's page, with its workspace. */
public class OwnerTest extends AppTest {
    /**
     * Prefix of the DFHandler action. Appending a KopuInterface action name lets a test post a
     * form as the platform would, such as approving a certification.
     */
    static final String DF = "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.";

    /** The owner's page of the card, reached by switching identity on the user's page. */
    static Service_Card ownerPage() {
        Service_Card card = launch(Service_Card.class);
        ((TabLayout) card.findViewById(R.id.tab_collect)).getTabAt(3).select();
        // The ScardPer page is looked up only after the tab switch has been given time to settle.
        Screens.settle(100);
        Vip.tap(Vip.page(card, ScardPer.class).findViewById(R.id.change_button));
        // change_button starts a second Service_Card in the owner identity, which is returned
        // after a further settle so its ScardP page has time to load.
        Service_Card owner = follow(card, Service_Card.class);
        Screens.settle(300);
        return owner;
    }

    /** The newest picker's wheels, from the left. */
    static java.util.List<NumberPicker> wheels() {
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        // Starts from the last window only. With no window open, subList gets a negative start and
        // throws.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(Screens.windows().subList(Screens.windows().size() - 1, Screens.windows().size()));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
            // Children are queued breadth first in child order, so wheels laid in one row come out
            // left to right. A NumberPicker's own children are skipped.
            for (int i = 0; v instanceof ViewGroup && !(v instanceof NumberPicker) && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return wheels;
    }

    /** Fills a new listing's name 科普大厦, its first type, the first area and the address 香港中路1号. */
    static void nameTypeAreaAndAddress(LoadBearing form) {
        type(form, R.id.input_Name, "科普大厦");
        TextView kind = form.findViewById(R.id.choose_Type_text);
        // The picker is reopened and confirmed until the text field shows a type, because the
        // first tries may find the list still empty.
        Vip.until(() -> { // the types come from the web API
            Vip.tap(kind);
            Vip.tap(Vip.shown("确定"));
            return kind.getText().length() > 0;
        });
        // Confirming without turning keeps each picker at its first entry.
        // certifiedOwnerAddsAListing expects this to store type 写字楼 and region 111.
        Vip.tap(form.findViewById(R.id.choose_Area_text));
        Vip.tap(Vip.shown("确定"));
        type(form, R.id.input_Address, "香港中路1号");
    }

    /** Turns the newest picker's first wheel that isn't at its end one step, as a user's swipe would. */
    public static void nextOnWheel() throws ReflectiveOperationException {
        // Wheels are checked from the left. If every wheel is at its maximum, get() throws
        // NoSuchElementException.
        NumberPicker wheel = wheels().stream().filter(w -> w.getValue() < w.getMaxValue()).findFirst().get();
        turn(wheel, wheel.getValue() + 1);
    }

    /** Turns a wheel to a value, as a user's swipe would. */
    static void turn(NumberPicker wheel, int value) throws ReflectiveOperationException {
        // setValueInternal is private. Called with true, it fires the value-change listener as a
        // swipe does, which the public setValue does not.
        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    @Test
    public void certifiedOwnerAddsAListing() throws Exception {
        Vip.signIn("13900000030");
        Service_Card owner = ownerPage();
        Vip.tap(Vip.page(owner, ScardP.class).findViewById(R.id.addNew));
        ChangeUserStatus apply = follow(owner, ChangeUserStatus.class);
        Vip.tap(apply.findViewById(R.id.button));
        // An empty certification form is refused with this toast.
        assertEquals("请输入机构名称", toast());
        type(apply, R.id.input_Name, "青岛科普园");
        type(apply, R.id.input_de, "孵化空间");
        Vip.tap(apply.findViewById(R.id.button));
        Vip.waitToast("已提交认证");
        Map<String, Object> applied = WebApiStandIn.store().records("KP_PROPERTYUSER").get(0);
        assertEquals("青岛科普园", applied.get("NAME"));

        owner = ownerPage();
        Vip.tap(Vip.page(owner, ScardP.class).findViewById(R.id.addNew));
        // addNew answers with this toast while the certification awaits approval.
        assertEquals("认证正在审核中", toast());

        // The platform approves the certification.
        BaseGetData.form(DF + "UpdateKP_PROPERTYUSER", "PK_GUID", applied.get("PK_GUID"), "VERIFYSTATUS", "2").execute().close();
        // A fresh owner page is opened so that it reads the status after the update.
        owner = ownerPage();
        Vip.tap(Vip.page(owner, ScardP.class).findViewById(R.id.addNew));
        LoadBearing form = follow(owner, LoadBearing.class);
        nameTypeAreaAndAddress(form);
        Vip.tap(form.findViewById(R.id.btn_open_gallery1)); // the form opens in VR mode: VR pictures and their link
        pickPictures(form, "vr1.png", "vr2.png");
        type(form, R.id.input_VRAddress, "https://vr.example/1");
        Vip.tap(form.findViewById(R.id.button));
        // Saving without a start time is refused.
        assertEquals("请选择开始时间", toast());
        Vip.tap(form.findViewById(R.id.choose_Startime));
        Vip.tap(Vip.shown("确定"));
        Vip.tap(form.findViewById(R.id.choose_Endtime));
        // One wheel step puts the end after the start, which was confirmed at the picker's initial
        // value.
        nextOnWheel();
        Vip.tap(Vip.shown("确定"));
        Vip.tap(form.findViewById(R.id.button));
        Vip.until(form::isFinishing);
        Map<String, Object> listed = WebApiStandIn.store().records("KP_PROPERTY").get(0);
        assertEquals("写字楼", listed.get("PROPERTYTYPE"));
        assertEquals("111", listed.get("REGION"));
        String vr = (String) listed.get("IMAGEURL");
        // Both VR pictures are stored in IMAGEURL as comma-separated names.
        assertEquals(2, vr.split(",").length);
        // Once the listing saves, the form starts AddLoadBearing for its workspace.
        AddLoadBearing work = follow(form, AddLoadBearing.class);
        Vip.tap(work.findViewById(R.id.button));
        assertEquals("请输入价格", toast());
        type(work, R.id.input_day_m_new, "3000");
        Vip.tap(work.findViewById(R.id.button));
        Vip.waitToast("提交成功");
        Map<String, Object> space = WebApiStandIn.store().records("KP_WORK").get(0);
        assertEquals(listed.get("PK_GUID"), space.get("PROPERTYID"));
        // The typed 3000 is stored with two decimals.
        assertEquals("3000.00", space.get("DCURRENTPRICE"));
        // Robolectric does not pass results between these activities, so LoadBearing's result code
        // 2 is handed to the owner page by hand. The waits below show the page reloading with the
        // new listing marked 审核中.
        org.robolectric.Shadows.shadowOf(owner).receiveResult(new Intent().setClassName(owner, LoadBearing.class.getName()), 2, null);
        Screens.waitFor("#Sc_title_1 \"科普大厦");
        Screens.waitFor("#order_status1 \"审核中");
        Vip.tap(Vip.page(owner, ScardP.class).findViewById(R.id.more));
        BearingManager mine = follow(owner, BearingManager.class);
        Vip.until(() -> Vip.find(mine.getWindow().getDecorView(), "香港中路1号") != null);
        // Its detail shows the pictures and the workspace; 修改 lists the workspace to edit.
        Vip.tap(Vip.row(Vip.find(mine.getWindow().getDecorView(), "香港中路1号")).findViewById(R.id.GridViewOnClick));
        Scard_detail detail = follow(mine, Scard_detail.class);
        Screens.waitFor("#nowMoney \"￥3000.00元/月");
        // The banner's first child holds its picture pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(pages.getChildCount() > 0); // a picture page, that opens the VR view
        Vip.tap(pages.getChildAt(0));
        // The VR link saved with the listing travels in the vrLink extra.
        assertEquals("https://vr.example/1", started(detail).getStringExtra("vrLink"));
        Vip.tap(detail.findViewById(R.id.changeNew));
        ChangeBearingList works = follow(detail, ChangeBearingList.class);
        Screens.waitFor("#nowMoney \"现价￥3000.00元/月");
        // 修改 edits the listing: its saved VR pictures go back with its link.
        Vip.tap(works.findViewById(R.id.OnClick));
        LoadBearing edit = follow(works, LoadBearing.class);
        type(edit, R.id.input_Name, "科普大厦A座");
        Vip.tap(edit.findViewById(R.id.button));
        Vip.until(edit::isFinishing);
        listed = WebApiStandIn.store().records("KP_PROPERTY").get(0);
        assertEquals("科普大厦A座", listed.get("NAME"));
        // With no pictures picked in the edit, IMAGEURL keeps the same string and VRUrl stays.
        assertEquals(vr, listed.get("IMAGEURL"));
        assertEquals("https://vr.example/1", listed.get("VRUrl"));
    }

    /** An edit keeps the VR pictures of a listing that has no ordinary ones; changed to ordinary pictures, it stores the new ones once, also on a second try. */
    @Test
    public void anEditKeepsOrReplacesTheListingsPictures() throws Exception {
        Vip.signIn("13900000032");
        Map<String, Object> listing = Vip.row("KP_PROPERTY", "USERID", CarrierTest.user(), "NAME", "科普大厦", "PROPERTYTYPE", "1",
                "ISELEVATORENTRANCE", "1", "IMAGEURL", "vr1.png,vr2.png", "VRUrl", "https://vr.example/1", "DETAILEDADDRESS", "香港中路1号",
                "CONTACT", "王经理", "CONTACTNUMBER", "13900000032", "RENTSTARTTIME", "2030-01-01", "RENTENDTIME", "2030-12-31");
        // The listing goes under the property key of the data bean, and the change extra opens the
        // form on that record. The checks below read the same first KP_PROPERTY record back.
        Intent change = new Intent().putExtra("data", Vip.bean(Map.of("property", listing))).putExtra("change", "xx01");
        LoadBearing edit = launch(LoadBearing.class, change);
        type(edit, R.id.input_Name, "科普大厦A座");
        Vip.tap(edit.findViewById(R.id.button));
        Vip.until(edit::isFinishing);
        assertEquals("科普大厦A座", WebApiStandIn.store().records("KP_PROPERTY").get(0).get("NAME"));
        assertEquals("vr1.png,vr2.png", WebApiStandIn.store().records("KP_PROPERTY").get(0).get("IMAGEURL"));

        LoadBearing pictures = launch(LoadBearing.class, change);
        // radio2 switches to ordinary pictures, whose picker is btn_open_gallery rather than the
        // VR one, btn_open_gallery1.
        Vip.tap(pictures.findViewById(R.id.radio2));
        Vip.tap(pictures.findViewById(R.id.btn_open_gallery));
        pickPictures(pictures, "p1.png");
        // https goes through a port nothing listens on, so the save fails. The wait ends when the
        // loading dialog closes.
        throughProxyPort(closedPort(), () -> { // the first try fails
            Vip.tap(pictures.findViewById(R.id.button));
            Vip.until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }, "https.proxyPort");
        Vip.tap(pictures.findViewById(R.id.button));
        Vip.until(pictures::isFinishing);
        String image = (String) WebApiStandIn.store().records("KP_PROPERTY").get(0).get("IMAGE");
        // The pattern allows no comma, so IMAGE must hold exactly one uploaded name; two names
        // joined by a comma would fail it.
        assertTrue(image, image.matches("upload-\\d+\\.jpg"));
    }

    /** Runs {@code step} while the web API answers every https request with a server error page instead of its reply. */
    static void whileServerErrs(Runnable step) throws Exception {
        // The trust store named by the javax.net.ssl system properties must hold a ca entry with
        // its private key, so the test can sign a certificate the app accepts.
        java.security.KeyStore trusted = java.security.KeyStore.getInstance("PKCS12"); // the CA the app trusts for the web API
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            trusted.load(in, pass);
        }
        HeldCertificate ca = new HeldCertificate(new java.security.KeyPair(trusted.getCertificate("ca").getPublicKey(),
                (java.security.PrivateKey) trusted.getKey("ca", pass)), (java.security.cert.X509Certificate) trusted.getCertificate("ca"));
        // The site certificate names the web API's host and is signed by that CA, so the app's TLS
        // check passes through the proxy.
        HeldCertificate site = new HeldCertificate.Builder().signedBy(ca).addSubjectAlternativeName("webapi.carrier-platform.example").build();
        MockWebServer server = new MockWebServer();
        // The true argument makes the server a tunnelling proxy: it answers CONNECT in plain text,
        // then switches the socket to TLS.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(site, ca.certificate()).build().sslSocketFactory(), true);
        // Only HTTP/1.1 is offered on the tunnelled connection.
        server.setProtocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // CONNECT gets an empty 200 so the tunnel opens. Every request inside the tunnel
                // gets a 500 with an HTML body, which JsonUtil's readers cannot parse.
                return "CONNECT".equals(r.getMethod()) ? new MockResponse() : new MockResponse().setResponseCode(500).setBody("<html><body>Server Error</body></html>");
            }

            @Override
            public MockResponse peek() {
                // UPGRADE_TO_SSL_AT_END tells the server to start TLS on the socket after the
                // CONNECT reply.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start();
        try {
            // throughProxyPort routes https through the server while step runs, and the finally
            // shuts the server down even if step throws.
            throughProxyPort(server.getPort(), step, "https.proxyPort");
        } finally {
            server.shutdown();
        }
    }

    /** A new listing or an edit that the web API answers with an error page is not taken as saved: the form stays and says so. */
    @Test
    public void aListingSaveTheServerFailsIsNotTakenAsSaved() throws Exception {
        Vip.signIn("13900000033");
        LoadBearing form = launch(LoadBearing.class);
        nameTypeAreaAndAddress(form);
        Vip.tap(form.findViewById(R.id.choose_Startime));
        Vip.tap(Vip.shown("确定"));
        Vip.tap(form.findViewById(R.id.choose_Endtime));
        nextOnWheel();
        Vip.tap(Vip.shown("确定"));
        // The first save posts a new listing and must end in a 提交失败 toast. String.valueOf turns a
        // missing toast into the text null, so the wait keeps going until the toast appears.
        whileServerErrs(() -> {
            Vip.tap(form.findViewById(R.id.button));
            until(() -> String.valueOf(toast()).startsWith("提交失败"));
        });
        // The form stays open, so nothing was taken as saved.
        assertFalse(form.isFinishing());

        Map<String, Object> listing = Vip.row("KP_PROPERTY", "USERID", CarrierTest.user(), "NAME", "科普大厦", "PROPERTYTYPE", "1",
                "ISELEVATORENTRANCE", "1", "DETAILEDADDRESS", "香港中路1号", "CONTACT", "王经理", "CONTACTNUMBER", "13900000033",
                "RENTSTARTTIME", "2030-01-01", "RENTENDTIME", "2030-12-31");
        whileServerErrs(() -> {
            LoadBearing edit = launch(LoadBearing.class, new Intent().putExtra("data", Vip.bean(Map.of("property", listing))).putExtra("change", "xx01"));
            type(edit, R.id.input_Name, "科普大厦A座");
            Vip.tap(edit.findViewById(R.id.button));
            until(() -> String.valueOf(toast()).startsWith("修改失败"));
            assertFalse(edit.isFinishing());
        });
        // The map Vip.row returns is the stored record itself, which
        // listingPageReloadsAfterEachWorkspaceEdit relies on when renaming. So this shows that the
        // failed edit left the name unchanged.
        assertEquals("科普大厦", listing.get("NAME"));
    }

    /** Each edit of a workspace from the listing's page reloads that page: the listing as it is now, its comments once. */
    @Test
    public void listingPageReloadsAfterEachWorkspaceEdit() {
        Vip.signIn("13900000031");
        // An approved certification and listing (VERIFYSTATUS 2), with one workspace at 3000 a
        // month and one comment.
        Vip.row("KP_PROPERTYUSER", "USERID", CarrierTest.user(), "NAME", "科普园", "VERIFYSTATUS", "2");
        Map<String, Object> listing = Vip.row("KP_PROPERTY", "USERID", CarrierTest.user(), "NAME", "科普大厦", "PROPERTYTYPE", "1",
                "ImageUrlList", "a.png", "DETAILEDADDRESS", "香港中路1号", "VERIFYSTATUS", "2");
        Vip.row("KP_WORK", "PROPERTYID", listing.get("PK_GUID"), "WORKTYPE", "1&1", "DCURRENTPRICE", "3000.00");
        Vip.row("KP_COMMENT", "PROPERTYID", listing.get("PK_GUID"), "DETAIL", "环境很好");
        Service_Card owner = ownerPage();
        Screens.waitFor("#Sc_title_1 \"科普大厦");
        Vip.tap(Vip.page(owner, ScardP.class).findViewById(R.id.more));
        BearingManager mine = follow(owner, BearingManager.class);
        Vip.until(() -> Vip.find(mine.getWindow().getDecorView(), "香港中路1号") != null);
        Vip.tap(Vip.row(Vip.find(mine.getWindow().getDecorView(), "香港中路1号")).findViewById(R.id.GridViewOnClick));
        Scard_detail detail = follow(mine, Scard_detail.class);
        Screens.waitFor("KOPU用户评价： 环境很好");
        // was holds the price the workspace list shows before each edit, so its row can be found
        // by text: 3000, then 2500.
        String was = "3000";
        for (String price : new String[] {"2500", "2000"}) {
            // Changing the stored record while the page is open checks that the reload fetches the
            // listing anew rather than reusing what it showed.
            if ("2000".equals(price)) { // meanwhile the listing is renamed and a user comments on it
                listing.put("NAME", "科普大厦A座");
                Vip.row("KP_COMMENT", "PROPERTYID", listing.get("PK_GUID"), "DETAIL", "交通方便");
            }
            Vip.tap(detail.findViewById(R.id.changeNew));
            ChangeBearingList works = follow(detail, ChangeBearingList.class);
            Screens.waitFor("#nowMoney \"现价￥" + was + ".00元/月");
            Vip.tap(Vip.row(Vip.shown("现价￥" + was + ".00元/月")).findViewById(R.id.GridViewOnClick));
            AddLoadBearing edit = follow(works, AddLoadBearing.class);
            type(edit, R.id.input_day_m_new, price);
            Vip.tap(edit.findViewById(R.id.button));
            Vip.until(edit::isFinishing);
            // Closing the workspace list brings the listing's page back to the front before its
            // price is read.
            works.finish();
            TextView shown = Vip.row(Vip.find(detail.getWindow().getDecorView(), "园区载体")).findViewById(R.id.nowMoney);
            Vip.until(() -> ("￥" + price + ".00元/月").equals(shown.getText().toString()));
            was = price;
        }
        Screens.waitFor("KOPU用户评价： 交通方便");
        TextView title = detail.findViewById(R.id.title);
        Vip.until(() -> "科普大厦A座".equals(title.getText().toString()));
        assertEquals("科普大厦A座", title.getText().toString());
        // Exactly the two comments appear, each once. The page loads with one, one and then two
        // comments, so appending on each load would give four.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.Evaluate)).getChildCount());
    }
}
