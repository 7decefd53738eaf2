/*
 * Binds the views of a ScardP instance found under a source view, stores them in the target's
 * fields and routes clicks on fifteen of them to the target's onViewClicked method. The
 * constructor does all the lookups in one pass and fails on the first missing or wrongly typed
 * view. unbind reverses the work: it clears the target's fields, detaches every click listener and
 * drops its own references. Each clickable view is kept in a private field only so unbind can
 * reach it again, and unbind may run once per binding.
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

/**
 * Implements Unbinder so the owner can release all bindings with one unbind call; each instance is
 * tied to one target for its whole life.
 */
public class ScardP_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the marker that the bindings
   * were already cleared.
   */
  private ScardP target;

  /**
   * Each of these fifteen fields holds a view that got a click listener, so that unbind can detach
   * it. Views that are only looked up get no field here, because nothing on them needs detaching.
   */
  private View view7f0904db;

  private View view7f090219;

  private View view7f090555;

  private View view7f090556;

  private View view7f090557;

  private View view7f090558;

  private View view7f0904ec;

  private View view7f0904eb;

  private View view7f09015a;

  private View view7f0904f4;

  private View view7f0900c8;

  private View view7f0900c9;

  private View view7f090562;

  private View view7f090563;

  private View view7f090564;

  /**
   * Looks up every view by its resource id under source and casts it to the declared type, in the
   * order written. The description strings are used only in the exception message when a view is
   * absent or of another type. A layout that lacks any listed id therefore makes this constructor
   * throw instead of leaving a field null.
   */
  public ScardP_ViewBinding(final ScardP target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RoundImageView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", RoundImageView.class);
    // Reused for each clickable view: it is found untyped first, so that the same reference can be
    // cast into the target field, kept in a view field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view7f0904db = view;
    // Each listener is ButterKnife's debouncing wrapper, which drops a click that arrives in quick
    // succession after another. It forwards the clicked view itself, so onViewClicked must tell
    // the fifteen sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    // As with message, one view object ends up in three places: the target's field, the view field
    // read by unbind, and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.change_button, "field 'changeButton' and method 'onViewClicked'");
    target.changeButton = Utils.castView(view, R.id.change_button, "field 'changeButton'", Button.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_1, "field 'order1' and method 'onViewClicked'");
    target.order1 = Utils.castView(view, R.id.order_1, "field 'order1'", LinearLayout.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_2, "field 'order2' and method 'onViewClicked'");
    target.order2 = Utils.castView(view, R.id.order_2, "field 'order2'", LinearLayout.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_3, "field 'order3' and method 'onViewClicked'");
    target.order3 = Utils.castView(view, R.id.order_3, "field 'order3'", LinearLayout.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_4, "field 'order4' and method 'onViewClicked'");
    target.order4 = Utils.castView(view, R.id.order_4, "field 'order4'", LinearLayout.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three money views are display-only: they are looked up and typed but get no listener, so
    // they need no view field and unbind only nulls them.
    target.moneyA = Utils.findRequiredViewAsType(source, R.id.moneyA, "field 'moneyA'", TextView.class);
    target.moneyB = Utils.findRequiredViewAsType(source, R.id.moneyB, "field 'moneyB'", TextView.class);
    target.moneyC = Utils.findRequiredViewAsType(source, R.id.moneyC, "field 'moneyC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_record, "field 'moneyRecord' and method 'onViewClicked'");
    target.moneyRecord = Utils.castView(view, R.id.money_record, "field 'moneyRecord'", TextView.class);
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_extract, "field 'moneyExtract' and method 'onViewClicked'");
    target.moneyExtract = Utils.castView(view, R.id.money_extract, "field 'moneyExtract'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNew, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, R.id.addNew, "field 'addNew'", TextView.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view7f0904f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Scard_info1 and Scard_info2 are LinearLayouts bound as clickable containers, so a tap
    // anywhere inside them reaches onViewClicked unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.Scard_info1, "field 'ScardInfo1' and method 'onViewClicked'");
    target.ScardInfo1 = Utils.castView(view, R.id.Scard_info1, "field 'ScardInfo1'", LinearLayout.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Scard_info2, "field 'ScardInfo2' and method 'onViewClicked'");
    target.ScardInfo2 = Utils.castView(view, R.id.Scard_info2, "field 'ScardInfo2'", LinearLayout.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_1, "field 'other1' and method 'onViewClicked'");
    target.other1 = Utils.castView(view, R.id.other_1, "field 'other1'", LinearLayout.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_2, "field 'other2' and method 'onViewClicked'");
    target.other2 = Utils.castView(view, R.id.other_2, "field 'other2'", LinearLayout.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_3, "field 'other3' and method 'onViewClicked'");
    target.other3 = Utils.castView(view, R.id.other_3, "field 'other3'", LinearLayout.class);
    view7f090564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every lookup is display-only, with no listener and so no view field to keep.
    target.ScBitmap1 = Utils.findRequiredViewAsType(source, R.id.Sc_bitmap_1, "field 'ScBitmap1'", RoundImageView.class);
    target.ScTitle1 = Utils.findRequiredViewAsType(source, R.id.Sc_title_1, "field 'ScTitle1'", TextView.class);
    target.ScInfo1 = Utils.findRequiredViewAsType(source, R.id.Sc_info_1, "field 'ScInfo1'", TextView.class);
    target.ScBitmap2 = Utils.findRequiredViewAsType(source, R.id.Sc_bitmap_2, "field 'ScBitmap2'", RoundImageView.class);
    target.ScTitle2 = Utils.findRequiredViewAsType(source, R.id.Sc_title_2, "field 'ScTitle2'", TextView.class);
    target.ScInfo2 = Utils.findRequiredViewAsType(source, R.id.Sc_info_2, "field 'ScInfo2'", TextView.class);
    target.orderStatus1 = Utils.findRequiredViewAsType(source, R.id.order_status1, "field 'orderStatus1'", TextView.class);
    target.orderStatus2 = Utils.findRequiredViewAsType(source, R.id.order_status2, "field 'orderStatus2'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    // The four badge views are typed as BadgeButton; a view with one of these ids that is not that
    // class makes the cast throw.
    target.order1BadgeCount = Utils.findRequiredViewAsType(source, R.id.order1_BadgeCount, "field 'order1BadgeCount'", BadgeButton.class);
    target.order2BadgeCount = Utils.findRequiredViewAsType(source, R.id.order2_BadgeCount, "field 'order2BadgeCount'", BadgeButton.class);
    target.order3BadgeCount = Utils.findRequiredViewAsType(source, R.id.order3_BadgeCount, "field 'order3BadgeCount'", BadgeButton.class);
    target.order4BadgeCount = Utils.findRequiredViewAsType(source, R.id.order4_BadgeCount, "field 'order4BadgeCount'", BadgeButton.class);
  }

  /**
   * Must be called at most once. Afterwards neither the target's fields nor this binding's view
   * fields refer to any view.
   */
  @Override
  public void unbind() {
    ScardP target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so that a repeated call is still rejected by the check above
    // even if a later step throws.
    this.target = null;

    // Every field the constructor assigned is nulled. Target code that touches these views after
    // unbind sees null, so code that runs late must check for it.
    target.bg = null;
    target.bitmap = null;
    target.message = null;
    target.userName = null;
    target.identity = null;
    target.changeButton = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.order4 = null;
    target.moneyA = null;
    target.moneyB = null;
    target.moneyC = null;
    target.moneyRecord = null;
    target.moneyExtract = null;
    target.addNew = null;
    target.more = null;
    target.ScardInfo1 = null;
    target.ScardInfo2 = null;
    target.other1 = null;
    target.other2 = null;
    target.other3 = null;
    target.ScBitmap1 = null;
    target.ScTitle1 = null;
    target.ScInfo1 = null;
    target.ScBitmap2 = null;
    target.ScTitle2 = null;
    target.ScInfo2 = null;
    target.orderStatus1 = null;
    target.orderStatus2 = null;
    target.tip1 = null;
    target.tip2 = null;
    target.order1BadgeCount = null;
    target.order2BadgeCount = null;
    target.order3BadgeCount = null;
    target.order4BadgeCount = null;

    // Detaching each listener matters because every anonymous listener captures target; a view
    // that still held its listener would keep the target reachable after unbind. Each view field
    // is nulled right after its listener is removed.
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
  }
}
