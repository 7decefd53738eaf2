/*
 * Connects the activity's six views to its fields and click handler for ButterKnife. The
 * constructor finds each view by id under a root view, casts it into the matching activity field,
 * keeps its own reference to it, and attaches a debouncing listener that forwards clicks to
 * onViewClicked. unbind undoes both steps, and a second call to it fails.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class mainProjectType_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private mainProjectType target;

  /**
   * The click views are kept apart from the activity fields, so unbind can still detach the
   * listeners after it has nulled those fields.
   */
  private View backClickView;
  private View isTypeNO0ClickView;
  private View isTypeNO1ClickView;
  private View isTypeNO2ClickView;
  private View isTypeNO3ClickView;
  private View isTypeNO4ClickView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run for the ids
   * to be found.
   */
  public mainProjectType_ViewBinding(mainProjectType target) {
    this(target, target.getWindow().getDecorView());
  }

  public mainProjectType_ViewBinding(final mainProjectType target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message built from the description
    // string. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows follow the same steps as back, except that each one is cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.isTypeNO0, "field 'isTypeNO0' and method 'onViewClicked'");
    target.isTypeNO0 = Utils.castView(view, R.id.isTypeNO0, "field 'isTypeNO0'", LinearLayout.class);
    isTypeNO0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO1, "field 'isTypeNO1' and method 'onViewClicked'");
    target.isTypeNO1 = Utils.castView(view, R.id.isTypeNO1, "field 'isTypeNO1'", LinearLayout.class);
    isTypeNO1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO2, "field 'isTypeNO2' and method 'onViewClicked'");
    target.isTypeNO2 = Utils.castView(view, R.id.isTypeNO2, "field 'isTypeNO2'", LinearLayout.class);
    isTypeNO2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO3, "field 'isTypeNO3' and method 'onViewClicked'");
    target.isTypeNO3 = Utils.castView(view, R.id.isTypeNO3, "field 'isTypeNO3'", LinearLayout.class);
    isTypeNO3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO4, "field 'isTypeNO4' and method 'onViewClicked'");
    target.isTypeNO4 = Utils.castView(view, R.id.isTypeNO4, "field 'isTypeNO4'", LinearLayout.class);
    isTypeNO4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    mainProjectType target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call is caught by the check above.
    this.target = null;

    target.back = null;
    target.isTypeNO0 = null;
    target.isTypeNO1 = null;
    target.isTypeNO2 = null;
    target.isTypeNO3 = null;
    target.isTypeNO4 = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // so the views no longer keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    isTypeNO0ClickView.setOnClickListener(null);
    isTypeNO0ClickView = null;
    isTypeNO1ClickView.setOnClickListener(null);
    isTypeNO1ClickView = null;
    isTypeNO2ClickView.setOnClickListener(null);
    isTypeNO2ClickView = null;
    isTypeNO3ClickView.setOnClickListener(null);
    isTypeNO3ClickView = null;
    isTypeNO4ClickView.setOnClickListener(null);
    isTypeNO4ClickView = null;
  }
}
