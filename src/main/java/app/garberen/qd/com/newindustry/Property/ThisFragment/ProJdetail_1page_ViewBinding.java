/*
 * Binds four views of ProJdetail_1page's layout to its fields by id and type, and clears them on
 * unbind; a missing id or a wrong view class fails in the constructor rather than on first use.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProJdetail_1page_ViewBinding implements Unbinder {
    private ProJdetail_1page target;

    public ProJdetail_1page_ViewBinding(ProJdetail_1page target, View source) {
        this.target = target;

        target.CaseDetails = Utils.findRequiredViewAsType(source, R.id.Case_details, "field 'CaseDetails'", TextView.class);
        target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
        target.llGroup = Utils
                .findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'",
                LinearLayout.class);
        target.concat = Utils.findRequiredViewAsType(source, R.id.concat, "field 'concat'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProJdetail_1page target = this.target;
        // The first unbind nulls target, so any later call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CaseDetails = null;
        target.bitmap = null;
        target.llGroup = null;
        target.concat = null;
    }
}
