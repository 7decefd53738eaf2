/*
 * Binds MerchantsDetailF1's six view fields by looking up their ids in the inflated layout, and
 * clears them again on unbind.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MerchantsDetailF1_ViewBinding implements Unbinder {
  private MerchantsDetailF1 target;

  public MerchantsDetailF1_ViewBinding(MerchantsDetailF1 target, View source) {
    this.target = target;

    // The "required" lookup fails at bind time when a view id is absent or has another type; the
    // quoted field name is used only in that failure message.
    target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", TextView.class);
    target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
    target.details2 = Utils.findRequiredViewAsType(source, R.id.details2, "field 'details2'", TextView.class);
    target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'llGroup2'", LinearLayout.class);
    target.details3 = Utils.findRequiredViewAsType(source, R.id.details3, "field 'details3'", TextView.class);
    target.llGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_group3, "field 'llGroup3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantsDetailF1 target = this.target;
    // A second unbind throws, and target is cleared before the fields so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details1 = null;
    target.llGroup1 = null;
    target.details2 = null;
    target.llGroup2 = null;
    target.details3 = null;
    target.llGroup3 = null;
  }
}
