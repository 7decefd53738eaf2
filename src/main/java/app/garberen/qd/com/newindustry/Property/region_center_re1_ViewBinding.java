/*
 * Binds the region_center_re1 activity's fields to views in its layout and sends clicks on five of
 * those views to the activity's onViewClicked. The constructor finds each view by id, casts it to
 * the field's type and stores it on the target. It also keeps the five clickable views here so
 * their listeners can be removed later. After unbind runs, the target's view fields are null and
 * the clickable views have no listener; a second call throws.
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

public class region_center_re1_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private region_center_re1 target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other four click-view fields
   * do the same for their views.
   */
  private View backClickView;

  private View bindingClickView;

  private View galleryClickView;

  private View buttonClickView;

  private View xieyiClickView;

  public region_center_re1_ViewBinding(region_center_re1 target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public region_center_re1_ViewBinding(final region_center_re1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming this description when the id is absent from source,
    // so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // quick double tap reaches onViewClicked once. All five listeners call the same method, which
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    target.chooseAreaText = Utils.findRequiredViewAsType(source, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onViewClicked'");
    target.binding = Utils.castView(view, R.id.binding, "field 'binding'", LinearLayout.class);
    bindingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_gallery, "field 'btnOpenGallery' and method 'onViewClicked'");
    target.btnOpenGallery = Utils.castView(view, R.id.btn_open_gallery, "field 'btnOpenGallery'", ImageView.class);
    galleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    region_center_re1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later call hits the guard above; the rest of this method works through
    // the local copy.
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.chooseAreaText = null;
    target.binding = null;
    target.btnOpenGallery = null;
    target.recyclerView = null;
    target.button = null;
    target.xieyi = null;

    // Removing the listeners drops their references to the activity, because each anonymous
    // listener captures target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bindingClickView.setOnClickListener(null);
    bindingClickView = null;
    galleryClickView.setOnClickListener(null);
    galleryClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
