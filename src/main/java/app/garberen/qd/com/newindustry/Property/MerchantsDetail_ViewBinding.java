/*
 * Connects MerchantsDetail's annotated fields and click handler to its layout. The constructor
 * fills all fourteen view fields and keeps the six clickable views, and unbind undoes both. The
 * one-argument constructor binds against the activity window's decor view, so setContentView must
 * already have run.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Looks up MerchantsDetail's views by id and sends six clicks to onViewClicked. Each lookup
 * throws if the id is missing from the layout or the view has the wrong type.
 */
public class MerchantsDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails.
   */
  private MerchantsDetail target;

  /**
   * The clickable views are held here so unbind can remove their listeners even after the
   * activity's fields have been nulled.
   */
  private View backClick;
  private View collectionClick;
  private View applyClick;
  private View appointmentClick;

  private View deleteClick;

  private View editClick;

  @UiThread
  public MerchantsDetail_ViewBinding(MerchantsDetail target) {
    // The decor view is the root of the whole window, so lookups search the inflated content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsDetail_ViewBinding(final MerchantsDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, which lets onViewClicked switch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", CustomViewPager.class);
    // Clickable views follow the same steps as back: look up, cast into the field, keep the view,
    // attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    collectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", LinearLayout.class);
    applyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
    appointmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onCreate toggles the visibility of row and myrow when the flag is 1.
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id edit_ fills the field named edit.
    view = Utils.findRequiredView(source, R.id.edit_, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit_, "field 'edit'", LinearLayout.class);
    editClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantsDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so a repeated call reaches the
    // exception above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.back = null;
    target.banner = null;
    target.title = null;
    target.Tips = null;
    target.areaText = null;
    target.tabCollect = null;
    target.mcContainer = null;
    target.collection = null;
    target.apply = null;
    target.appointment = null;
    target.row = null;
    target.myrow = null;
    target.delete = null;
    target.edit = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled just
    // above.
    backClick.setOnClickListener(null);
    backClick = null;
    collectionClick.setOnClickListener(null);
    collectionClick = null;
    applyClick.setOnClickListener(null);
    applyClick = null;
    appointmentClick.setOnClickListener(null);
    appointmentClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    editClick.setOnClickListener(null);
    editClick = null;
  }
}
