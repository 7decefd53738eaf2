/*
 * Connects NewBaseshowPickType's view fields to its layout and sends taps on those views to its
 * onViewClicked. For each id, the constructor looks up the required view, casts it into the
 * matching field, keeps it in a ClickView field and installs a DebouncingOnClickListener. unbind
 * later clears those fields and listeners. The one-argument constructor searches the activity
 * window's decor view, so it must run after setContentView. unbind works once, and a second call
 * throws.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewBaseshowPickType_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how unbind detects that it has already run.
   */
  private NewBaseshowPickType target;

  /**
   * Each ClickView field keeps the view that received a listener, so unbind can still detach it
   * after the activity's own field has been cleared.
   */
  private View backClickView;
  private View isTypeNO0ClickView;
  private View isTypeNO1ClickView;
  private View isTypeNO2ClickView;
  private View isTypeNO10ClickView;
  private View isTypeNO11ClickView;
  private View isTypeNO12ClickView;
  private View isTypeNO13ClickView;
  private View isTypeNO20ClickView;
  private View isTypeNO21ClickView;
  private View isTypeNO22ClickView;
  private View isTypeNO23ClickView;
  private View isTypeNO30ClickView;

  public NewBaseshowPickType_ViewBinding(NewBaseshowPickType target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If the source tree lacks any of the thirteen ids, findRequiredView throws, and the exception
   * message names the field and the method.
   */
  public NewBaseshowPickType_ViewBinding(final NewBaseshowPickType target, View source) {
    this.target = target;

    View view;
    // This description text is used only in the error thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // accepted one. A quick double tap therefore reaches onViewClicked only once and cannot call
    // setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked chooses its case by p0's id.
        target.onViewClicked(p0);
      }
    });
    // The same four steps repeat for each row. Adding a row to the activity needs a block here, a
    // ClickView field above, and two clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.isTypeNO0, "field 'isTypeNO0' and method 'onViewClicked'");
    target.isTypeNO0 = Utils.castView(view, R.id.isTypeNO0, "field 'isTypeNO0'", LinearLayout.class);
    isTypeNO0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO1, "field 'isTypeNO1' and method 'onViewClicked'");
    target.isTypeNO1 = Utils.castView(view, R.id.isTypeNO1, "field 'isTypeNO1'", LinearLayout.class);
    isTypeNO1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO2, "field 'isTypeNO2' and method 'onViewClicked'");
    target.isTypeNO2 = Utils.castView(view, R.id.isTypeNO2, "field 'isTypeNO2'", LinearLayout.class);
    isTypeNO2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO10, "field 'isTypeNO10' and method 'onViewClicked'");
    target.isTypeNO10 = Utils.castView(view, R.id.isTypeNO10, "field 'isTypeNO10'", LinearLayout.class);
    isTypeNO10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO11, "field 'isTypeNO11' and method 'onViewClicked'");
    target.isTypeNO11 = Utils.castView(view, R.id.isTypeNO11, "field 'isTypeNO11'", LinearLayout.class);
    isTypeNO11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO12, "field 'isTypeNO12' and method 'onViewClicked'");
    target.isTypeNO12 = Utils.castView(view, R.id.isTypeNO12, "field 'isTypeNO12'", LinearLayout.class);
    isTypeNO12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO13, "field 'isTypeNO13' and method 'onViewClicked'");
    target.isTypeNO13 = Utils.castView(view, R.id.isTypeNO13, "field 'isTypeNO13'", LinearLayout.class);
    isTypeNO13ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO20, "field 'isTypeNO20' and method 'onViewClicked'");
    target.isTypeNO20 = Utils.castView(view, R.id.isTypeNO20, "field 'isTypeNO20'", LinearLayout.class);
    isTypeNO20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO21, "field 'isTypeNO21' and method 'onViewClicked'");
    target.isTypeNO21 = Utils.castView(view, R.id.isTypeNO21, "field 'isTypeNO21'", LinearLayout.class);
    isTypeNO21ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO22, "field 'isTypeNO22' and method 'onViewClicked'");
    target.isTypeNO22 = Utils.castView(view, R.id.isTypeNO22, "field 'isTypeNO22'", LinearLayout.class);
    isTypeNO22ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isTypeNO23, "field 'isTypeNO23' and method 'onViewClicked'");
    target.isTypeNO23 = Utils.castView(view, R.id.isTypeNO23, "field 'isTypeNO23'", LinearLayout.class);
    isTypeNO23ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the thirteen bindings. Its click view is released at the end of unbind.
    view = Utils.findRequiredView(source, R.id.isTypeNO30, "field 'isTypeNO30' and method 'onViewClicked'");
    target.isTypeNO30 = Utils.castView(view, R.id.isTypeNO30, "field 'isTypeNO30'", LinearLayout.class);
    isTypeNO30ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBaseshowPickType target = this.target;
    // target is cleared on the next line, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree once the binding is no
    // longer needed.
    target.back = null;
    target.isTypeNO0 = null;
    target.isTypeNO1 = null;
    target.isTypeNO2 = null;
    target.isTypeNO10 = null;
    target.isTypeNO11 = null;
    target.isTypeNO12 = null;
    target.isTypeNO13 = null;
    target.isTypeNO20 = null;
    target.isTypeNO21 = null;
    target.isTypeNO22 = null;
    target.isTypeNO23 = null;
    target.isTypeNO30 = null;

    // Listeners are removed through the stored ClickView references because the activity's fields
    // were cleared just above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    isTypeNO0ClickView.setOnClickListener(null);
    isTypeNO0ClickView = null;
    isTypeNO1ClickView.setOnClickListener(null);
    isTypeNO1ClickView = null;
    isTypeNO2ClickView.setOnClickListener(null);
    isTypeNO2ClickView = null;
    isTypeNO10ClickView.setOnClickListener(null);
    isTypeNO10ClickView = null;
    isTypeNO11ClickView.setOnClickListener(null);
    isTypeNO11ClickView = null;
    isTypeNO12ClickView.setOnClickListener(null);
    isTypeNO12ClickView = null;
    isTypeNO13ClickView.setOnClickListener(null);
    isTypeNO13ClickView = null;
    isTypeNO20ClickView.setOnClickListener(null);
    isTypeNO20ClickView = null;
    isTypeNO21ClickView.setOnClickListener(null);
    isTypeNO21ClickView = null;
    isTypeNO22ClickView.setOnClickListener(null);
    isTypeNO22ClickView = null;
    isTypeNO23ClickView.setOnClickListener(null);
    isTypeNO23ClickView = null;
    // The ClickView fields are not null-checked, so unbind relies on the constructor having
    // finished every binding.
    isTypeNO30ClickView.setOnClickListener(null);
    isTypeNO30ClickView = null;
  }
}
