/*
 * Binds ProJectDetailActivity_new's fields to views in its layout and routes clicks on four of
 * them to one onViewClicked(View) handler. The constructor looks up each required view by id under
 * the given root, casts it to the field's type, and for clickable views keeps a reference and
 * attaches a DebouncingOnClickListener. unbind() reverses this by clearing the fields and
 * detaching the listeners, and it can run only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ProJectDetailActivity_new_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ProJectDetailActivity_new target;

  /**
   * Kept only so unbind can detach the click listener; the same applies to the three fields below.
   */
  private View backView;

  private View shareView;

  private View deleteView;

  private View editView;

  @UiThread
  public ProJectDetailActivity_new_ViewBinding(ProJectDetailActivity_new target) {
    // Defaults the search root to the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProJectDetailActivity_new_ViewBinding(final ProJectDetailActivity_new target,
      View source) {
    this.target = target;

    View view;
    // The description text is used in the exception Butter Knife throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All four clickable views share onViewClicked, which receives the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Ispass = Utils.findRequiredViewAsType(source, R.id.Ispass, "field 'Ispass'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.ListCount = Utils.findRequiredViewAsType(source, R.id.ListCount, "field 'ListCount'", TextView.class);
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", CustomViewPager.class);
    target.rongzi = Utils.findRequiredViewAsType(source, R.id.rongzi, "field 'rongzi'", TextView.class);
    target.luodi = Utils.findRequiredViewAsType(source, R.id.luodi, "field 'luodi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view id is edit_ while the field it fills is edit.
    view = Utils.findRequiredView(source, R.id.edit_, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit_, "field 'edit'", LinearLayout.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProJectDetailActivity_new target = this.target;
    // A second call throws instead of failing on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.back = null;
    target.share = null;
    target.banner = null;
    target.title = null;
    target.Ispass = null;
    target.Tips = null;
    target.areaText = null;
    target.ListCount = null;
    target.tabCollect = null;
    target.mcContainer = null;
    target.rongzi = null;
    target.luodi = null;
    target.delete = null;
    target.edit = null;
    target.myrow = null;

    // Listeners are removed because each anonymous listener holds the target activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
