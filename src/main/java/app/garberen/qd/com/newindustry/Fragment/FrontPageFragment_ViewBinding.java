/*
 * Connects FrontPageFragment's annotated fields to views under a given root and forwards clicks on
 * ten of them to the fragment's onViewClicked. The constructor looks up twelve views: the ten
 * clickable ones (project_release, the six project rows and the three release icons) get a
 * listener, while releaseLinearlayout1 and releaseLinearlayout2 are only stored. unbind reverses
 * this by nulling all twelve fields and removing the ten listeners, and may be called only once
 * per binding.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FrontPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its already-unbound check.
   */
  private FrontPageFragment target;

  /**
   * One field per view that has a listener, kept so unbind can detach each listener after it has
   * nulled the fragment's fields.
   */
  private View projectReleaseClickView;
  private View projectLinearlayout1ClickView;
  private View projectLinearlayout2ClickView;
  private View projectLinearlayout3ClickView;
  private View projectLinearlayout4ClickView;
  private View projectLinearlayout5ClickView;
  private View projectLinearlayout6ClickView;
  private View governmentReleaseClickView;
  private View financingReleaseClickView;
  private View technologyReleaseClickView;

  public FrontPageFragment_ViewBinding(final FrontPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from source, and castView throws if the view is not an ImageView. A layout mismatch
    // therefore shows up when the fragment's view is created.
    view = Utils.findRequiredView(source, R.id.project_release, "field 'projectRelease' and method 'onViewClicked'");
    target.projectRelease = Utils.castView(view, R.id.project_release, "field 'projectRelease'", ImageView.class);
    projectReleaseClickView = view;
    // Each listener forwards the clicked view itself, so onViewClicked can switch on its id. The
    // debouncing base class drops a second click that arrives before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each project row is bound the same way. A new clickable row needs a field, a block here and
    // a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.project_Linearlayout1, "field 'projectLinearlayout1' and method 'onViewClicked'");
    target.projectLinearlayout1 = Utils.castView(view, R.id.project_Linearlayout1, "field 'projectLinearlayout1'", LinearLayout.class);
    projectLinearlayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout2, "field 'projectLinearlayout2' and method 'onViewClicked'");
    target.projectLinearlayout2 = Utils.castView(view, R.id.project_Linearlayout2, "field 'projectLinearlayout2'", LinearLayout.class);
    projectLinearlayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout3, "field 'projectLinearlayout3' and method 'onViewClicked'");
    target.projectLinearlayout3 = Utils.castView(view, R.id.project_Linearlayout3, "field 'projectLinearlayout3'", LinearLayout.class);
    projectLinearlayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release rows get no listener because the fragment only shows or hides them, so they are
    // bound by type alone.
    target.releaseLinearlayout1 = Utils.findRequiredViewAsType(source, R.id.releaseLinearlayout1, "field 'releaseLinearlayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_Linearlayout4, "field 'projectLinearlayout4' and method 'onViewClicked'");
    target.projectLinearlayout4 = Utils.castView(view, R.id.project_Linearlayout4, "field 'projectLinearlayout4'", LinearLayout.class);
    projectLinearlayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout5, "field 'projectLinearlayout5' and method 'onViewClicked'");
    target.projectLinearlayout5 = Utils.castView(view, R.id.project_Linearlayout5, "field 'projectLinearlayout5'", LinearLayout.class);
    projectLinearlayout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout6, "field 'projectLinearlayout6' and method 'onViewClicked'");
    target.projectLinearlayout6 = Utils.castView(view, R.id.project_Linearlayout6, "field 'projectLinearlayout6'", LinearLayout.class);
    projectLinearlayout6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseLinearlayout2 = Utils.findRequiredViewAsType(source, R.id.releaseLinearlayout2, "field 'releaseLinearlayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.government_release, "field 'governmentRelease' and method 'onViewClicked'");
    target.governmentRelease = Utils.castView(view, R.id.government_release, "field 'governmentRelease'", ImageView.class);
    governmentReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financing_release, "field 'financingRelease' and method 'onViewClicked'");
    target.financingRelease = Utils.castView(view, R.id.financing_release, "field 'financingRelease'", ImageView.class);
    financingReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_release, "field 'technologyRelease' and method 'onViewClicked'");
    target.technologyRelease = Utils.castView(view, R.id.technology_release, "field 'technologyRelease'", ImageView.class);
    technologyReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrontPageFragment target = this.target;
    // A second unbind finds target null and throws here instead of dereferencing the click views,
    // which the first call has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views of the destroyed layout
    // until the next bind fills them again.
    target.projectRelease = null;
    target.projectLinearlayout1 = null;
    target.projectLinearlayout2 = null;
    target.projectLinearlayout3 = null;
    target.releaseLinearlayout1 = null;
    target.projectLinearlayout4 = null;
    target.projectLinearlayout5 = null;
    target.projectLinearlayout6 = null;
    target.releaseLinearlayout2 = null;
    target.governmentRelease = null;
    target.financingRelease = null;
    target.technologyRelease = null;

    // Removing each listener drops the anonymous class's captured fragment reference from the view
    // tree.
    projectReleaseClickView.setOnClickListener(null);
    projectReleaseClickView = null;
    projectLinearlayout1ClickView.setOnClickListener(null);
    projectLinearlayout1ClickView = null;
    projectLinearlayout2ClickView.setOnClickListener(null);
    projectLinearlayout2ClickView = null;
    projectLinearlayout3ClickView.setOnClickListener(null);
    projectLinearlayout3ClickView = null;
    projectLinearlayout4ClickView.setOnClickListener(null);
    projectLinearlayout4ClickView = null;
    projectLinearlayout5ClickView.setOnClickListener(null);
    projectLinearlayout5ClickView = null;
    projectLinearlayout6ClickView.setOnClickListener(null);
    projectLinearlayout6ClickView = null;
    governmentReleaseClickView.setOnClickListener(null);
    governmentReleaseClickView = null;
    financingReleaseClickView.setOnClickListener(null);
    financingReleaseClickView = null;
    technologyReleaseClickView.setOnClickListener(null);
    technologyReleaseClickView = null;
  }
}
