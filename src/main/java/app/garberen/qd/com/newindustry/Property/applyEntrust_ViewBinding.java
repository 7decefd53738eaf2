/*
 * Binds the applyEntrust views and click listeners, and releases them again. The constructor looks
 * up each required view under the given source view, casts it to the field's type and assigns it
 * into the target. Five clickable views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, which branches on the view id. Those five views are kept in fields so
 * unbind can remove their listeners. unbind may run only once per binding.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class applyEntrust_ViewBinding implements Unbinder {
  private applyEntrust target;

  /**
   * Each of these five fields holds a view that received a click listener in the constructor. They
   * are kept only so unbind can detach that listener.
   */
  private View view2131296669;

  private View view2131296743;

  private View view2131296861;

  private View view2131296636;

  private View view2131296644;

  @UiThread
  public applyEntrust_ViewBinding(applyEntrust target) {
    // Uses the activity window's decor view as the search root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public applyEntrust_ViewBinding(final applyEntrust target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error raised when the id
    // is missing from the layout points at the binding that needs it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296669 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after an earlier one and
    // otherwise calls doClick. All five listeners call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read, never clicked, are found and cast in one call and get no listener.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editPerson = Utils.findRequiredViewAsType(source, R.id.edit_person, "field 'editPerson'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    applyEntrust target = this.target;
    // Clearing target before anything else makes a second unbind call throw here, instead of
    // running on with fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.editAddress = null;
    target.editPerson = null;
    target.editPhone = null;
    target.demand = null;
    target.button = null;
    target.collection = null;
    target.apply = null;
    target.appointment = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures target.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
