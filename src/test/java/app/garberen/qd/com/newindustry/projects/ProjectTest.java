package app.garberen.qd.com.newindustry.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.mainProjectUpload;
import app.garberen.qd.com.newindustry.mainProjectUploadpage2;
import app.garberen.qd.com.newindustry.Property.ReleaseP;
import app.garberen.qd.com.newindustry.moudle.mainProjectType;
import standin.WebApiStandIn;

/** Projects: publish, browse, detail. */
public class ProjectTest extends AppTest {
    @Test
    public void publishProject() {
        signIn("13800000003", "pw123456");
        ReleaseP release = launch(ReleaseP.class);
        type(release, R.id.edit_phone, "13800000003");
        Tap.tap(release.findViewById(R.id.button));
        assertEquals("请填写你的项目名称", toast());
        type(release, R.id.edit_title, "智能农机");
        Tap.tap(release.findViewById(R.id.button));
        mainProjectUpload up = follow(release, mainProjectUpload.class);
        Tap.tap(up.findViewById(R.id.choose_Area));
        System.out.println(Screens.text());
        Tap.tap("确定");
        Tap.tap(up.findViewById(R.id.choose_Type));
        mainProjectType picker = follow(up, mainProjectType.class);
        Tap.tap(picker.findViewById(R.id.isTypeNO1));
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        type(up, R.id.demand1, "融资500万");
        Tap.tap(up.findViewById(R.id.button));
        mainProjectUploadpage2 p2 = follow(up, mainProjectUploadpage2.class);
        type(p2, R.id.demand1, "农机介绍");
        Tap.tap(p2.findViewById(R.id.button));
        System.out.println(Screens.text());
        Tap.tap("暂不考虑");
        Screens.settle(1000);
        System.out.println(toast());
        System.out.println(WebApiStandIn.store().records("Orders/Orders"));
    }
}
