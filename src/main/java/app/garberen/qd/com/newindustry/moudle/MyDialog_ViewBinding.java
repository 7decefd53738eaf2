/*
 * Wires MyDialog's annotated view fields and its click handler to the inflated dialog layout, and
 * undoes that wiring. The constructor looks up each id in the source view and stores the view on
 * the target. For the four clickable ids it also keeps the view and routes its clicks to
 * target.onViewClicked. unbind clears the target's fields and those listeners, and it can succeed
 * only once.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private MyDialog target;

  /**
   * Kept only so that unbind can remove the click listener, which captures target.
   */
  private View case1ClickView;

  private View case2ClickView;

  private View case3ClickView;

  private View cancelClickView;

  public MyDialog_ViewBinding(final MyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks the id, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.case1, "field 'case1' and method 'onViewClicked'");
    target.case1 = Utils.castView(view, R.id.case1, "field 'case1'", ImageView.class);
    case1ClickView = view;
    // The debouncing listener drops a repeat click that arrives before it is re-enabled, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case2, "field 'case2' and method 'onViewClicked'");
    target.case2 = Utils.castView(view, R.id.case2, "field 'case2'", ImageView.class);
    case2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case3, "field 'case3' and method 'onViewClicked'");
    target.case3 = Utils.castView(view, R.id.case3, "field 'case3'", ImageView.class);
    case3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text and img take no clicks, so each is found and cast in one step and no extra view
    // reference is kept for it.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDialog target = this.target;
    // Clearing this.target first makes a second unbind fail here instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.case1 = null;
    target.case2 = null;
    target.case3 = null;
    target.cancel = null;
    target.text = null;
    target.img = null;

    // Removing each listener drops the target it captured, so these views no longer reference the
    // dialog.
    case1ClickView.setOnClickListener(null);
    case1ClickView = null;
    case2ClickView.setOnClickListener(null);
    case2ClickView = null;
    case3ClickView.setOnClickListener(null);
    case3ClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
