/*
 * Connects BaseSearch's annotated fields and click handlers to its layout. The constructor looks
 * up each required view by id and casts it into the matching field. It also attaches debounced
 * click listeners that call the onViewClicked overloads. unbind clears the fields and listeners
 * again, and a second call fails.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSearch_ViewBinding implements Unbinder {
  private BaseSearch target;

  /**
   * Views holding click listeners are kept here so unbind can detach those listeners.
   */
  private View view2131297827;

  private View view2131296933;

  private View view2131297231;

  public BaseSearch_ViewBinding(BaseSearch target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearch_ViewBinding(final BaseSearch target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception that names the field.
    view = Utils.findRequiredView(source, R.id.return_top, "field 'returnTop' and method 'onViewClicked'");
    target.returnTop = Utils.castView(view, R.id.return_top, "field 'returnTop'", RelativeLayout.class);
    view2131297827 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. The return view calls the
    // no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_content, "field 'deleteContent' and method 'onViewClicked'");
    target.deleteContent = Utils.castView(view, R.id.delete_content, "field 'deleteContent'", ImageView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'listview'", TestMyList.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseSearch target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnTop = null;
    target.edSearch = null;
    target.deleteContent = null;
    target.imageView = null;
    target.listview = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from keeping references to the activity through
    // these callbacks.
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
