/*
 * Binds the views of the NewRequirement screen into its fields and sends clicks on five of them to
 * its onViewClicked method. The constructor looks up each required view by id and casts it to the
 * field's type. The back and page1 to page4 views are also kept in private fields so their click
 * listeners can be removed later. unbind() must run at most once: it clears the screen's view
 * fields and those listeners, so the views no longer point back at the screen.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewRequirement_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings are already
   * cleared.
   */
  private NewRequirement target;

  /**
   * The back, page1 to page4 views are kept only so unbind() can detach their click listeners.
   */
  private View backView;

  private View page1View;

  private View page2View;

  private View page3View;

  private View page4View;

  public NewRequirement_ViewBinding(NewRequirement target) {
    // Binding against the window's decor view lets every id in the activity's whole layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewRequirement_ViewBinding(final NewRequirement target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from the layout, so a layout without
    // R.id.back breaks here rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives right after the first, so one tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share the target's single onViewClicked, which must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page1, "field 'page1' and method 'onViewClicked'");
    target.page1 = Utils.castView(view, R.id.page1, "field 'page1'", TextView.class);
    page1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page2, "field 'page2' and method 'onViewClicked'");
    target.page2 = Utils.castView(view, R.id.page2, "field 'page2'", TextView.class);
    page2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page3, "field 'page3' and method 'onViewClicked'");
    target.page3 = Utils.castView(view, R.id.page3, "field 'page3'", TextView.class);
    page3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page4, "field 'page4' and method 'onViewClicked'");
    target.page4 = Utils.castView(view, R.id.page4, "field 'page4'", TextView.class);
    page4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views get fields but no listeners, so unbind() only nulls them.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.page1Img = Utils.findRequiredViewAsType(source, R.id.page1Img, "field 'page1Img'", ImageView.class);
    target.page2Img = Utils.findRequiredViewAsType(source, R.id.page2Img, "field 'page2Img'", ImageView.class);
    target.page3Img = Utils.findRequiredViewAsType(source, R.id.page3Img, "field 'page3Img'", ImageView.class);
    target.page4Img = Utils.findRequiredViewAsType(source, R.id.page4Img, "field 'page4Img'", ImageView.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewRequirement target = this.target;
    // A second unbind() fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.page1 = null;
    target.page2 = null;
    target.page3 = null;
    target.page4 = null;
    target.include = null;
    target.page1Img = null;
    target.page2Img = null;
    target.page3Img = null;
    target.page4Img = null;
    target.mcContainer = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the target.
    backView.setOnClickListener(null);
    backView = null;
    page1View.setOnClickListener(null);
    page1View = null;
    page2View.setOnClickListener(null);
    page2View = null;
    page3View.setOnClickListener(null);
    page3View = null;
    page4View.setOnClickListener(null);
    page4View = null;
  }
}
