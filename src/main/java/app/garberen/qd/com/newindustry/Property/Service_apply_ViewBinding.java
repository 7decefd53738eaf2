/*
 * Binds the Service_apply screen's views. The constructor looks up each id under the root, casts
 * it and assigns it to the activity's field. It wires the back view, submit button and agreement
 * link to target.onViewClicked through debouncing listeners, while the six checkboxes and two
 * input fields get no listener. unbind, allowed once, nulls all twelve target fields and removes
 * the three listeners.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Service_apply_ViewBinding implements Unbinder {
  private Service_apply target;

  private View view7f09019d;

  private View view7f0901e7;

  private View view7f090808;

  /**
   * Binds against the window's decor view, so the activity's content view has to be set before
   * this constructor runs.
   */
  public Service_apply_ViewBinding(Service_apply target) {
    this(target, target.getWindow().getDecorView());
  }

  public Service_apply_ViewBinding(final Service_apply target, View source) {
    this.target = target;

    View view;
    // The required lookup throws with the quoted description if the id is missing, and castView
    // throws if the widget's type does not match, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    // The six checkboxes get no click handler here, so toggling them never reaches onViewClicked.
    target.chk1 = Utils.findRequiredViewAsType(source, R.id.chk1, "field 'chk1'", CheckBox.class);
    target.chk2 = Utils.findRequiredViewAsType(source, R.id.chk2, "field 'chk2'", CheckBox.class);
    target.chk3 = Utils.findRequiredViewAsType(source, R.id.chk3, "field 'chk3'", CheckBox.class);
    target.chk4 = Utils.findRequiredViewAsType(source, R.id.chk4, "field 'chk4'", CheckBox.class);
    target.chk5 = Utils.findRequiredViewAsType(source, R.id.chk5, "field 'chk5'", CheckBox.class);
    target.chk6 = Utils.findRequiredViewAsType(source, R.id.chk6, "field 'chk6'", CheckBox.class);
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
    Service_apply target = this.target;
    // A second unbind throws because the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.chk1 = null;
    target.chk2 = null;
    target.chk3 = null;
    target.chk4 = null;
    target.chk5 = null;
    target.chk6 = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;

    // Only the three views that received a listener are stored, so only they need it removed.
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
  }
}
