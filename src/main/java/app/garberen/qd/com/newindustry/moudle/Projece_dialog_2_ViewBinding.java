/*
 * Connects the Projece_dialog_2 layout to the dialog. The constructor looks up each view by id and
 * stores it in the matching dialog field. It also gives the cancel, confirm, become and xieyi
 * views click listeners that all forward to onViewClicked. Those four views are kept here too, so
 * unbind can detach their listeners. unbind empties the dialog's view fields and the kept
 * references, and a second call throws.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Projece_dialog_2_ViewBinding implements Unbinder {
  private Projece_dialog_2 target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewDialogConfirmCancle;

  private View viewDialogConfirmSure;

  private View viewBecome;

  private View viewXieyi;

  @UiThread
  public Projece_dialog_2_ViewBinding(final Projece_dialog_2 target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes these lookups throw, with the quoted text
    // naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textinfo = Utils.findRequiredViewAsType(source, R.id.textinfo, "field 'textinfo'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.dialog_confirm_cancle, "field 'dialogConfirmCancle' and method 'onViewClicked'");
    target.dialogConfirmCancle = Utils.castView(view, R.id.dialog_confirm_cancle, "field 'dialogConfirmCancle'", Button.class);
    viewDialogConfirmCancle = view;
    // The debouncing listener filters rapid repeated clicks, then passes the clicked view to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_sure, "field 'dialogConfirmSure' and method 'onViewClicked'");
    target.dialogConfirmSure = Utils.castView(view, R.id.dialog_confirm_sure, "field 'dialogConfirmSure'", Button.class);
    viewDialogConfirmSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.become, "field 'become' and method 'onViewClicked'");
    target.become = Utils.castView(view, R.id.become, "field 'become'", Button.class);
    viewBecome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This radio gets no click listener; its choice reaches the dialog only through group1's check
    // listener.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Projece_dialog_2 target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textinfo = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.dialogConfirmCancle = null;
    target.dialogConfirmSure = null;
    target.become = null;
    target.xieyi = null;
    target.radio = null;

    // Removing the listeners drops the anonymous classes that refer to the dialog, so the views no
    // longer reach it.
    viewDialogConfirmCancle.setOnClickListener(null);
    viewDialogConfirmCancle = null;
    viewDialogConfirmSure.setOnClickListener(null);
    viewDialogConfirmSure = null;
    viewBecome.setOnClickListener(null);
    viewBecome = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
  }
}
