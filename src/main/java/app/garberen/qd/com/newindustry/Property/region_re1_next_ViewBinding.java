/*
 * Connects region_re1_next's annotated fields to views in its layout and routes clicks to its
 * handler. The constructor looks up each required view by id and casts it to the field's type. For
 * the six clickable views it also installs a debouncing listener that forwards the clicked view to
 * onViewClicked, which switches on the id. unbind clears the fields and listeners and may run only
 * once.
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

public class region_re1_next_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private region_re1_next target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View backClickView;

  private View btnOpenGallery1ClickView;

  private View btnOpenGallery2ClickView;

  private View btnOpenGallery3ClickView;

  private View buttonClickView;

  private View xieyiClickView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public region_re1_next_ViewBinding(region_re1_next target) {
    this(target, target.getWindow().getDecorView());
  }

  public region_re1_next_ViewBinding(final region_re1_next target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the error raised when the
    // id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Repeated clicks are debounced before being forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click handler, so it is only looked up and cast.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery1, "field 'btnOpenGallery1' and method 'onViewClicked'");
    target.btnOpenGallery1 = Utils.castView(view, R.id.btn_open_gallery1, "field 'btnOpenGallery1'", ImageView.class);
    btnOpenGallery1ClickView = view;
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
    btnOpenGallery2ClickView = view;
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
    btnOpenGallery3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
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
    region_re1_next target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer refers to the layout's views after unbinding.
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

    // Listeners are detached so these views can no longer call back into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnOpenGallery1ClickView.setOnClickListener(null);
    btnOpenGallery1ClickView = null;
    btnOpenGallery2ClickView.setOnClickListener(null);
    btnOpenGallery2ClickView = null;
    btnOpenGallery3ClickView.setOnClickListener(null);
    btnOpenGallery3ClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
