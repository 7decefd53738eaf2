/*
 * Looks up the TabLayout and the CustomViewPager of ProJect_Detail by id and assigns them, and
 * nulls both in unbind(). A missing id or a mismatched view type makes findRequiredViewAsType
 * throw.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ProJect_Detail_ViewBinding implements Unbinder {
    private ProJect_Detail target;

    public ProJect_Detail_ViewBinding(ProJect_Detail target, View source) {
        this.target = target;

        target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
        target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        ProJect_Detail target = this.target;
        // The target is nulled right after this check, so a second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCollect = null;
        target.mcContainer = null;
    }
}
