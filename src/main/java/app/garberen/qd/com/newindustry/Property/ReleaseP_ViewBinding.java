/*
 * Binds ReleaseP's layout views into its fields and sends clicks on back, button and xieyi to
 * onViewClicked, under ButterKnife's Unbinder contract. The constructor looks up each required
 * view in the given source and fails if one is absent or of the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind nulls every bound field and
 * may run only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseP_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value afterwards marks the binding as released.
   */
  private ReleaseP target;

  /**
   * Kept apart from the target's fields so their click listeners can still be removed in unbind
   * after those fields are nulled.
   */
  private View backView;
  private View buttonView;
  private View xieyiView;

  public ReleaseP_ViewBinding(ReleaseP target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseP_ViewBinding(final ReleaseP target, View source) {
    this.target = target;

    View view;
    // The description text appears in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type-checked cast, for views that need no
    // listener.
    target.releaseTitle = Utils.findRequiredViewAsType(source, R.id.release_title, "field 'releaseTitle'", TextView.class);
    target.cooperationTitle = Utils.findRequiredViewAsType(source, R.id.cooperation_title, "field 'cooperationTitle'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.setLine = Utils.findRequiredViewAsType(source, R.id.setLine, "field 'setLine'", LinearLayout.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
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
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", LinearLayout.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", RadioGroup.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_, "field 'edit'", EditText.class);
    target.isUp = Utils.findRequiredViewAsType(source, R.id.isUp, "field 'isUp'", LinearLayout.class);
    target.isServicer = Utils.findRequiredViewAsType(source, R.id.isServicer, "field 'isServicer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseP target = this.target;
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.releaseTitle = null;
    target.cooperationTitle = null;
    target.editTitle = null;
    target.editPhone = null;
    target.setLine = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.button = null;
    target.xieyi = null;
    target.mode = null;
    target.radio3 = null;
    target.radio4 = null;
    target.group2 = null;
    target.edit = null;
    target.isUp = null;
    target.isServicer = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
