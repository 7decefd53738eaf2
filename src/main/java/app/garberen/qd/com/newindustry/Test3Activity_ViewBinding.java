/*
 * Looks up the activity's views by resource id, stores them in its fields, and routes debounced
 * clicks on the testcity layout to onViewClicked. unbind later clears those fields and the
 * listener, and can run only once per binding.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class Test3Activity_ViewBinding implements Unbinder {
  private Test3Activity target;

  private View testcityView;

  public Test3Activity_ViewBinding(Test3Activity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public Test3Activity_ViewBinding(final Test3Activity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.invis = Utils.findRequiredViewAsType(source, R.id.invis, "field 'invis'", LinearLayout.class);
    // The testcity view is kept here as well as in the target so that unbind can still remove its
    // listener after the target fields are cleared.
    View view = Utils.findRequiredView(source, R.id.testcity, "field 'testcity' and method 'onViewClicked'");
    target.testcity = Utils.castView(view, R.id.testcity, "field 'testcity'", LinearLayout.class);
    testcityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
  }

  @Override
  public void unbind() {
    Test3Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.lv = null;
    target.invis = null;
    target.testcity = null;
    target.cityname = null;

    testcityView.setOnClickListener(null);
    testcityView = null;
  }
}
