/*
 * Connects the layout views of a Mechanism_Workbench to its fields and click handler using Butter
 * Knife's runtime helpers. The constructor looks up each view id in the source view, casts it to
 * the field's type and stores it on the target. For clickable views it also keeps the uncast view
 * in a private field and attaches a debouncing listener that forwards to target.onViewClicked.
 * unbind undoes all of this: it drops the target reference, sets every bound target field back to
 * null and detaches each listener. The expected order is one construction followed by at most one
 * unbind, since a second unbind throws.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;

import ezy.ui.view.BadgeButton;

/**
 * Implements Unbinder so the owner can release all bindings through one unbind call.
 */
public class Mechanism_Workbench_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks that the bindings were already
   * cleared.
   */
  private Mechanism_Workbench target;

  /**
   * These keep the raw clicked views so unbind can still remove their listeners after the matching
   * target fields have been nulled.
   */
  private View userpositionClickView;
  private View servicestaffClickView;
  private View usersetupClickView;
  private View usercodeClickView;
  private View jointeamClickView;
  private View chooseIdentityClickView;
  private View workbench1ClickView;
  private View workbench2ClickView;
  private View workbench3ClickView;
  private View workbench4ClickView;
  private View currency1ClickView;
  private View currency2ClickView;
  private View currency3ClickView;
  private View currency4ClickView;
  private View currency5ClickView;
  private View audit1WorkbenchClickView;
  private View wait2WorkbenchClickView;
  private View service3WorkbenchClickView;
  private View end4WorkbenchClickView;
  private View moreClickView;

  @UiThread
  public Mechanism_Workbench_ViewBinding(final Mechanism_Workbench target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view through the lookup, the cast and the
    // listener setup.
    View view;
    // Views without a click handler use the one-step lookup and cast. The quoted text names the
    // field in the error Butter Knife raises when the id is missing or the view has the wrong
    // type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.Division = Utils.findRequiredViewAsType(source, R.id.Division, "field 'Division'", ImageView.class);
    // Clickable views are first found as a plain View and cast separately, so the same object
    // serves both as the typed field and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.userposition, "field 'userposition' and method 'onViewClicked'");
    target.userposition = Utils.castView(view, R.id.userposition, "field 'userposition'", TextView.class);
    userpositionClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it after the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same target method, which must use the clicked
        // view's id to decide what to do.
        target.onViewClicked(clicked);
      }
    });
    // servicestaff and usersetup are image views, yet they share the same click method as the text
    // and layout rows.
    view = Utils.findRequiredView(source, R.id.servicestaff, "field 'servicestaff' and method 'onViewClicked'");
    target.servicestaff = Utils.castView(view, R.id.servicestaff, "field 'servicestaff'", ImageView.class);
    servicestaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.usersetup, "field 'usersetup' and method 'onViewClicked'");
    target.usersetup = Utils.castView(view, R.id.usersetup, "field 'usersetup'", ImageView.class);
    usersetupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // code is bound for display only and gets no listener, unlike the usercode row that follows.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercode, "field 'usercode' and method 'onViewClicked'");
    target.usercode = Utils.castView(view, R.id.usercode, "field 'usercode'", LinearLayout.class);
    usercodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jointeam, "field 'jointeam' and method 'onViewClicked'");
    target.jointeam = Utils.castView(view, R.id.jointeam, "field 'jointeam'", LinearLayout.class);
    jointeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id uses underscores while the field is camel case. The description strings carry
    // the field name, so errors point at the field.
    view = Utils.findRequiredView(source, R.id.choose_identity, "field 'chooseIdentity' and method 'onViewClicked'");
    target.chooseIdentity = Utils.castView(view, R.id.choose_identity, "field 'chooseIdentity'", TextView.class);
    chooseIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench1, "field 'workbench1' and method 'onViewClicked'");
    target.workbench1 = Utils.castView(view, R.id.workbench1, "field 'workbench1'", LinearLayout.class);
    workbench1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // badge is bound without a click handler, so clicks on it are not routed through this binding.
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", BadgeButton.class);
    view = Utils.findRequiredView(source, R.id.workbench2, "field 'workbench2' and method 'onViewClicked'");
    target.workbench2 = Utils.castView(view, R.id.workbench2, "field 'workbench2'", LinearLayout.class);
    workbench2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench3, "field 'workbench3' and method 'onViewClicked'");
    target.workbench3 = Utils.castView(view, R.id.workbench3, "field 'workbench3'", LinearLayout.class);
    workbench3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench4, "field 'workbench4' and method 'onViewClicked'");
    target.workbench4 = Utils.castView(view, R.id.workbench4, "field 'workbench4'", LinearLayout.class);
    workbench4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two workbenchLine containers are bound only as fields, not as click targets.
    target.workbenchLine = Utils.findRequiredViewAsType(source, R.id.workbenchLine, "field 'workbenchLine'", LinearLayout.class);
    // currency_1 to currency_5 are sibling rows bound the same way. Each click reaches
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.currency_1, "field 'currency1' and method 'onViewClicked'");
    target.currency1 = Utils.castView(view, R.id.currency_1, "field 'currency1'", LinearLayout.class);
    currency1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_2, "field 'currency2' and method 'onViewClicked'");
    target.currency2 = Utils.castView(view, R.id.currency_2, "field 'currency2'", LinearLayout.class);
    currency2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_3, "field 'currency3' and method 'onViewClicked'");
    target.currency3 = Utils.castView(view, R.id.currency_3, "field 'currency3'", LinearLayout.class);
    currency3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_4, "field 'currency4' and method 'onViewClicked'");
    target.currency4 = Utils.castView(view, R.id.currency_4, "field 'currency4'", LinearLayout.class);
    currency4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_5, "field 'currency5' and method 'onViewClicked'");
    target.currency5 = Utils.castView(view, R.id.currency_5, "field 'currency5'", LinearLayout.class);
    currency5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.workbenchLine2 = Utils.findRequiredViewAsType(source, R.id.workbenchLine2, "field 'workbenchLine2'", LinearLayout.class);
    // The four workbench status rows follow the same find, cast, store and listen pattern as the
    // rows above.
    view = Utils.findRequiredView(source, R.id.audit_1_workbench, "field 'audit1Workbench' and method 'onViewClicked'");
    target.audit1Workbench = Utils.castView(view, R.id.audit_1_workbench, "field 'audit1Workbench'", LinearLayout.class);
    audit1WorkbenchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_2_workbench, "field 'wait2Workbench' and method 'onViewClicked'");
    target.wait2Workbench = Utils.castView(view, R.id.wait_2_workbench, "field 'wait2Workbench'", LinearLayout.class);
    wait2WorkbenchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_3_workbench, "field 'service3Workbench' and method 'onViewClicked'");
    target.service3Workbench = Utils.castView(view, R.id.service_3_workbench, "field 'service3Workbench'", LinearLayout.class);
    service3WorkbenchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_4_workbench, "field 'end4Workbench' and method 'onViewClicked'");
    target.end4Workbench = Utils.castView(view, R.id.end_4_workbench, "field 'end4Workbench'", LinearLayout.class);
    end4WorkbenchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last and without a listener, so unbind only needs to null its field.
    target.XMview = Utils.findRequiredViewAsType(source, R.id.XMview, "field 'XMview'", XMarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the instance field can be cleared first while the method still
    // reaches the target's fields.
    Mechanism_Workbench target = this.target;
    // Calling unbind a second time throws here instead of repeating the clearing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the target no longer references these views after
    // unbinding.
    target.mImage = null;
    target.username = null;
    target.Division = null;
    target.userposition = null;
    target.servicestaff = null;
    target.usersetup = null;
    target.code = null;
    target.usercode = null;
    target.jointeam = null;
    target.chooseIdentity = null;
    target.workbench1 = null;
    target.badge = null;
    target.workbench2 = null;
    target.workbench3 = null;
    target.workbench4 = null;
    target.workbenchLine = null;
    target.currency1 = null;
    target.currency2 = null;
    target.currency3 = null;
    target.currency4 = null;
    target.currency5 = null;
    target.workbenchLine2 = null;
    target.audit1Workbench = null;
    target.wait2Workbench = null;
    target.service3Workbench = null;
    target.end4Workbench = null;
    target.more = null;
    target.XMview = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the target reachable. The click view fields are nulled afterwards, so this binding
    // holds no views either.
    userpositionClickView.setOnClickListener(null);
    userpositionClickView = null;
    servicestaffClickView.setOnClickListener(null);
    servicestaffClickView = null;
    usersetupClickView.setOnClickListener(null);
    usersetupClickView = null;
    usercodeClickView.setOnClickListener(null);
    usercodeClickView = null;
    jointeamClickView.setOnClickListener(null);
    jointeamClickView = null;
    chooseIdentityClickView.setOnClickListener(null);
    chooseIdentityClickView = null;
    workbench1ClickView.setOnClickListener(null);
    workbench1ClickView = null;
    workbench2ClickView.setOnClickListener(null);
    workbench2ClickView = null;
    workbench3ClickView.setOnClickListener(null);
    workbench3ClickView = null;
    workbench4ClickView.setOnClickListener(null);
    workbench4ClickView = null;
    currency1ClickView.setOnClickListener(null);
    currency1ClickView = null;
    currency2ClickView.setOnClickListener(null);
    currency2ClickView = null;
    currency3ClickView.setOnClickListener(null);
    currency3ClickView = null;
    currency4ClickView.setOnClickListener(null);
    currency4ClickView = null;
    currency5ClickView.setOnClickListener(null);
    currency5ClickView = null;
    audit1WorkbenchClickView.setOnClickListener(null);
    audit1WorkbenchClickView = null;
    wait2WorkbenchClickView.setOnClickListener(null);
    wait2WorkbenchClickView = null;
    service3WorkbenchClickView.setOnClickListener(null);
    service3WorkbenchClickView = null;
    end4WorkbenchClickView.setOnClickListener(null);
    end4WorkbenchClickView = null;
    // more is the last clickable view, so once its listener is removed none of the listeners
    // attached in the constructor remain.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
