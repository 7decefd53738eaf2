/*
 * Butter Knife view binding for JDbaseDetail. The constructor looks up every bound id under a root
 * view, casts it to its field type and assigns it to the activity. For the seven clickable ids it
 * also installs a debouncing listener that forwards to onViewClicked. The clickable views are kept
 * so that unbind can detach their listeners and null every field. Construction must follow
 * setContentView, because each lookup requires the id to exist in the inflated layout. unbind may
 * run only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class JDbaseDetail_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that bindings are already cleared.
   */
  private JDbaseDetail target;

  /**
   * Like the other six click-view fields, this is kept only so unbind can remove the listener it
   * installed.
   */
  private View backClickView;

  private View shareClickView;

  private View deleteClickView;

  private View editClickView;

  private View collectionClickView;

  private View applyClickView;

  private View appointmentClickView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public JDbaseDetail_ViewBinding(JDbaseDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDbaseDetail_ViewBinding(final JDbaseDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView. The same view is then kept for
    // listener removal.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view to onViewClicked so its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views without a click handler, findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.aboutName = Utils.findRequiredViewAsType(source, R.id.aboutName, "field 'aboutName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.Ispass = Utils.findRequiredViewAsType(source, R.id.Ispass, "field 'Ispass'", TextView.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detailName, "field 'detailName'", TextView.class);
    target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", TextView.class);
    target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id edit_ binds to the field named edit.
    view = Utils.findRequiredView(source, R.id.edit_, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit_, "field 'edit'", LinearLayout.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", LinearLayout.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
    appointmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JDbaseDetail target = this.target;
    // A second call to unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding references to views of a layout that is
    // being discarded.
    target.back = null;
    target.aboutName = null;
    target.share = null;
    target.banner = null;
    target.title = null;
    target.Tips = null;
    target.areaText = null;
    target.Ispass = null;
    target.detailName = null;
    target.details1 = null;
    target.llGroup1 = null;
    target.delete = null;
    target.edit = null;
    target.myrow = null;
    target.collection = null;
    target.apply = null;
    target.appointment = null;
    target.row = null;

    // Removing each listener drops the anonymous listener's reference to the target activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
    appointmentClickView.setOnClickListener(null);
    appointmentClickView = null;
  }
}
