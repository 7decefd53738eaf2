/*
 * Binds the thirteen view fields of Proj_new1_det to views found by id in the inflated layout, and
 * nulls them again on unbind. The constructor runs inside ButterKnife.bind, and the fragment keeps
 * the returned object as its unbinder until onDestroyView.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Proj_new1_det_ViewBinding implements Unbinder {
    private Proj_new1_det target;

    public Proj_new1_det_ViewBinding(Proj_new1_det target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws at once with
        // the field named in the message instead of leaving the field null.
        target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.CaseDetails1 = Utils.findRequiredViewAsType(source, R.id.Case_details1, "field 'CaseDetails1'", TextView.class);
        target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.CaseDetails2 = Utils.findRequiredViewAsType(source, R.id.Case_details2, "field 'CaseDetails2'", TextView.class);
        target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'llGroup2'", LinearLayout.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.CaseDetails3 = Utils.findRequiredViewAsType(source, R.id.Case_details3, "field 'CaseDetails3'", TextView.class);
        target.llGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_group3, "field 'llGroup3'", LinearLayout.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.CaseDetails4 = Utils.findRequiredViewAsType(source, R.id.Case_details4, "field 'CaseDetails4'", TextView.class);
        target.llGroup4 = Utils.findRequiredViewAsType(source, R.id.ll_group4, "field 'llGroup4'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Proj_new1_det target = this.target;
        // Nulling target before clearing the fields makes unbind single-use: a second call finds
        // null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bitmap = null;
        target.title1 = null;
        target.CaseDetails1 = null;
        target.llGroup1 = null;
        target.title2 = null;
        target.CaseDetails2 = null;
        target.llGroup2 = null;
        target.title3 = null;
        target.CaseDetails3 = null;
        target.llGroup3 = null;
        target.title4 = null;
        target.CaseDetails4 = null;
        target.llGroup4 = null;
    }
}
