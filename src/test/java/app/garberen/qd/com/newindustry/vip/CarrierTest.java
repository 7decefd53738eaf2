package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.Carrier_detail;
import app.garberen.qd.com.newindustry.Property.MyCarrierOrderList;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardPer;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** Booking orders of the space service card: the list, the detail, a comment and a cancel. */
public class CarrierTest extends AppTest {
    static final String PHONE = "13900000020";

    static String user() {
        return SaveGetUserInfo.getUserinfo(org.robolectric.RuntimeEnvironment.getApplication(), 0).get("userId");
    }

    static Map<String, Object> order(String name, String status, String start) {
        return Vip.row("KP_ORDER", "USERID", user(), "NAME", name, "CODE", "KP" + name.length(), "ORDERSTATUS1", status,
                "APPOINTSTARTTIME", start, "ORDERPRICE", "150.00", "IMAGEURL", "room.png");
    }

    /** The user's order list, opened from the card's last tab as the app opens it. */
    static MyCarrierOrderList orders() {
        Service_Card card = launch(Service_Card.class);
        ((TabLayout) card.findViewById(R.id.tab_collect)).getTabAt(3).select();
        Screens.settle(100);
        View page = Vip.page(card, ScardPer.class);
        Vip.tap(page.findViewById(R.id.order_1));
        return follow(card, MyCarrierOrderList.class);
    }

    @Test
    public void commentOnAnOrderShowsInItsDetail() {
        Vip.signIn(PHONE);
        order("会议室A", "7", "2020-01-01 08:00");
        MyCarrierOrderList list = orders();
        Screens.waitFor("待评价");
        Screens.click(Vip.row(Vip.shown("会议室A")).findViewById(R.id.GridViewOnClick));
        Carrier_detail detail = follow(list, Carrier_detail.class);

        Vip.tap(detail.findViewById(R.id.button));
        assertEquals("请输入评价", toast());

        type(detail, R.id.evaluate, "环境很好");
        Vip.tap(detail.findViewById(R.id.button));
        Vip.waitToast("提交成功");
        List<Map<String, Object>> comments = WebApiStandIn.store().records("KP_COMMENT");
        assertEquals("环境很好", comments.get(0).get("DETAIL"));
        // The list takes the new status the detail hands back, and the detail then shows the comment.
        org.robolectric.Shadows.shadowOf(list).receiveResult(
                new Intent().setClassName(list, Carrier_detail.class.getName()), 8,
                org.robolectric.Shadows.shadowOf(detail).getResultIntent());
        Screens.waitFor("已完成");
        Screens.click(Vip.row(Vip.find(list.getWindow().getDecorView(), "会议室A")).findViewById(R.id.GridViewOnClick));
        follow(list, Carrier_detail.class);
        Screens.waitFor("用户评价： 环境很好");
    }

    @Test
    public void cancelIsRefusedWithinTwelveHoursAndSentBefore() {
        Vip.signIn(PHONE);
        Map<String, Object> soon = order("工位", "4", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        Carrier_detail detail = launch(Carrier_detail.class, new Intent().putExtra("data", Vip.bean(soon)).putExtra("status", "2"));
        Screens.click(detail.findViewById(R.id.Cancel_order));
        assertEquals("距预约时间小于12小时，不允许取消订单", toast());

        Map<String, Object> later = order("办公室", "4", "2099-01-01 08:00");
        detail = launch(Carrier_detail.class, new Intent().putExtra("data", Vip.bean(later)).putExtra("status", "2"));
        Screens.click(detail.findViewById(R.id.Cancel_order));
        Screens.click(Vip.shown("确定"));
        Vip.waitToast("取消成功");
        assertTrue(Screens.text().contains("取消中"));
    }
}
