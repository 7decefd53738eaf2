/*
 * Binds the views of a ScardPer layout into that object's fields and sends clicks on ten of them
 * to its onViewClicked method. The constructor looks up each view by id in the given root, casts
 * it to the field's type and stores it on the target. For each clickable view it also keeps its
 * own reference, so the listener can be removed later. unbind() clears the target's fields and
 * detaches every listener; it must follow the constructor and run only once, since a second call
 * throws.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ezy.ui.view.BadgeButton;

import org.raphets.roundimageview.RoundImageView;

public class ScardPer_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled; unbind() sets it to null, which is how a repeat unbind()
   * call is detected.
   */
  private ScardPer target;

  /**
   * Each ClickView field holds the view a listener was attached to, kept only so unbind() can
   * remove that listener; all must be non-null when unbind() runs.
   */
  private View messageClickView;
  private View changeButtonClickView;
  private View order1ClickView;
  private View order2ClickView;
  private View order3ClickView;
  private View order4ClickView;
  private View other1ClickView;
  private View other2ClickView;
  private View other3ClickView;
  private View other4ClickView;

  /**
   * Views are bound in layout order; if a lookup throws, the constructor stops there, leaving
   * later fields unassigned and earlier listeners already attached.
   */
  public ScardPer_ViewBinding(final ScardPer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not a RoundImageView; the quoted text names the field in that message.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RoundImageView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", RoundImageView.class);
    // Clickable views are fetched untyped first, so the same View instance can be cast into the
    // field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageClickView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread has run its re-enable post, then forwards p0 so onViewClicked can tell the ten
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_button, "field 'changeButton' and method 'onViewClicked'");
    target.changeButton = Utils.castView(view, R.id.change_button, "field 'changeButton'", Button.class);
    changeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_1, "field 'order1' and method 'onViewClicked'");
    target.order1 = Utils.castView(view, R.id.order_1, "field 'order1'", LinearLayout.class);
    order1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_2, "field 'order2' and method 'onViewClicked'");
    target.order2 = Utils.castView(view, R.id.order_2, "field 'order2'", LinearLayout.class);
    order2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_3, "field 'order3' and method 'onViewClicked'");
    target.order3 = Utils.castView(view, R.id.order_3, "field 'order3'", LinearLayout.class);
    order3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Aftermarket is only found and typed, with no click handler, so it gets no ClickView field.
    target.Aftermarket = Utils.findRequiredViewAsType(source, R.id.Aftermarket, "field 'Aftermarket'", BadgeButton.class);
    view = Utils.findRequiredView(source, R.id.order_4, "field 'order4' and method 'onViewClicked'");
    target.order4 = Utils.castView(view, R.id.order_4, "field 'order4'", LinearLayout.class);
    order4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_1, "field 'other1' and method 'onViewClicked'");
    target.other1 = Utils.castView(view, R.id.other_1, "field 'other1'", LinearLayout.class);
    other1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_2, "field 'other2' and method 'onViewClicked'");
    target.other2 = Utils.castView(view, R.id.other_2, "field 'other2'", LinearLayout.class);
    other2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_3, "field 'other3' and method 'onViewClicked'");
    target.other3 = Utils.castView(view, R.id.other_3, "field 'other3'", LinearLayout.class);
    other3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_4, "field 'other4' and method 'onViewClicked'");
    target.other4 = Utils.castView(view, R.id.other_4, "field 'other4'", LinearLayout.class);
    other4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three badge buttons are display-only; no clicks are wired for them here.
    target.order1BadgeCount = Utils.findRequiredViewAsType(source, R.id.order1_BadgeCount, "field 'order1BadgeCount'", BadgeButton.class);
    target.order2BadgeCount = Utils.findRequiredViewAsType(source, R.id.order2_BadgeCount, "field 'order2BadgeCount'", BadgeButton.class);
    target.order3BadgeCount = Utils.findRequiredViewAsType(source, R.id.order3_BadgeCount, "field 'order3BadgeCount'", BadgeButton.class);
  }

  /**
   * Clears everything the constructor set, in two passes: the target's fields first, then the
   * listeners.
   */
  @Override
  public void unbind() {
    ScardPer target = this.target;
    // A null target means unbind() already ran; throwing here stops the method before it calls
    // setOnClickListener on ClickView fields that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, so a repeat call fails fast
    // at the check above.
    this.target = null;

    target.bg = null;
    target.bitmap = null;
    target.message = null;
    target.userName = null;
    target.identity = null;
    target.changeButton = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.Aftermarket = null;
    target.order4 = null;
    target.other1 = null;
    target.other2 = null;
    target.other3 = null;
    target.other4 = null;
    target.order1BadgeCount = null;
    target.order2BadgeCount = null;
    target.order3BadgeCount = null;

    // Setting the listener to null detaches the anonymous listener, which holds the target, from a
    // view that may outlive it.
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    changeButtonClickView.setOnClickListener(null);
    changeButtonClickView = null;
    order1ClickView.setOnClickListener(null);
    order1ClickView = null;
    order2ClickView.setOnClickListener(null);
    order2ClickView = null;
    order3ClickView.setOnClickListener(null);
    order3ClickView = null;
    order4ClickView.setOnClickListener(null);
    order4ClickView = null;
    other1ClickView.setOnClickListener(null);
    other1ClickView = null;
    other2ClickView.setOnClickListener(null);
    other2ClickView = null;
    other3ClickView.setOnClickListener(null);
    other3ClickView = null;
    other4ClickView.setOnClickListener(null);
    other4ClickView = null;
  }
}
