/*
 * Connects Hatch_center_re2's view fields and click handler to an inflated layout and later
 * releases them. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target; for the five clickable views it also keeps the view and routes its
 * clicks to onViewClicked. unbind reverses that: it clears the target's fields, detaches the five
 * listeners and drops the kept views, and it may run only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Hatch_center_re2_ViewBinding implements Unbinder {
  private Hatch_center_re2 target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View backView;

  private View btnOpenGalleryView;

  private View btnOpenGallery2View;

  private View buttonView;

  private View xieyiView;

  public Hatch_center_re2_ViewBinding(Hatch_center_re2 target) {
    // This form searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public Hatch_center_re2_ViewBinding(final Hatch_center_re2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click on a
    // bound view, so quick repeated taps usually reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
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
    // The field recyclerView1 is bound to the layout id recyclerView.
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
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call finds null and
    // throws.
    Hatch_center_re2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.demand1 = null;
    target.btnOpenGallery = null;
    target.recyclerView1 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView2 = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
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
