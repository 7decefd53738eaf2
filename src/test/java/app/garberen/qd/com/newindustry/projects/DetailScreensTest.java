/*
 * Launches ProJectDetailActivity_new directly with the Flag and ManagePro extras, opening a
 * project the signed-in user published in the owner's view. The test checks the fields the screen
 * shows, then turns the pager inside its ProJect_Detail fragment to the second page and taps the
 * BP image, expecting a started screen that carries the BP file's address.
 */
package app.garberen.qd.com.newindustry.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.ProJectDetailActivity_new;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ProJect_Detail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;

/** The other project-detail screen, ProJectDetailActivity_new: nothing in the app starts it, so it is launched with the extras it reads. */
public class DetailScreensTest extends AppTest {
    @Test
    public void ownPublishedProjectShowsOnTheNewDetailWithItsPages() {
        signIn("13800000021", "pw123456");
        // The project is filed under the id that ProjectTest.me() reads from the saved user info,
        // so the detail opens a project owned by the signed-in user.
        String id = ProjectTest.project(ProjectTest.me(), "智能农机");
        ProJectDetailActivity_new detail = launch(ProJectDetailActivity_new.class,
                new Intent().putExtra("Flag", id).putExtra("ManagePro", 1));
        String shown = Screens.waitFor("#Case_details1 \"农机介绍\"");
        assertTrue(shown, shown.contains("#title \"智能农机\"") && shown.contains("#rongzi \"融资500万\"")
                && shown.contains("#Ispass \"已通过\""));

        // The pager lives in the view of the ProJect_Detail fragment, not directly in the
        // activity, so the loop keeps that fragment's view; if no such fragment is attached, pages
        // stays null and the next line throws.
        View pages = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            pages = f instanceof ProJect_Detail ? f.getView() : pages;
        }
        ((ViewPager) pages.findViewById(R.id.vp_container)).setCurrentItem(1);
        Screens.settle(100);
        Tap.tap(Tap.view(R.id.pdf_Imager));
        assertEquals("http://webapi.orderhost.example/UploadFile/Order/bp.pdf", started(detail).getStringExtra("bpURL"));
    }
}
