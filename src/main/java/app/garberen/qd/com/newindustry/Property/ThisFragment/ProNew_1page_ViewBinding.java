/*
 * Connects ProNew_1page's annotated view fields to the views inside an inflated layout and later
 * detaches them. The constructor looks up each of the thirteen fields by id and stores it in the
 * fragment. unbind sets the same fields back to null, so the fragment no longer holds the
 * destroyed layout.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProNew_1page_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private ProNew_1page target;

    public ProNew_1page_ViewBinding(ProNew_1page target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the layout or the view has another type. A layout change therefore shows up
        // at bind time rather than as a later null.
        target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
        target.CaseDetails1 = Utils.findRequiredViewAsType(source, R.id.Case_details1, "field 'CaseDetails1'", TextView.class);
        target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
        target.CaseDetails2 = Utils.findRequiredViewAsType(source, R.id.Case_details2, "field 'CaseDetails2'", TextView.class);
        target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'llGroup2'", LinearLayout.class);
        target.CaseDetails3 = Utils.findRequiredViewAsType(source, R.id.Case_details3, "field 'CaseDetails3'", TextView.class);
        target.llGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_group3, "field 'llGroup3'", LinearLayout.class);
        target.CaseDetails4 = Utils.findRequiredViewAsType(source, R.id.Case_details4, "field 'CaseDetails4'", TextView.class);
        target.llGroup4 = Utils.findRequiredViewAsType(source, R.id.ll_group4, "field 'llGroup4'", LinearLayout.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    }

    @Override
    public void unbind() {
        ProNew_1page target = this.target;
        // A second unbind call lands here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so any further unbind call hits the
        // guard above.
        this.target = null;

        target.bitmap = null;
        target.CaseDetails1 = null;
        target.llGroup1 = null;
        target.CaseDetails2 = null;
        target.llGroup2 = null;
        target.CaseDetails3 = null;
        target.llGroup3 = null;
        target.CaseDetails4 = null;
        target.llGroup4 = null;
        target.title1 = null;
        target.title2 = null;
        target.title3 = null;
        target.title4 = null;
    }
}
