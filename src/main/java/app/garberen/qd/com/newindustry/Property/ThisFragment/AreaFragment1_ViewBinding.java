/*
 * Connects AreaFragment1's six view fields to views in an inflated layout by id, and clears them
 * again on unbind. ButterKnife.bind in the fragment creates it, and the fragment keeps it as its
 * Unbinder.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AreaFragment1_ViewBinding implements Unbinder {
  private AreaFragment1 target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the layout or
   * belongs to a different view type.
   */
  public AreaFragment1_ViewBinding(AreaFragment1 target, View source) {
    this.target = target;

    target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", TextView.class);
    target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
    target.details2 = Utils.findRequiredViewAsType(source, R.id.details2, "field 'details2'", TextView.class);
    target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'llGroup2'", LinearLayout.class);
    target.details3 = Utils.findRequiredViewAsType(source, R.id.details3, "field 'details3'", TextView.class);
    target.llGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_group3, "field 'llGroup3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above instead of running
    // a second time.
    this.target = null;

    target.details1 = null;
    target.llGroup1 = null;
    target.details2 = null;
    target.llGroup2 = null;
    target.details3 = null;
    target.llGroup3 = null;
  }
}
