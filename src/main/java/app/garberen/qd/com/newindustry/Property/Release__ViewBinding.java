/*
 * Binds the Release_ form for ButterKnife. The constructor finds and casts the text, edit and
 * checkbox views into the activity's fields. back, choose_Area_text, button and xieyi also get
 * debounced listeners that call onViewClicked. unbind clears the fields and removes the listeners,
 * and works only once.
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

public class Release__ViewBinding implements Unbinder {
  /**
   * The bound activity; it is nulled by unbind, so a repeated unbind can be detected.
   */
  private Release_ target;

  /**
   * These four clickable views are held so their listeners can be removed in unbind.
   */
  private View backView;

  private View chooseAreaTextView;

  private View buttonView;

  private View xieyiView;

  public Release__ViewBinding(Release_ target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Release__ViewBinding(final Release_ target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    // Layout ids with underscores, such as input_Name, map to camel-case fields such as inputName.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    // The four checkboxes are bound only as fields; this binder routes no clicks from them to
    // onViewClicked.
    target.chk1 = Utils.findRequiredViewAsType(source, R.id.chk1, "field 'chk1'", CheckBox.class);
    target.chk2 = Utils.findRequiredViewAsType(source, R.id.chk2, "field 'chk2'", CheckBox.class);
    target.chk3 = Utils.findRequiredViewAsType(source, R.id.chk3, "field 'chk3'", CheckBox.class);
    target.chk4 = Utils.findRequiredViewAsType(source, R.id.chk4, "field 'chk4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
    target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    chooseAreaTextView = view;
    // The debouncing listener lets one click through and ignores further debounced clicks until
    // its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Release_ target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.chk1 = null;
    target.chk2 = null;
    target.chk3 = null;
    target.chk4 = null;
    target.chooseAreaText = null;
    target.demand1 = null;
    target.button = null;
    target.xieyi = null;

    // Listeners are detached through the kept references, because the activity's fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
    chooseAreaTextView.setOnClickListener(null);
    chooseAreaTextView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
