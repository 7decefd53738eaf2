/*
 * Connects region_re2 to its layout. The constructor finds each required view in the given root by
 * id and stores it in the matching field of the activity. For the seven clickable views it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. It keeps those seven views
 * in its own fields so unbind can detach their listeners after clearing every activity field.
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

public class region_re2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the binding as cleared.
   */
  private region_re2 target;

  private View backView;
  private View btnOpenGallery1View;
  private View btnOpenGallery2View;
  private View btnOpenGallery3View;
  private View btnOpenGallery4View;
  private View buttonView;
  private View xieyiView;

  /**
   * Binds against the activity window's decor view, which contains the content set by
   * setContentView, so it must run after that call.
   */
  public region_re2_ViewBinding(region_re2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings appear only in the error raised when a view is missing or has the
   * wrong type.
   */
  public region_re2_ViewBinding(final region_re2 target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are looked up once, cast to the field's type, and kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores taps that follow an accepted one too closely, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and type-checked in a single call.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.chooseAreaText = Utils.findRequiredViewAsType(source, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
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
    target.demand2 = Utils.findRequiredViewAsType(source, R.id.demand2, "field 'demand2'", EditText.class);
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
    target.demand3 = Utils.findRequiredViewAsType(source, R.id.demand3, "field 'demand3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery3, "field 'btnOpenGallery3' and method 'onViewClicked'");
    target.btnOpenGallery3 = Utils.castView(view, R.id.btn_open_gallery3, "field 'btnOpenGallery3'", ImageView.class);
    btnOpenGallery3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.demand4 = Utils.findRequiredViewAsType(source, R.id.demand4, "field 'demand4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery4, "field 'btnOpenGallery4' and method 'onViewClicked'");
    target.btnOpenGallery4 = Utils.castView(view, R.id.btn_open_gallery4, "field 'btnOpenGallery4'", ImageView.class);
    btnOpenGallery4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    // The submit button shares the same handler; onViewClicked's isFastClick check is a second
    // guard on top of the debouncing.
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
    region_re2 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.back = null;
    target.aboutinfo = null;
    target.chooseAreaText = null;
    target.demand1 = null;
    target.btnOpenGallery1 = null;
    target.recyclerView1 = null;
    target.demand2 = null;
    target.btnOpenGallery2 = null;
    target.recyclerView2 = null;
    target.demand3 = null;
    target.btnOpenGallery3 = null;
    target.recyclerView3 = null;
    target.demand4 = null;
    target.btnOpenGallery4 = null;
    target.recyclerView4 = null;
    target.button = null;
    target.xieyi = null;

    // The listeners are removed too, since each one reaches the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    btnOpenGallery1View.setOnClickListener(null);
    btnOpenGallery1View = null;
    btnOpenGallery2View.setOnClickListener(null);
    btnOpenGallery2View = null;
    btnOpenGallery3View.setOnClickListener(null);
    btnOpenGallery3View = null;
    btnOpenGallery4View.setOnClickListener(null);
    btnOpenGallery4View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
