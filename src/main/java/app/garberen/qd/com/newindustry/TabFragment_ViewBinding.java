/*
 * Links TabFragment's annotated fields and its onViewClicked handler to views in the activity's
 * layout, and undoes those links in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor assigns each field and wraps homepage, tv_setting and
 * back in DebouncingOnClickListener instances that forward to onViewClicked. It keeps those three
 * views so unbind can remove their listeners.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  private View viewHomepage;

  private View viewTvSetting;

  private View viewBack;

  public TabFragment_ViewBinding(TabFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public TabFragment_ViewBinding(final TabFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description when an id is absent or has the
    // wrong type, so a layout missing one of these views fails here rather than later.
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.homepage, "field 'homepage' and method 'onViewClicked'");
    target.homepage = Utils.castView(view, R.id.homepage, "field 'homepage'", TextView.class);
    viewHomepage = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.homeImg, "field 'homeImg'", ImageView.class);
    target.setImg = Utils.findRequiredViewAsType(source, R.id.setImg, "field 'setImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcContainer = null;
    target.homepage = null;
    target.tvSetting = null;
    target.back = null;
    target.homeImg = null;
    target.setImg = null;

    // Removing the listeners from the stored views drops the click objects, which hold references
    // to the activity.
    viewHomepage.setOnClickListener(null);
    viewHomepage = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
