/*
 * Connects the views of a region_center_re2 form to its fields and sends their clicks to its
 * onViewClicked. The constructor finds each required view by id under a root view, casts it to the
 * field's widget type and assigns it. For the five clickable views (back, the binding row, the
 * gallery button, submit and xieyi) it also keeps a reference and attaches a debouncing listener.
 * unbind reverses this once: it nulls the target's bound fields, detaches the five listeners and
 * drops its references.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class region_center_re2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees this and throws.
   */
  private region_center_re2 target;

  /**
   * Kept only so unbind can remove the listener, since the target's field for the same view is
   * nulled first.
   */
  private View backClickView;

  private View bindingClickView;

  private View btnGallery2ClickView;

  private View buttonClickView;

  private View xieyiClickView;

  public region_center_re2_ViewBinding(region_center_re2 target) {
    // Searches the activity's whole window, so the layout must already be set, as onCreate does
    // just before binding.
    this(target, target.getWindow().getDecorView());
  }

  public region_center_re2_ViewBinding(final region_center_re2 target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener collapses rapid repeated taps, and onViewClicked tells the five
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    target.chooseAreaText = Utils.findRequiredViewAsType(source, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    // The binding row is a LinearLayout that becomes clickable here; its clicks reach
    // onViewClicked, which opens the binding picker.
    view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onViewClicked'");
    target.binding = Utils.castView(view, R.id.binding, "field 'binding'", LinearLayout.class);
    bindingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery2, "field 'btnOpenGallery2' and method 'onViewClicked'");
    target.btnOpenGallery2 = Utils.castView(view, R.id.btn_open_gallery2, "field 'btnOpenGallery2'", ImageView.class);
    btnGallery2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recyclerView field is bound to the recyclerView2 id, so the field and id names differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", RecyclerView.class);
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    region_center_re2 target = this.target;
    // Guards against a second unbind, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.chooseAreaText = null;
    target.binding = null;
    target.demand1 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;

    // Listeners are removed through the stored views because the target's fields are already null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bindingClickView.setOnClickListener(null);
    bindingClickView = null;
    btnGallery2ClickView.setOnClickListener(null);
    btnGallery2ClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
