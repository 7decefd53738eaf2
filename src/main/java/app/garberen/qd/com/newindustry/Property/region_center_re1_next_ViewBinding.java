/*
 * Connects the views of a region_center_re1_next screen to that object's fields and sends their
 * clicks to it. The constructor looks up each required view by id under a root view, casts it to
 * the field's widget type and assigns it. For the six clickable views it also keeps its own
 * reference and attaches a debouncing listener that calls target.onViewClicked. unbind may run
 * only once after binding: it nulls every bound field on the target, removes the six listeners and
 * drops the stored references so the views can be released.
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

public class region_center_re1_next_ViewBinding implements Unbinder {
  /**
   * Screen that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private region_center_re1_next target;

  /**
   * These view references exist only so unbind can detach the click listeners; each view is also
   * held in a target field.
   */
  private View backClickView;

  private View btnGallery1ClickView;

  private View btnGallery2ClickView;

  private View btnGallery3ClickView;

  private View buttonClickView;

  private View xieyiClickView;

  public region_center_re1_next_ViewBinding(region_center_re1_next target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched
    // and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public region_center_re1_next_ViewBinding(final region_center_re1_next target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure message if the id is not in the layout, so a
    // missing view fails here instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener collapses rapid repeated taps into one call. All clickable views
    // share the single onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; a view of another type
    // fails the cast with the field name in the message.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    // The three gallery buttons, recycler views and demand text fields all follow this pattern,
    // paired by the digits 1 to 3 in their ids.
    view = Utils.findRequiredView(source, R.id.btn_open_gallery1, "field 'btnOpenGallery1' and method 'onViewClicked'");
    target.btnOpenGallery1 = Utils.castView(view, R.id.btn_open_gallery1, "field 'btnOpenGallery1'", ImageView.class);
    btnGallery1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.demand2 = Utils.findRequiredViewAsType(source, R.id.demand2, "field 'demand2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery2, "field 'btnOpenGallery2' and method 'onViewClicked'");
    target.btnOpenGallery2 = Utils.castView(view, R.id.btn_open_gallery2, "field 'btnOpenGallery2'", ImageView.class);
    btnGallery2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.demand3 = Utils.findRequiredViewAsType(source, R.id.demand3, "field 'demand3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery3, "field 'btnOpenGallery3' and method 'onViewClicked'");
    target.btnOpenGallery3 = Utils.castView(view, R.id.btn_open_gallery3, "field 'btnOpenGallery3'", ImageView.class);
    btnGallery3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // The button and xieyi views are bound like back: a field assignment plus a click forwarded to
    // onViewClicked.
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
    region_center_re1_next target = this.target;
    // A second call finds target already cleared and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call even if the
    // clearing below throws.
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.demand1 = null;
    target.btnOpenGallery1 = null;
    target.recyclerView1 = null;
    target.demand2 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView2 = null;
    target.demand3 = null;
    target.btnOpenGallery3 = null;
    target.recyclerView3 = null;
    target.button = null;
    target.xieyi = null;

    // Listeners are removed through the stored views rather than the target fields, which have
    // just been set to null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnGallery1ClickView.setOnClickListener(null);
    btnGallery1ClickView = null;
    btnGallery2ClickView.setOnClickListener(null);
    btnGallery2ClickView = null;
    btnGallery3ClickView.setOnClickListener(null);
    btnGallery3ClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
