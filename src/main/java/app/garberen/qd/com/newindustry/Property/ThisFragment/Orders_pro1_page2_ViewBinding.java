/*
 * Binds the three LinearLayout fields of Orders_pro1_page2 to views found by id in the inflated
 * layout, failing at once if any is missing or of another class, and clears them again on unbind.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Orders_pro1_page2_ViewBinding implements Unbinder {
    private Orders_pro1_page2 target;

    public Orders_pro1_page2_ViewBinding(Orders_pro1_page2 target, View source) {
        this.target = target;

        target.All = Utils.findRequiredViewAsType(source, R.id.All, "field 'All'", LinearLayout.class);
        target.sfll = Utils.findRequiredViewAsType(source, R.id.sfll, "field 'sfll'", LinearLayout.class);
        target.jdll = Utils.findRequiredViewAsType(source, R.id.jdll, "field 'jdll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Orders_pro1_page2 target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.All = null;
        target.sfll = null;
        target.jdll = null;
    }
}
