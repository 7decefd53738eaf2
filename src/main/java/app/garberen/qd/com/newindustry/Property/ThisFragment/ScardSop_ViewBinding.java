/*
 * Connects ScardSop's @BindView fields and its onViewClicked handler to the inflated layout, and
 * takes them apart again. The constructor looks up each view id in source, casts the view to the
 * field's type and assigns it on the target. The ten clickable rows are also kept in private
 * fields and given a listener that forwards to target.onViewClicked. unbind runs once after the
 * constructor: it nulls the target's view fields, detaches each stored listener and drops the
 * references.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScardSop_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind uses it as the flag that the binding is
   * still live.
   */
  private ScardSop target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. The fields are
   * private, and the target's own fields are cleared as well.
   */
  private View view7f09058e;

  private View view7f0902d0;

  private View view7f0907b1;

  private View view7f090331;

  private View view7f09032d;

  private View view7f0906b7;

  private View view7f090562;

  private View view7f090563;

  private View view7f090564;

  private View view7f090565;

  public ScardSop_ViewBinding(final ScardSop target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted description
    // names the field in the message.
    target.SCard = Utils.findRequiredViewAsType(source, R.id.S_card, "field 'SCard'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // A clickable view is found first and then cast, so the same view can be stored for listener
    // removal. Its description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", LinearLayout.class);
    view7f09058e = view;
    // ButterKnife's debouncing listener lets one click through and ignores others that follow at
    // once. It passes the clicked view to onViewClicked, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount, "field 'discount' and method 'onViewClicked'");
    target.discount = Utils.castView(view, R.id.discount, "field 'discount'", LinearLayout.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'onViewClicked'");
    target.upgrade = Utils.castView(view, R.id.upgrade, "field 'upgrade'", LinearLayout.class);
    view7f0907b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneLine1 has no click handler, so it gets a plain typed lookup and no stored view. oneLine2,
    // Isshare and cardID are handled the same way.
    target.oneLine1 = Utils.findRequiredViewAsType(source, R.id.oneLine1, "field 'oneLine1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.expense, "field 'expense' and method 'onViewClicked'");
    target.expense = Utils.castView(view, R.id.expense, "field 'expense'", LinearLayout.class);
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise, "field 'exercise' and method 'onViewClicked'");
    target.exercise = Utils.castView(view, R.id.exercise, "field 'exercise'", LinearLayout.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.space_share, "field 'spaceShare' and method 'onViewClicked'");
    target.spaceShare = Utils.castView(view, R.id.space_share, "field 'spaceShare'", LinearLayout.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneLine2 = Utils.findRequiredViewAsType(source, R.id.oneLine2, "field 'oneLine2'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.other_4, "field 'other4' and method 'onViewClicked'");
    target.other4 = Utils.castView(view, R.id.other_4, "field 'other4'", LinearLayout.class);
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Isshare = Utils.findRequiredViewAsType(source, R.id.Isshare, "field 'Isshare'", TextView.class);
    target.cardID = Utils.findRequiredViewAsType(source, R.id.cardID, "field 'cardID'", TextView.class);
  }

  @Override
  public void unbind() {
    ScardSop target = this.target;
    // Guards against a second unbind, for example if onDestroyView runs again on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed views be collected. It is also why
    // ScardSop's late callbacks must check fields such as money for null.
    target.SCard = null;
    target.text = null;
    target.money = null;
    target.pay = null;
    target.discount = null;
    target.upgrade = null;
    target.oneLine1 = null;
    target.expense = null;
    target.exercise = null;
    target.spaceShare = null;
    target.oneLine2 = null;
    target.other1 = null;
    target.other2 = null;
    target.other3 = null;
    target.other4 = null;
    target.Isshare = null;
    target.cardID = null;

    // Each anonymous listener holds the final target. Removing it before dropping the reference
    // keeps the views from pointing back at the fragment.
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0907b1.setOnClickListener(null);
    view7f0907b1 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
