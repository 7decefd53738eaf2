/*
 * Connects the Service_apply2 screen to its layout. The constructor finds each required view under
 * the given root, casts it to the field's widget type and stores it on the target. Five views
 * forward clicks to target.onViewClicked: back, the start and end time fields, the submit button
 * and the agreement link. Those five are also kept in private fields so unbind can detach their
 * listeners after clearing every target field.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Service_apply2_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private Service_apply2 target;

  /**
   * Kept only so unbind can remove this view's listener; the other View fields below do the same
   * for their own views.
   */
  private View view7f09019d;

  private View view7f09023d;

  private View view7f09023a;

  private View view7f0901e7;

  private View view7f090808;

  /**
   * Searches the activity window's decor view, so setContentView must already have run when this
   * constructor is called.
   */
  public Service_apply2_ViewBinding(Service_apply2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Service_apply2_ViewBinding(final Service_apply2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing a
    // bound view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09019d = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and not stored here, since
    // unbind only has to null the target field.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_Startime, "field 'chooseStartime' and method 'onViewClicked'");
    target.chooseStartime = Utils.castView(view, R.id.choose_Startime, "field 'chooseStartime'", TextView.class);
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_Endtime, "field 'chooseEndtime' and method 'onViewClicked'");
    target.chooseEndtime = Utils.castView(view, R.id.choose_Endtime, "field 'chooseEndtime'", TextView.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view7f090808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Service_apply2 target = this.target;
    // The first call nulls this.target, so a second unbind fails here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.chooseStartime = null;
    target.chooseEndtime = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;

    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
  }
}
