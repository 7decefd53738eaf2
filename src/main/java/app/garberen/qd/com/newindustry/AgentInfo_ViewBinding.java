/*
 * Wires AgentInfo's layout views into its fields and attaches click handlers to the back button
 * and six project layouts. Each handler forwards to target.onViewClicked with the clicked view.
 * The constructor looks up every view, and unbind later undoes the work by clearing the fields and
 * removing the listeners. unbind can run only once.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.raphets.roundimageview.RoundImageView;

public class AgentInfo_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private AgentInfo target;

  /**
   * Each view that got a click listener is kept here so unbind can remove the listener even after
   * the matching target field has been set to null.
   */
  private View backView;
  private View projectLinearlayout1View;
  private View projectLinearlayout6View;
  private View projectLinearlayout3View;
  private View projectLinearlayout4View;
  private View projectLinearlayout2View;
  private View projectLinearlayout5View;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set;
   * otherwise findRequiredView cannot find the ids and fails.
   */
  public AgentInfo_ViewBinding(AgentInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentInfo_ViewBinding(final AgentInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, using the description string in its error
    // message. castView then checks that the view is an ImageView before it is stored in
    // target.back.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick runs. All
    // seven handlers call the same onViewClicked, so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and are not kept in
    // a local field, because unbind has no listener to remove from them.
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", RoundImageView.class);
    target.ServicerTitle = Utils.findRequiredViewAsType(source, R.id.ServicerTitle, "field 'ServicerTitle'", TextView.class);
    target.ServicerTime = Utils.findRequiredViewAsType(source, R.id.ServicerTime, "field 'ServicerTime'", TextView.class);
    target.pushCount = Utils.findRequiredViewAsType(source, R.id.push_count, "field 'pushCount'", TextView.class);
    // The same find, cast, store and listen pattern repeats for each project layout, in the order
    // the fields are declared.
    view = Utils.findRequiredView(source, R.id.project_Linearlayout1, "field 'projectLinearlayout1' and method 'onViewClicked'");
    target.projectLinearlayout1 = Utils.castView(view, R.id.project_Linearlayout1, "field 'projectLinearlayout1'", LinearLayout.class);
    projectLinearlayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout6, "field 'projectLinearlayout6' and method 'onViewClicked'");
    target.projectLinearlayout6 = Utils.castView(view, R.id.project_Linearlayout6, "field 'projectLinearlayout6'", LinearLayout.class);
    projectLinearlayout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout3, "field 'projectLinearlayout3' and method 'onViewClicked'");
    target.projectLinearlayout3 = Utils.castView(view, R.id.project_Linearlayout3, "field 'projectLinearlayout3'", LinearLayout.class);
    projectLinearlayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseLinearlayout1 = Utils.findRequiredViewAsType(source, R.id.releaseLinearlayout1, "field 'releaseLinearlayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_Linearlayout4, "field 'projectLinearlayout4' and method 'onViewClicked'");
    target.projectLinearlayout4 = Utils.castView(view, R.id.project_Linearlayout4, "field 'projectLinearlayout4'", LinearLayout.class);
    projectLinearlayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout2, "field 'projectLinearlayout2' and method 'onViewClicked'");
    target.projectLinearlayout2 = Utils.castView(view, R.id.project_Linearlayout2, "field 'projectLinearlayout2'", LinearLayout.class);
    projectLinearlayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_Linearlayout5, "field 'projectLinearlayout5' and method 'onViewClicked'");
    target.projectLinearlayout5 = Utils.castView(view, R.id.project_Linearlayout5, "field 'projectLinearlayout5'", LinearLayout.class);
    projectLinearlayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseLinearlayout2 = Utils.findRequiredViewAsType(source, R.id.releaseLinearlayout2, "field 'releaseLinearlayout2'", LinearLayout.class);
    target.inGone = Utils.findRequiredViewAsType(source, R.id.inGone, "field 'inGone'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before doing any other work, so a repeated
    // call hits the null check and throws instead of clearing fields twice.
    AgentInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so none of them outlive the unbinding.
    target.back = null;
    target.bitmap = null;
    target.ServicerTitle = null;
    target.ServicerTime = null;
    target.pushCount = null;
    target.projectLinearlayout1 = null;
    target.projectLinearlayout6 = null;
    target.projectLinearlayout3 = null;
    target.releaseLinearlayout1 = null;
    target.projectLinearlayout4 = null;
    target.projectLinearlayout2 = null;
    target.projectLinearlayout5 = null;
    target.releaseLinearlayout2 = null;
    target.inGone = null;
    target.listview = null;
    target.refreshLayout = null;

    // Removing each listener also releases the anonymous listener, which holds a reference to the
    // target activity.
    backView.setOnClickListener(null);
    backView = null;
    projectLinearlayout1View.setOnClickListener(null);
    projectLinearlayout1View = null;
    projectLinearlayout6View.setOnClickListener(null);
    projectLinearlayout6View = null;
    projectLinearlayout3View.setOnClickListener(null);
    projectLinearlayout3View = null;
    projectLinearlayout4View.setOnClickListener(null);
    projectLinearlayout4View = null;
    projectLinearlayout2View.setOnClickListener(null);
    projectLinearlayout2View = null;
    projectLinearlayout5View.setOnClickListener(null);
    projectLinearlayout5View = null;
  }
}
