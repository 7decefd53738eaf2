/*
 * A ButterKnife view binder for region_re3. Its constructor looks up every view that the activity
 * annotates, casts each one to its field type and assigns it, starting from a root view. The six
 * clickable views get DebouncingOnClickListener wrappers that forward to target.onViewClicked. The
 * binder keeps its own references to those six views so that unbind can detach their listeners
 * after it has nulled the target's fields. unbind works once; a second call throws.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class region_re3_ViewBinding implements Unbinder {
  private region_re3 target;

  private View backView;

  private View chooseAreaTextView;

  private View btnOpenGalleryView;

  private View btnOpenGallery2View;

  private View buttonView;

  private View xieyiView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; region_re3
   * calls setContentView before ButterKnife.bind for that reason.
   */
  public region_re3_ViewBinding(region_re3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public region_re3_ViewBinding(final region_re3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // its error message; castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A ButterKnife debouncing listener that drops repeat clicks arriving in quick succession
    // before forwarding to onViewClicked; the same wrapper is used for every clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views without a click handler, lookup and cast are done in one call and no extra
    // reference is kept.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    target.inputArea = Utils.findRequiredViewAsType(source, R.id.input_Area, "field 'inputArea'", EditText.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
    target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    chooseAreaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery, "field 'btnOpenGallery' and method 'onViewClicked'");
    target.btnOpenGallery = Utils.castView(view, R.id.btn_open_gallery, "field 'btnOpenGallery'", ImageView.class);
    btnOpenGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerView1 binds to the layout id recyclerView, not to an id named after the
    // field.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery2, "field 'btnOpenGallery2' and method 'onViewClicked'");
    target.btnOpenGallery2 = Utils.castView(view, R.id.btn_open_gallery2, "field 'btnOpenGallery2'", ImageView.class);
    btnOpenGallery2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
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
    // The target is copied to a local and the field is nulled first, so a repeated unbind hits the
    // null check and throws.
    region_re3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.inputArea = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.group1 = null;
    target.chooseAreaText = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.demand1 = null;
    target.btnOpenGallery = null;
    target.recyclerView1 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView2 = null;
    target.button = null;
    target.xieyi = null;

    // Each stored view has its listener cleared so that it no longer holds an anonymous listener
    // referencing the activity, and the view reference itself is then dropped.
    backView.setOnClickListener(null);
    backView = null;
    chooseAreaTextView.setOnClickListener(null);
    chooseAreaTextView = null;
    btnOpenGalleryView.setOnClickListener(null);
    btnOpenGalleryView = null;
    btnOpenGallery2View.setOnClickListener(null);
    btnOpenGallery2View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
