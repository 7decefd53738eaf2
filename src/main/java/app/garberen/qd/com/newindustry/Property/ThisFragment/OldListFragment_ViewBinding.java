/*
 * Connects OldListFragment's annotated fields to the views in its layout and routes clicks on the
 * search, share, type and area views to onViewClicked. The constructor looks up each view by ID
 * and casts it, and fails if a view is missing or has the wrong type. The four clickable views are
 * kept so unbind can detach their listeners. unbind may run only once, because a second call
 * throws.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.TestMyList;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OldListFragment_ViewBinding implements Unbinder {
  private OldListFragment target;

  /**
   * The four clickable views are held only so unbind can remove their click listeners.
   */
  private View view2131297014;

  private View view2131296513;

  private View view2131296274;

  private View view2131297937;

  @UiThread
  public OldListFragment_ViewBinding(final OldListFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast into its field, and given a listener that filters rapid
    // repeat clicks before forwarding to onViewClicked, which switches on the view ID.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onViewClicked'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.TvType = Utils.findRequiredViewAsType(source, R.id.TvType, "field 'TvType'", TextView.class);
    target.ImgType = Utils.findRequiredViewAsType(source, R.id.ImgType, "field 'ImgType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Type, "field 'Type' and method 'onViewClicked'");
    target.Type = Utils.castView(view, R.id.Type, "field 'Type'", LinearLayout.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TvArea = Utils.findRequiredViewAsType(source, R.id.TvArea, "field 'TvArea'", TextView.class);
    target.ImgArea = Utils.findRequiredViewAsType(source, R.id.ImgArea, "field 'ImgArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Area, "field 'Area' and method 'onViewClicked'");
    target.Area = Utils.castView(view, R.id.Area, "field 'Area'", LinearLayout.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emp = Utils.findRequiredViewAsType(source, R.id.emp, "field 'emp'", ImageView.class);
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", TestMyList.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulling target first makes a repeat call throw. Every bound field is then cleared so the
   * fragment keeps no references into the destroyed view hierarchy, and finally the click
   * listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.share = null;
    target.TvType = null;
    target.ImgType = null;
    target.Type = null;
    target.TvArea = null;
    target.ImgArea = null;
    target.Area = null;
    target.emp = null;
    target.Listview = null;
    target.refreshLayout = null;

    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
  }
}
