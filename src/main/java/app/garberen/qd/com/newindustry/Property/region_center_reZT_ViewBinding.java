/*
 * Binds the views of region_center_reZT to their layout ids and routes five clickable views to its
 * onViewClicked. Each binding fails fast through Utils if a required view is missing or has the
 * wrong type. unbind undoes all of this: it nulls the fields and removes the listeners, and it may
 * be called only once.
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

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the clickable views so unbind can clear exactly the listeners that were
 * set.
 */
public class region_center_reZT_ViewBinding implements Unbinder {
  private region_center_reZT target;

  private View backClick;
  private View bindingClick;
  private View btnOpenGalleryClick;
  private View buttonClick;
  private View xieyiClick;

  /**
   * Searches the activity's decor view, so this must run after setContentView has put the layout
   * in place.
   */
  public region_center_reZT_ViewBinding(region_center_reZT target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Back, binding, btn_open_gallery2, button and xieyi are looked up once, cast, stored and given
   * a listener. The others are only found and cast by type.
   */
  public region_center_reZT_ViewBinding(final region_center_reZT target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Each clickable view gets a DebouncingOnClickListener, which drops repeated clicks that
    // arrive too close together before it calls onViewClicked with the clicked view. onViewClicked
    // then branches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    target.chooseAreaText = Utils.findRequiredViewAsType(source, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onViewClicked'");
    target.binding = Utils.castView(view, R.id.binding, "field 'binding'", LinearLayout.class);
    bindingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery2, "field 'btnOpenGallery2' and method 'onViewClicked'");
    target.btnOpenGallery2 = Utils.castView(view, R.id.btn_open_gallery2, "field 'btnOpenGallery2'", ImageView.class);
    btnOpenGalleryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named recyclerView but bound to the recyclerView2 id. A missing id throws here,
    // during binding, not at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", RecyclerView.class);
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // group2 is bound last. It only has to be set before the activity attaches its radio
    // listeners, which happens after ButterKnife.bind returns.
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", RadioGroup.class);
  }

  /**
   * Releases the views and listeners, so neither the activity nor the binding keeps the other's
   * views after teardown.
   */
  @Override
  public void unbind() {
    region_center_reZT target = this.target;
    // target is cleared right after this check, so a second call throws instead of dereferencing
    // the nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.group1 = null;
    target.chooseAreaText = null;
    target.binding = null;
    target.demand1 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;
    target.group2 = null;

    // Removing each listener breaks the link from the view back to the target activity.
    backClick.setOnClickListener(null);
    backClick = null;
    bindingClick.setOnClickListener(null);
    bindingClick = null;
    btnOpenGalleryClick.setOnClickListener(null);
    btnOpenGalleryClick = null;
    buttonClick.setOnClickListener(null);
    buttonClick = null;
    xieyiClick.setOnClickListener(null);
    xieyiClick = null;
  }
}
