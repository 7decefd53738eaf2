/*
 * Binds the views of a FirstFragment layout to the fragment's fields and connects five of them
 * (seek_service, seek_product, ad1, ad2, seek_project) to the fragment's onViewClicked. The
 * constructor does every lookup against the given root view. unbind undoes this by nulling the
 * same fields and detaching the five listeners. Both methods share the target reference and the
 * five click-view fields, so unbind must run after construction and only once; a second call
 * throws.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.raphets.roundimageview.RoundImageView;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private FirstFragment target;

  /**
   * Each clickable view is also kept here, apart from the fragment's field, so unbind can remove
   * its listener after it has nulled the fragment's fields.
   */
  private View seekServiceClickView;
  private View seekProductClickView;
  private View ad1ClickView;
  private View ad2ClickView;
  private View seekProjectClickView;

  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the description string if the id
    // is absent from source or the view is not of the given class, so a layout change that drops
    // or retypes an id fails at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // Clickable views are first found untyped so the same View object can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.seek_service, "field 'seekService' and method 'onViewClicked'");
    target.seekService = Utils.castView(view, R.id.seek_service, "field 'seekService'", ImageView.class);
    seekServiceClickView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a double tap calls onViewClicked once. The listener captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_product, "field 'seekProduct' and method 'onViewClicked'");
    target.seekProduct = Utils.castView(view, R.id.seek_product, "field 'seekProduct'", ImageView.class);
    seekProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bitmap, title, tips and money views come in two sets suffixed 1 and 2, bound for display
    // only without listeners.
    target.bitmap1 = Utils.findRequiredViewAsType(source, R.id.bitmap1, "field 'bitmap1'", RoundImageView.class);
    target.Title1 = Utils.findRequiredViewAsType(source, R.id.Title1, "field 'Title1'", TextView.class);
    target.Tips1 = Utils.findRequiredViewAsType(source, R.id.Tips1, "field 'Tips1'", TextView.class);
    target.ListMoney1 = Utils.findRequiredViewAsType(source, R.id.ListMoney1, "field 'ListMoney1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad1, "field 'ad1' and method 'onViewClicked'");
    target.ad1 = Utils.castView(view, R.id.ad1, "field 'ad1'", LinearLayout.class);
    ad1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bitmap2 = Utils.findRequiredViewAsType(source, R.id.bitmap2, "field 'bitmap2'", RoundImageView.class);
    target.Title2 = Utils.findRequiredViewAsType(source, R.id.Title2, "field 'Title2'", TextView.class);
    target.Tips2 = Utils.findRequiredViewAsType(source, R.id.Tips2, "field 'Tips2'", TextView.class);
    target.ListMoney2 = Utils.findRequiredViewAsType(source, R.id.ListMoney2, "field 'ListMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad2, "field 'ad2' and method 'onViewClicked'");
    target.ad2 = Utils.castView(view, R.id.ad2, "field 'ad2'", LinearLayout.class);
    ad2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.seek_project, "field 'seekProject' and method 'onViewClicked'");
    target.seekProject = Utils.castView(view, R.id.seek_project, "field 'seekProject'", ImageView.class);
    seekProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dot_view, "field 'dotView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a second unbind
    // fail at the check instead of touching fields that are already cleared.
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.seekService = null;
    target.seekProduct = null;
    target.bitmap1 = null;
    target.Title1 = null;
    target.Tips1 = null;
    target.ListMoney1 = null;
    target.ad1 = null;
    target.bitmap2 = null;
    target.Title2 = null;
    target.Tips2 = null;
    target.ListMoney2 = null;
    target.ad2 = null;
    target.pager = null;
    target.seekProject = null;
    target.scroll = null;
    target.dotView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Setting the listener to null drops the anonymous listener's reference to the fragment, so
    // the view tree no longer holds it.
    seekServiceClickView.setOnClickListener(null);
    seekServiceClickView = null;
    seekProductClickView.setOnClickListener(null);
    seekProductClickView = null;
    ad1ClickView.setOnClickListener(null);
    ad1ClickView = null;
    ad2ClickView.setOnClickListener(null);
    ad2ClickView = null;
    seekProjectClickView.setOnClickListener(null);
    seekProjectClickView = null;
  }
}
