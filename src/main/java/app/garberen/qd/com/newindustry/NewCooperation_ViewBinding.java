/*
 * Binds an activity's views by id into its fields and wires the back button and the two page tabs
 * to its onViewClicked, through listeners that let rapid repeat taps through only once. Every
 * lookup here is required and fails on a missing id, so the layout must already be in place. The
 * three view fields keep the clickable views so that unbind can detach their listeners after it
 * nulls the target's fields, and unbind works only once per binding.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewCooperation_ViewBinding implements Unbinder {
  private NewCooperation target;

  /**
   * Kept so unbind can remove the back button's listener; the next two fields do the same for
   * page1 and page2.
   */
  private View view7f0b0304;

  private View view7f0b0552;

  private View view7f0b0547;

  /**
   * Searches from the window's decor view, so setContentView must have run on the target before
   * this binding is made.
   */
  public NewCooperation_ViewBinding(NewCooperation target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCooperation_ViewBinding(final NewCooperation target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0b0304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page1, "field 'page1' and method 'onViewClicked'");
    target.page1 = Utils.castView(view, R.id.page1, "field 'page1'", TextView.class);
    view7f0b0552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page2, "field 'page2' and method 'onViewClicked'");
    target.page2 = Utils.castView(view, R.id.page2, "field 'page2'", TextView.class);
    view7f0b0547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so unbind only has to null their fields.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.page1Img = Utils.findRequiredViewAsType(source, R.id.page1Img, "field 'page1Img'", ImageView.class);
    target.page2Img = Utils.findRequiredViewAsType(source, R.id.page2Img, "field 'page2Img'", ImageView.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewCooperation target = this.target;
    // Target is cleared first, so a second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.page1 = null;
    target.page2 = null;
    target.include = null;
    target.page1Img = null;
    target.page2Img = null;
    target.mcContainer = null;

    view7f0b0304.setOnClickListener(null);
    view7f0b0304 = null;
    view7f0b0552.setOnClickListener(null);
    view7f0b0552 = null;
    view7f0b0547.setOnClickListener(null);
    view7f0b0547 = null;
  }
}
