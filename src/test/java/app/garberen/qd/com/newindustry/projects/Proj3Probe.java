package app.garberen.qd.com.newindustry.projects;

import android.content.Intent;
import org.junit.Test;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.ProJectDetailActivity_new;
import app.garberen.qd.com.newindustry.Property.ThisFragment.*;
import app.garberen.qd.com.newindustry.Fragment.*;
import app.garberen.qd.com.newindustry.Screens;

public class Proj3Probe extends AppTest {
    @Test
    public void probe() {
        signIn("13800000022", "pw123456");
        String id = ProjectTest.project(ProjectTest.me(), "智能农机");
        ProJectDetailActivity_new d = launch(ProJectDetailActivity_new.class, new Intent().putExtra("Flag", id).putExtra("ManagePro", 1));
        Screens.waitFor("#Case_details1 \"农机介绍\"");
        androidx.fragment.app.Fragment[] fs = {new ProJdetail_1page(), new ProJdetail_2page(), new ProJdetail_3page(), new ProJdetail_4page()};
        for (androidx.fragment.app.Fragment f : fs) {
            d.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        System.out.println("PROBE1 " + Screens.text());
        ProJectDetailActivity o = launch(ProJectDetailActivity.class, new Intent().putExtra("Flag", id).putExtra("ManagePro", 0));
        Screens.waitFor("#Case_details1 \"农机介绍\"");
        androidx.fragment.app.Fragment[] gs = {new ProJ_2page(), new ProJ_3page(), new ProJ_4page()};
        for (androidx.fragment.app.Fragment f : gs) {
            o.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        Screens.settle(2000);
        System.out.println("PROBE2 " + Screens.text());
    }
}
