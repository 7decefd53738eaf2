/*
 * Connects NewBaseShowPickTypeService1's annotated fields and its single click handler to the
 * activity's layout, and undoes that wiring. The one-argument constructor uses the window's decor
 * view as the search root and passes it to the two-argument constructor. That constructor handles
 * each of the thirteen ids in turn: it finds the view, casts it into the activity's field,
 * remembers it, and installs a debouncing listener that calls onViewClicked. unbind clears the
 * activity's fields and then each stored listener, and it can succeed only once.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewBaseShowPickTypeService1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null at the start of unbind, so a null value means the
   * bindings were already cleared.
   */
  private NewBaseShowPickTypeService1 target;

  /**
   * Each of these ClickView fields holds the same view as the matching activity field. It is kept
   * here so that unbind can still reach the view after the activity's fields are cleared.
   */
  private View backClickView;

  private View isTypeNO30ClickView;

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

  public NewBaseShowPickTypeService1_ViewBinding(NewBaseShowPickTypeService1 target) {
    // The decor view covers the whole window, so this constructor finds the ids only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewBaseShowPickTypeService1_ViewBinding(final NewBaseShowPickTypeService1 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not an ImageView. A mismatched layout therefore fails
    // at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Every listener calls the same onViewClicked with the clicked view, which switches on its id.
    // The debouncing base class ignores a second click that arrives before it is re-enabled, so a
    // quick double tap runs setResult and finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The option rows are cast to LinearLayout. Each block from here on repeats the back button's
    // steps for one id.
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
    // isTypeNO30 is bound last here although @OnClick lists it second. The binding order does not
    // change which branch of the handler runs, because the handler switches on the view id.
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
    // The local copy lets the rest of unbind use the activity even though this.target is cleared
    // at once, and the check makes a second call throw.
    NewBaseShowPickTypeService1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null rather than a view from
    // the old layout.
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

    // Each anonymous listener captures target, so removing it stops these views from referencing
    // the activity. The stored view is then dropped as well.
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
    isTypeNO30ClickView.setOnClickListener(null);
    isTypeNO30ClickView = null;
  }
}
