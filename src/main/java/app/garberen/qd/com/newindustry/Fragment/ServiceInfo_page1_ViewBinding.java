/*
 * Binds ServiceInfo_page1's list, refresh layout and three text views under the given root. Clicks
 * on all three text views go to the single onViewClicked(View) handler, which receives the clicked
 * view so it can tell them apart. unbind clears those fields and listeners, and it throws if
 * called a second time.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceInfo_page1_ViewBinding implements Unbinder {
  private ServiceInfo_page1 target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View serviceInfo1View;

  private View serviceInfo2View;

  private View serviceInfo3View;

  @UiThread
  public ServiceInfo_page1_ViewBinding(final ServiceInfo_page1 target, View source) {
    this.target = target;

    View view;
    // The field is named listview but is bound to the view with id listview1.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.service_info_1, "field 'serviceInfo1' and method 'onViewClicked'");
    target.serviceInfo1 = Utils.castView(view, R.id.service_info_1, "field 'serviceInfo1'", TextView.class);
    serviceInfo1View = view;
    // Each listener passes the clicked view to the shared handler; apart from that, the three
    // listeners are identical.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_info_2, "field 'serviceInfo2' and method 'onViewClicked'");
    target.serviceInfo2 = Utils.castView(view, R.id.service_info_2, "field 'serviceInfo2'", TextView.class);
    serviceInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_info_3, "field 'serviceInfo3' and method 'onViewClicked'");
    target.serviceInfo3 = Utils.castView(view, R.id.service_info_3, "field 'serviceInfo3'", TextView.class);
    serviceInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfo_page1 target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refreshLayout = null;
    target.serviceInfo1 = null;
    target.serviceInfo2 = null;
    target.serviceInfo3 = null;

    // Removing the listeners drops their references to the fragment.
    serviceInfo1View.setOnClickListener(null);
    serviceInfo1View = null;
    serviceInfo2View.setOnClickListener(null);
    serviceInfo2View = null;
    serviceInfo3View.setOnClickListener(null);
    serviceInfo3View = null;
  }
}
