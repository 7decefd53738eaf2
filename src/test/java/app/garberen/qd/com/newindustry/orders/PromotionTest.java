package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Map;

import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.Spread_ready;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import standin.WebApiStandIn;

/** Promotion: apply to promote a provider's services, or to become a promoter, from its detail page. */
public class PromotionTest extends AppTest {

    @Test
    public void applyToPromoteAProvider() {
        Map<String, Object> me = Orders.signedIn();
        Activity_spread spread = launch(Activity_spread.class, fromDetails("2"));
        assertTrue(Screens.text().contains("青岛知信服务"));

        Screens.click(spread.findViewById(R.id.button1));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!"已提交申请".equals(toast()) && System.currentTimeMillis() < deadline) {
            Screens.settle(30);
        }
        assertEquals("已提交申请", toast());
        Map<String, Object> applied = WebApiStandIn.store().records("Generalize/GeneralizeUser").get(0);
        assertEquals("3", applied.get("genUsertype"));
        assertEquals("88", applied.get("PushId"));
        assertEquals(String.valueOf(me.get("id")), applied.get("userId"));
    }

    @Test
    public void becomingAPromoterOpensTheReadyPage() {
        Orders.signedIn();
        Activity_spread spread = launch(Activity_spread.class, fromDetails("1"));
        Screens.click(spread.findViewById(R.id.button2));
        Intent ready = Orders.waitStarted(spread, Spread_ready.class);
        assertEquals(2, ready.getIntExtra("f", 0));
        assertEquals("2", WebApiStandIn.store().records("Generalize/GeneralizeUser").get(0).get("genUsertype"));
    }

    /** The extras BaseDetails passes for a provider (SeekServiceBean row) and its genUsertype. */
    private static Intent fromDetails(String genUsertype) {
        SeekServiceBean.Data data = new Gson().fromJson("{\"organizationInfo\":[{\"userid\":\"88\",\"organizationName\":\"青岛知信服务\","
                + "\"businesslicense\":\"lic.jpg\",\"otherA\":\"\"}]}", SeekServiceBean.Data.class);
        return new Intent().putExtra("data", data).putExtra("FLAG", "1").putExtra("genUsertype", genUsertype)
                .putExtra("ShareFlag", "BaseDetail");
    }
}
