/*
 * Wires Orders_pro1_details to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and attaches debounced click listeners that forward to onViewClicked.
 * unbind reverses this and can run only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class Orders_pro1_details_ViewBinding implements Unbinder {
  private Orders_pro1_details target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View backView;

  private View recordView;

  private View addordersView;

  @UiThread
  public Orders_pro1_details_ViewBinding(Orders_pro1_details target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Orders_pro1_details_ViewBinding(final Orders_pro1_details target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive before a previous click has been handled,
    // so a fast double tap does not start ServiceProgress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabCollect, mcContainer and myrow are bound without click listeners, and
    // findRequiredViewAsType also checks each view's type.
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", LinearLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addorders, "field 'addorders' and method 'onViewClicked'");
    target.addorders = Utils.castView(view, R.id.addorders, "field 'addorders'", LinearLayout.class);
    addordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Orders_pro1_details target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabCollect = null;
    target.mcContainer = null;
    target.record = null;
    target.addorders = null;
    target.myrow = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    addordersView.setOnClickListener(null);
    addordersView = null;
  }
}
