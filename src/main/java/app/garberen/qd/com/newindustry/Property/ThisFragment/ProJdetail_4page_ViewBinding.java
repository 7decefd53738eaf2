/*
 * Assigns the four bound view fields of ProJdetail_4page by looking up their ids in the inflated
 * layout, and clears them in unbind(). findRequiredViewAsType throws an exception naming the field
 * if an id is missing or has the wrong view type.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProJdetail_4page_ViewBinding implements Unbinder {
    private ProJdetail_4page target;

    public ProJdetail_4page_ViewBinding(ProJdetail_4page target, View source) {
        this.target = target;

        target.CaseDetails = Utils.findRequiredViewAsType(source, R.id.Case_details, "field 'CaseDetails'", TextView.class);
        target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        target.concat = Utils.findRequiredViewAsType(source, R.id.concat, "field 'concat'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProJdetail_4page target = this.target;
        // Because the target is nulled right after this check, a repeated unbind() throws here
        // rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CaseDetails = null;
        target.bitmap = null;
        target.llGroup = null;
        target.concat = null;
    }
}
