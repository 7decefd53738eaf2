/*
 * Connects Innovate's annotated fields and click handler to the inflated layout.
 * ButterKnife.bind(this) in Innovate finds this class by its name. The constructor looks up each
 * id in the source view, assigns the result into the activity's field, and gives the seven
 * clickable views a listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners. It must be called at most once per binding.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Innovate_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the already-unbound marker.
   */
  private Innovate target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity fields
   * are nulled.
   */
  private View backView; 
  private View seachView; 
  private View screenView; 
  private View innText1View; 
  private View innText2View; 
  private View innText3View; 
  private View innText4View; 

  public Innovate_ViewBinding(Innovate target) {
    // Defaults the search root to the window's decor view, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Innovate_ViewBinding(final Innovate target, View source) {
    this.target = target;

    View view;
    // Fails with an exception, worded from the description string, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeated taps that arrive before the current click has been
    // handled, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // aboutinfo and stv have no click handler, so they are found and cast in one step.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.stv = Utils.findRequiredViewAsType(source, R.id.stv, "field 'stv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", RelativeLayout.class);
    seachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inn_text_1, "field 'innText1' and method 'onViewClicked'");
    target.innText1 = Utils.castView(view, R.id.inn_text_1, "field 'innText1'", TextView.class);
    innText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inn_text_2, "field 'innText2' and method 'onViewClicked'");
    target.innText2 = Utils.castView(view, R.id.inn_text_2, "field 'innText2'", TextView.class);
    innText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inn_text_3, "field 'innText3' and method 'onViewClicked'");
    target.innText3 = Utils.castView(view, R.id.inn_text_3, "field 'innText3'", TextView.class);
    innText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inn_text_4, "field 'innText4' and method 'onViewClicked'");
    target.innText4 = Utils.castView(view, R.id.inn_text_4, "field 'innText4'", TextView.class);
    innText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining non-clickable views; every lookup is independent, so the order does not
    // matter.
    target.inn = Utils.findRequiredViewAsType(source, R.id.inn, "field 'inn'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Innovate target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the activity.
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.stv = null;
    target.seach = null;
    target.screen = null;
    target.innText1 = null;
    target.innText2 = null;
    target.innText3 = null;
    target.innText4 = null;
    target.inn = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    seachView.setOnClickListener(null);
    seachView = null;
    screenView.setOnClickListener(null);
    screenView = null;
    innText1View.setOnClickListener(null);
    innText1View = null;
    innText2View.setOnClickListener(null);
    innText2View = null;
    innText3View.setOnClickListener(null);
    innText3View = null;
    innText4View.setOnClickListener(null);
    innText4View = null;
  }
}
