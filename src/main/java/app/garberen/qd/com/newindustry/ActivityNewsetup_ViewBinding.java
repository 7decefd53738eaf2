/*
 * Connects ActivityNewsetup's five bound views to its fields, routes their clicks to
 * onViewClicked, and undoes this in unbind. The constructor looks each view up by id under the
 * source view, casts it into the matching target field, keeps it in a private field and gives it a
 * DebouncingOnClickListener. unbind may run only once: it clears the target, nulls the fields and
 * removes each listener, and a second call throws.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityNewsetup_ViewBinding implements Unbinder {
  private ActivityNewsetup target;

  private View view7f0900a6;

  private View view7f0907ee;

  private View view7f0905de;

  private View view7f0902a3;

  private View view7f0900cd;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public ActivityNewsetup_ViewBinding(ActivityNewsetup target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNewsetup_ViewBinding(final ActivityNewsetup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.Privacy, "field 'Privacy' and method 'onViewClicked'");
    target.Privacy = Utils.castView(view, R.id.Privacy, "field 'Privacy'", TextView.class);
    view7f0900a6 = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame, then
    // passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", LinearLayout.class);
    view7f0907ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", LinearLayout.class);
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteUserinfo, "field 'deleteUserinfo' and method 'onViewClicked'");
    target.deleteUserinfo = Utils.castView(view, R.id.deleteUserinfo, "field 'deleteUserinfo'", LinearLayout.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Service, "field 'Service' and method 'onViewClicked'");
    target.Service = Utils.castView(view, R.id.Service, "field 'Service'", TextView.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNewsetup target = this.target;
    // target is null only after a previous unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Privacy = null;
    target.wechat = null;
    target.qq = null;
    target.deleteUserinfo = null;
    target.Service = null;

    // Listeners are removed before the held views are dropped, so the views no longer point back
    // at the activity.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0907ee.setOnClickListener(null);
    view7f0907ee = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
