/*
 * Looks up the four view fields of ProJdetail_2page by id in the inflated layout and assigns them,
 * and clears them again in unbind(). findRequiredViewAsType throws, naming the field, when the id
 * is missing or the view has a different type.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProJdetail_2page_ViewBinding implements Unbinder {
    private ProJdetail_2page target;

    public ProJdetail_2page_ViewBinding(ProJdetail_2page target, View source) {
        this.target = target;

        target.CaseDetails = Utils.findRequiredViewAsType(source, R.id.Case_details, "field 'CaseDetails'", TextView.class);
        target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        target.concat = Utils.findRequiredViewAsType(source, R.id.concat, "field 'concat'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProJdetail_2page target = this.target;
        // The target is nulled right after this check, so a second unbind() is caught here and
        // throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CaseDetails = null;
        target.bitmap = null;
        target.llGroup = null;
        target.concat = null;
    }
}
