/*
 * Connects the form views of Insert_industryBase to its fields and sends its clicks to
 * onViewClicked. The constructor finds each required view in the given root, casts it to the
 * field's type and stores it in the activity. The six clickable views are also kept in fields
 * here, so that unbind can later remove their listeners and then clear every view field in the
 * activity.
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
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Insert_industryBase_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private Insert_industryBase target;

  /**
   * Kept only so that unbind can detach the click listener; the other clickable-view fields below
   * work the same way.
   */
  private View backView;

  private View chooseAreaTextView;

  private View btnOpenGallery1View;

  private View btnOpenGallery2View;

  private View buttonView;

  private View xieyiView;

  @UiThread
  public Insert_industryBase_ViewBinding(Insert_industryBase target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Insert_industryBase_ViewBinding(final Insert_industryBase target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast, and no reference to them is kept
    // here.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
    target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    chooseAreaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.binding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'binding'", LinearLayout.class);
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery1, "field 'btnOpenGallery1' and method 'onViewClicked'");
    target.btnOpenGallery1 = Utils.castView(view, R.id.btn_open_gallery1, "field 'btnOpenGallery1'", ImageView.class);
    btnOpenGallery1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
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
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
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
  @CallSuper
  public void unbind() {
    // The binding can be cleared once only; a second call finds target null and throws.
    Insert_industryBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes later use of the views in the activity fail fast, and it also
    // releases them.
    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.chooseAreaText = null;
    target.binding = null;
    target.demand1 = null;
    target.btnOpenGallery1 = null;
    target.recyclerView1 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView2 = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    backView.setOnClickListener(null);
    backView = null;
    chooseAreaTextView.setOnClickListener(null);
    chooseAreaTextView = null;
    btnOpenGallery1View.setOnClickListener(null);
    btnOpenGallery1View = null;
    btnOpenGallery2View.setOnClickListener(null);
    btnOpenGallery2View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
