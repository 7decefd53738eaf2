/*
 * Publishes a project preview from the projects tab and follows it through the app. ReleaseP_new
 * refuses to submit until a project type is picked, then stores a KPCY_KopuPreate record whose
 * ProjectType is "0". MainFragment lists the preview, and its item opens PjtDetail carrying the
 * record's PK_GUID. Manage_Pro_new then shows it as the user's only project.
 */
package app.garberen.qd.com.newindustry.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.Manage_Pro_new;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.PjtDetail;
import app.garberen.qd.com.newindustry.Property.ReleaseP_new;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import standin.WebApiStandIn;

/** Project previews: publish one from the projects tab, see it in the home list, in its detail and among one's own. */
public class PreviewTest extends AppTest {
    @Test
    public void publishedPreviewShowsOnHomeDetailAndManage() {
        Activity main = signIn("13800000002", "pw123456");
        Tap.tap(main.findViewById(R.id.main_p_release));
        ReleaseP_new release = follow(main, ReleaseP_new.class);
        type(release, R.id.edit_title, "智能农机");
        type(release, R.id.edit_touzi, "融资500万");
        // Submitting with a title and terms but no type must be refused by toast before anything
        // is stored.
        Tap.tap(release.findViewById(R.id.button));
        assertEquals("请选择项目类型", toast());
        Tap.tap(release.findViewById(R.id.choose_Type));
        // The picker is confirmed without being turned, so its starting choice is kept; the store
        // later holds that choice as ProjectType "0".
        Tap.tap("确定");
        Tap.tap(release.findViewById(R.id.button));
        // Waiting until the screen finishes lets the submit's reply land before the store is read.
        until(release::isFinishing);
        Map<String, Object> stored = WebApiStandIn.store().records("KPCY_KopuPreate").get(0);
        assertEquals("0", stored.get("ProjectType"));

        launch(MainFragment.class);
        Screens.waitFor("#info \"融资500万\"");
        android.view.View item = Tap.view(R.id.GridViewOnClick);
        Screens.click(item);
        PjtDetail detail = follow(Screens.screen(item), PjtDetail.class);
        Screens.waitFor("#details2 \"融资500万\"");
        // The detail must be opened for the record just stored, matched by the PK_GUID the store
        // assigned.
        assertEquals(stored.get("PK_GUID"), detail.getIntent().getStringExtra("PK_GUID"));

        Manage_Pro_new manage = launch(Manage_Pro_new.class);
        // Exactly one row is expected: the preview published above, with no duplicate.
        until(() -> ((androidx.recyclerview.widget.RecyclerView) manage.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    }
}
