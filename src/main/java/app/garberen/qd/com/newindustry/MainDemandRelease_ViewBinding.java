/*
 * Links MainDemandRelease to its layout. For each of ten ids, it finds the view in the source
 * view, casts it into the matching activity field, keeps it in a private field, and installs a
 * listener that passes clicks to onViewClicked. unbind undoes this by clearing the activity's view
 * fields and removing each listener, and it can run only once.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainDemandRelease_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private MainDemandRelease target;

  /**
   * Each held view is kept only so that unbind can remove its click listener.
   */
  private View view7f09019d;

  private View view7f09023f;

  private View view7f09040a;

  private View view7f090406;

  private View view7f090409;

  private View view7f090404;

  private View view7f090239;

  private View view7f090405;

  private View view7f0901e7;

  private View view7f090808;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
   */
  public MainDemandRelease_ViewBinding(MainDemandRelease target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainDemandRelease_ViewBinding(final MainDemandRelease target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the id is missing from
    // the layout. castView does the same when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09019d = view;
    // The library's debouncing listener drops clicks that arrive before a previous bound click has
    // been handled. This is separate from the five-second submit window in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_Type_text, "field 'chooseTypeText' and method 'onViewClicked'");
    target.chooseTypeText = Utils.castView(view, R.id.choose_Type_text, "field 'chooseTypeText'", TextView.class);
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs are bound for clicks too, so taps on them reach onViewClicked even though it
    // has no case for them.
    view = Utils.findRequiredView(source, R.id.input_Title, "field 'inputTitle' and method 'onViewClicked'");
    target.inputTitle = Utils.castView(view, R.id.input_Title, "field 'inputTitle'", EditText.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_Name, "field 'inputName' and method 'onViewClicked'");
    target.inputName = Utils.castView(view, R.id.input_Name, "field 'inputName'", EditText.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_Phone, "field 'inputPhone' and method 'onViewClicked'");
    target.inputPhone = Utils.castView(view, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_Budget, "field 'inputBudget' and method 'onViewClicked'");
    target.inputBudget = Utils.castView(view, R.id.input_Budget, "field 'inputBudget'", EditText.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
    target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_Content, "field 'inputContent' and method 'onViewClicked'");
    target.inputContent = Utils.castView(view, R.id.input_Content, "field 'inputContent'", EditText.class);
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this button reach onViewClicked's submit case and its five-second gate.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view7f090808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainDemandRelease target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.chooseTypeText = null;
    target.inputTitle = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputBudget = null;
    target.chooseAreaText = null;
    target.inputContent = null;
    target.button = null;
    target.xieyi = null;

    // Removing the listeners drops each view's reference back to the activity through its
    // listener.
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
  }
}
