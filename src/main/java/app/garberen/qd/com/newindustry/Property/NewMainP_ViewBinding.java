/*
 * Binds the views of a NewMainP to its fields and sends clicks on six of them to onViewClicked.
 * Each required view is looked up by id, and a missing or wrongly typed view throws, with the
 * quoted field description in the message. The clickable views are also kept here so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run only once; a
 * second call throws.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewMainP_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private NewMainP target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View shareView;
  private View edSearchView;
  private View mainP1View;
  private View mainP2View;
  private View mainP3View;
  private View mainPReleaseView;

  public NewMainP_ViewBinding(final NewMainP target, View source) {
    this.target = target;

    View view;
    target.Text = Utils.findRequiredViewAsType(source, R.id._text, "field 'Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling doClick, which
    // forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onViewClicked'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, recyclerView and refreshLayout are bound without any listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mainP_1, "field 'mainP1' and method 'onViewClicked'");
    target.mainP1 = Utils.castView(view, R.id.mainP_1, "field 'mainP1'", LinearLayout.class);
    mainP1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainP_2, "field 'mainP2' and method 'onViewClicked'");
    target.mainP2 = Utils.castView(view, R.id.mainP_2, "field 'mainP2'", LinearLayout.class);
    mainP2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainP_3, "field 'mainP3' and method 'onViewClicked'");
    target.mainP3 = Utils.castView(view, R.id.mainP_3, "field 'mainP3'", LinearLayout.class);
    mainP3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_p_release, "field 'mainPRelease' and method 'onViewClicked'");
    target.mainPRelease = Utils.castView(view, R.id.main_p_release, "field 'mainPRelease'", ImageView.class);
    mainPReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMainP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    target.Text = null;
    target.share = null;
    target.edSearch = null;
    target.banner = null;
    target.mainP1 = null;
    target.mainP2 = null;
    target.mainP3 = null;
    target.mainPRelease = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each click listener is removed before the view reference is dropped, so the views no longer
    // call back into the target.
    shareView.setOnClickListener(null);
    shareView = null;
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    mainP1View.setOnClickListener(null);
    mainP1View = null;
    mainP2View.setOnClickListener(null);
    mainP2View = null;
    mainP3View.setOnClickListener(null);
    mainP3View = null;
    mainPReleaseView.setOnClickListener(null);
    mainPReleaseView = null;
  }
}
