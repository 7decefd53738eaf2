/*
 * Binds the views of a MerchantsManageDetail screen from a source view tree onto the target's
 * fields, casting each to its field type. Four of them (back, share, delete, edit) also get a
 * debounced click listener that forwards the clicked view to target.onViewClicked. These four are
 * kept here so that unbind can detach those listeners. unbind clears the target's fields and the
 * listeners, and a second call throws.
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

public class MerchantsManageDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private MerchantsManageDetail target;

  private View view7f09019d;

  private View view7f090691;

  private View view7f0902a2;

  private View view7f0902f9;

  public MerchantsManageDetail_ViewBinding(MerchantsManageDetail target) {
    // Uses the activity's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another class, makes its lookup throw
   * IllegalStateException with the quoted field description; fields assigned before that point
   * stay set.
   */
  public MerchantsManageDetail_ViewBinding(final MerchantsManageDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09019d = view;
    // All four listeners call the same target method with the clicked view, so onViewClicked has
    // to branch on the view's id.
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
    // These fields are only read by the target, so they are found and cast in one call without a
    // copy here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", TextView.class);
    target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
    target.details2 = Utils.findRequiredViewAsType(source, R.id.details2, "field 'details2'", TextView.class);
    target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'llGroup2'", LinearLayout.class);
    target.details3 = Utils.findRequiredViewAsType(source, R.id.details3, "field 'details3'", TextView.class);
    target.llGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_group3, "field 'llGroup3'", LinearLayout.class);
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
    target.Ispass = Utils.findRequiredViewAsType(source, R.id.Ispass, "field 'Ispass'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsManageDetail target = this.target;
    // Throws on a second call instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the target so the activity no longer references views after
    // unbind.
    target.back = null;
    target.share = null;
    target.banner = null;
    target.title = null;
    target.Tips = null;
    target.areaText = null;
    target.details1 = null;
    target.llGroup1 = null;
    target.details2 = null;
    target.llGroup2 = null;
    target.details3 = null;
    target.llGroup3 = null;
    target.delete = null;
    target.edit = null;
    target.row = null;
    target.Ispass = null;

    // Detaching the listeners matters because each one captures target; without it a view that
    // outlives unbind would keep the activity reachable.
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
