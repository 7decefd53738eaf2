/*
 * Seeds rows into the WebApiStandIn store through small builders and checks what the space list
 * and the member project list show. The checks cover approval status, a keyword search, order
 * type, page size, and a pull-down refresh whose request fails because the HTTP and HTTPS proxies
 * point at a closed port.
 */
package app.garberen.qd.com.newindustry.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.PushShow_List;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.demands.Drive;
import standin.WebApiStandIn;

/** The request fields that list screens filter by: approval, keyword, order type, page size. */
public class FiltersTest extends AppTest {
    /**
     * Takes alternating key and value pairs; an odd count makes the last kv[i + 1] throw an
     * ArrayIndexOutOfBoundsException, and the LinkedHashMap keeps the keys in the order given.
     */
    static void record(String table, String... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        WebApiStandIn.store().insert(table, r);
    }

    static void space(String name, String status) {
        // Every field is fixed except the name and VERIFYSTATUS, so only the status and the
        // keyword can set spaces apart.
        record("KP_PROPERTY", "USERID", "999", "NAME", name, "PROPERTYTYPE", "1", "ImageUrlList", "a.png",
                "DETAILEDADDRESS", "香港中路1号", "VERIFYSTATUS", status);
    }

    static void order(String title, String oneType) {
        // Only title and oneType vary, so the list's order-type filter is the only thing that can
        // tell the rows apart.
        record("Orders/Orders", "userid", "999", "oneType", oneType, "twoType", "118", "title", title, "phone", "13900000000",
                "other1", "p1.png", "projectDetail", "介绍", "financialterms", "融资", "projectlibrary", "0", "membershipProgram", "1",
                "isPass", "2", "hitsCount", "0", "addTime", "/Date(1500000000000)/");
    }

    @Test
    public void thePublicSpaceListShowsApprovedSpacesOnlyAndTheKeywordNarrowsIt() {
        space("创业大厦", "1"); // still in review: owners see it, the public list doesn't
        space("滨海仓库", "2");
        space("科普大厦", "2");
        signIn("13900000041", "pw123456");
        Service_Card card = launch(Service_Card.class);
        View page = card.getWindow().getDecorView();
        Drive.shows(card, "滨海仓库"); // the first row (the list shows the rows that fit)
        assertNull(Drive.find(page, "创业大厦"));

        EditText search = card.findViewById(R.id.ed_search);
        search.setText("大厦");
        // Sends the keyboard's search action, the same path a user's search key takes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls up to 100 times, 50 ms apart, until the row that lacks the keyword has left.
        for (int i = 0; i < 100 && Drive.find(page, "滨海仓库") != null; i++) {
            Screens.settle(50);
        }
        assertNull(Drive.find(page, "滨海仓库"));
        assertNotNull(Drive.shows(card, "科普大厦"));
    }

    @Test
    public void theVipProjectListShowsEveryProjectOrderAndNoServiceOrder() {
        // Two orders share one oneType and one has another, so the list must keep both of the
        // first and drop the third.
        order("智能农机", "114");
        order("代理记账", "116");
        order("文创园区", "114");
        signIn("13900000042", "pw123456");
        PushShow_List list = launch(PushShow_List.class);
        Drive.shows(list, "智能农机");
        Drive.shows(list, "文创园区"); // ten to a page, not one
        assertNull(Drive.find(list.getWindow().getDecorView(), "代理记账"));
    }

    /** A pull-down empties the list at once: with no reply, no old row stays on show (a tap on it crashed). */
    @Test
    public void theVipProjectListPulledDownWithNoReplyShowsNoOldRow() {
        order("智能农机", "114");
        signIn("13900000043", "pw123456");
        PushShow_List list = launch(PushShow_List.class);
        Drive.shows(list, "智能农机");
        // Both HTTP and HTTPS proxies point at a closed port, so the refresh gets no reply.
        throughProxyPort(closedPort(), () -> {
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
            Screens.settle(300);
        }, "http.proxyPort", "https.proxyPort");
        // The pull-down must have emptied the list before the reply, so no row remains to be
        // tapped.
        assertNull(Drive.find(list.getWindow().getDecorView(), "智能农机"));
    }
}
