/*
 * Connects the fields of Orders_pro1_page1 to the views of an inflated layout and later releases
 * them, in the form ButterKnife's Unbinder expects. The constructor fills all ten fields from the
 * given root view, and unbind clears the same ten fields.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class Orders_pro1_page1_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards marks the binding as released.
     */
    private Orders_pro1_page1 target;

    public Orders_pro1_page1_ViewBinding(Orders_pro1_page1 target, View source) {
        this.target = target;

        // Each lookup searches the source view tree by id. ButterKnife's helper throws if the id
        // is absent or the view is not of the stated class, so a layout missing any of these ids
        // fails here rather than on first use of the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.Ispass = Utils.findRequiredViewAsType(source, R.id.Ispass, "field 'Ispass'", TextView.class);
        target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
        target.ListCount = Utils.findRequiredViewAsType(source, R.id.ListCount, "field 'ListCount'", TextView.class);
        target.rongzi = Utils.findRequiredViewAsType(source, R.id.rongzi, "field 'rongzi'", TextView.class);
        target.luodi = Utils.findRequiredViewAsType(source, R.id.luodi, "field 'luodi'", TextView.class);
        target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
        target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        Orders_pro1_page1 target = this.target;
        // A second unbind throws, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.title = null;
        target.Ispass = null;
        target.Tips = null;
        target.areaText = null;
        target.ListCount = null;
        target.rongzi = null;
        target.luodi = null;
        target.tabCollect = null;
        target.mcContainer = null;
    }
}
