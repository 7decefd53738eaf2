/*
 * Assigns MerchantsDetailF2's tab bar and pager fields from the inflated view by id, and nulls
 * them in unbind.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MerchantsDetailF2_ViewBinding implements Unbinder {
  private MerchantsDetailF2 target;

  public MerchantsDetailF2_ViewBinding(MerchantsDetailF2 target, View source) {
    this.target = target;

    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantsDetailF2 target = this.target;
    // Calling unbind twice throws; target is cleared first, so the binding cannot be reused after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCollect = null;
    target.mcContainer = null;
  }
}
