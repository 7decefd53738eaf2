/*
 * Looks up each required view of a MerchantsManageDetailOther screen in a source view tree, casts
 * it to the type of the matching field and stores it on the target. Seven of those views (back,
 * share, delete, edit, collection, apply, appointment) are also kept in this binding's own fields.
 * Each of the seven gets a debounced click listener that passes the clicked view to
 * target.onViewClicked, which must tell them apart by id. unbind reverses both steps and may be
 * called only once per binding.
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

public class MerchantsManageDetailOther_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that the bindings are
   * still live.
   */
  private MerchantsManageDetailOther target;

  /**
   * The clickable views are held here as well as on the target so that unbind can still reach them
   * to detach listeners after it has nulled the target's fields.
   */
  private View view7f09019d;

  private View view7f090691;

  private View view7f0902a2;

  private View view7f0902f9;

  private View view7f09025d;

  private View view7f09017c;

  private View view7f090184;

  public MerchantsManageDetailOther_ViewBinding(MerchantsManageDetailOther target) {
    // Searches the activity's whole window through its decor view, so the content view must
    // already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: an id absent from source, or a view of the wrong class, throws
   * IllegalStateException naming the field from its description string, so the layout has to
   * contain all these ids.
   */
  public MerchantsManageDetailOther_ViewBinding(final MerchantsManageDetailOther target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09019d = view;
    // The listener captures target, so it keeps the activity reachable until unbind clears it;
    // rapid repeated clicks are debounced before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no copy in this
    // binding.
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
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit_, "field 'edit'", LinearLayout.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.aboutName = Utils.findRequiredViewAsType(source, R.id.aboutName, "field 'aboutName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", LinearLayout.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantsManageDetailOther target = this.target;
    // A second unbind finds this null, since it is cleared just below, and throws instead of
    // touching fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the layout's views so they are not held once the screen's
    // views are discarded.
    target.back = null;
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
    target.row = null;
    target.aboutName = null;
    target.collection = null;
    target.apply = null;
    target.appointment = null;
    target.myrow = null;

    // Removing each listener breaks the link from the view back to the target captured in the
    // listener; the stored views are then dropped too.
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
