/*
 * Connects a Business_Workbench instance to the views of an already inflated layout, and later
 * disconnects it. The constructor looks up each view by resource id inside the given source view,
 * checks its class and stores it into a field of the target. Views that react to taps are also
 * kept in a Click field of this object and get a listener that forwards the tap to
 * target.onViewClicked. unbind reverses both steps: it nulls the target's view fields and detaches
 * every listener set here, and it may run only once.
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
 * Implements Unbinder so the owner can drop all view references and listeners set up here with a
 * single call to unbind.
 */
public class Business_Workbench_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a sign that it
   * has already run.
   */
  private Business_Workbench target;

  /**
   * Each Click field keeps the exact view that received a listener. unbind nulls the target's
   * fields first, so these copies are what let it still reach the views and remove their
   * listeners.
   */
  private View userpositionClick;

  private View servicestaffClick;

  private View usersetupClick;

  private View usercodeClick;

  private View jointeamClick;

  private View chooseIdentityClick;

  private View workbench1Click;

  private View workbench2Click;

  private View workbench3Click;

  private View workbench4Click;

  private View currency1Click;

  private View currency2Click;

  private View currency3Click;

  private View currency4Click;

  private View currency5Click;

  private View audit1WorkbenchClick;

  private View wait2WorkbenchClick;

  private View service3WorkbenchClick;

  private View end4WorkbenchClick;

  private View moreClick;

  /**
   * Must run on the main thread because it installs click listeners. source must already contain
   * every id used below. A missing view, or one of another class, makes the lookup throw an
   * IllegalStateException whose message names the field, so a layout change fails here at binding
   * time.
   */
  @UiThread
  public Business_Workbench_ViewBinding(final Business_Workbench target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result, which is then cast for the
    // target field and also stored in the matching Click field.
    View view;
    // Plain lookups like this one bind a field only, with no click handling. The quoted
    // description appears in the exception text if the id is absent or the class differs.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.Division = Utils.findRequiredViewAsType(source, R.id.Division, "field 'Division'", ImageView.class);
    // For clickable views the lookup and the cast are split so the uncast View stays available for
    // the Click field. The description names both the field and onViewClicked, so an error shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.userposition, "field 'userposition' and method 'onViewClicked'");
    target.userposition = Utils.castView(view, R.id.userposition, "field 'userposition'", TextView.class);
    userpositionClick = view;
    // The debouncing listener ignores further clicks on any debounced view until a task it posts
    // to the main thread re-enables clicks. Two very quick taps therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method with the tapped view, so onViewClicked
        // must tell the sources apart from that view. The anonymous listener captures the final
        // target parameter, so the view keeps the target reachable until unbind removes it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.servicestaff, "field 'servicestaff' and method 'onViewClicked'");
    target.servicestaff = Utils.castView(view, R.id.servicestaff, "field 'servicestaff'", ImageView.class);
    servicestaffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.usersetup, "field 'usersetup' and method 'onViewClicked'");
    target.usersetup = Utils.castView(view, R.id.usersetup, "field 'usersetup'", ImageView.class);
    usersetupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // code is bound without a listener; only the usercode container below reacts to taps.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercode, "field 'usercode' and method 'onViewClicked'");
    target.usercode = Utils.castView(view, R.id.usercode, "field 'usercode'", LinearLayout.class);
    usercodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jointeam, "field 'jointeam' and method 'onViewClicked'");
    target.jointeam = Utils.castView(view, R.id.jointeam, "field 'jointeam'", LinearLayout.class);
    jointeamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The resource id is choose_identity while the field is chooseIdentity. Renaming either one
    // means editing this line to match.
    view = Utils.findRequiredView(source, R.id.choose_identity, "field 'chooseIdentity' and method 'onViewClicked'");
    target.chooseIdentity = Utils.castView(view, R.id.choose_identity, "field 'chooseIdentity'", TextView.class);
    chooseIdentityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench1, "field 'workbench1' and method 'onViewClicked'");
    target.workbench1 = Utils.castView(view, R.id.workbench1, "field 'workbench1'", LinearLayout.class);
    workbench1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // badge must be a BadgeButton in the layout; a plain button with this id would fail the class
    // check and throw.
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", BadgeButton.class);
    view = Utils.findRequiredView(source, R.id.workbench2, "field 'workbench2' and method 'onViewClicked'");
    target.workbench2 = Utils.castView(view, R.id.workbench2, "field 'workbench2'", LinearLayout.class);
    workbench2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench3, "field 'workbench3' and method 'onViewClicked'");
    target.workbench3 = Utils.castView(view, R.id.workbench3, "field 'workbench3'", LinearLayout.class);
    workbench3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench4, "field 'workbench4' and method 'onViewClicked'");
    target.workbench4 = Utils.castView(view, R.id.workbench4, "field 'workbench4'", LinearLayout.class);
    workbench4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // workbenchLine, and workbenchLine2 further down, are bound as plain containers with no
    // listener, so they have no Click field to clear.
    target.workbenchLine = Utils.findRequiredViewAsType(source, R.id.workbenchLine, "field 'workbenchLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.currency_1, "field 'currency1' and method 'onViewClicked'");
    target.currency1 = Utils.castView(view, R.id.currency_1, "field 'currency1'", LinearLayout.class);
    currency1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_2, "field 'currency2' and method 'onViewClicked'");
    target.currency2 = Utils.castView(view, R.id.currency_2, "field 'currency2'", LinearLayout.class);
    currency2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_3, "field 'currency3' and method 'onViewClicked'");
    target.currency3 = Utils.castView(view, R.id.currency_3, "field 'currency3'", LinearLayout.class);
    currency3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_4, "field 'currency4' and method 'onViewClicked'");
    target.currency4 = Utils.castView(view, R.id.currency_4, "field 'currency4'", LinearLayout.class);
    currency4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_5, "field 'currency5' and method 'onViewClicked'");
    target.currency5 = Utils.castView(view, R.id.currency_5, "field 'currency5'", LinearLayout.class);
    currency5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.workbenchLine2 = Utils.findRequiredViewAsType(source, R.id.workbenchLine2, "field 'workbenchLine2'", LinearLayout.class);
    // Underscored ids map to camel-case fields here, for example audit_1_workbench to
    // audit1Workbench. This line has to follow any rename on either side.
    view = Utils.findRequiredView(source, R.id.audit_1_workbench, "field 'audit1Workbench' and method 'onViewClicked'");
    target.audit1Workbench = Utils.castView(view, R.id.audit_1_workbench, "field 'audit1Workbench'", LinearLayout.class);
    audit1WorkbenchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_2_workbench, "field 'wait2Workbench' and method 'onViewClicked'");
    target.wait2Workbench = Utils.castView(view, R.id.wait_2_workbench, "field 'wait2Workbench'", LinearLayout.class);
    wait2WorkbenchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_3_workbench, "field 'service3Workbench' and method 'onViewClicked'");
    target.service3Workbench = Utils.castView(view, R.id.service_3_workbench, "field 'service3Workbench'", LinearLayout.class);
    service3WorkbenchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_4_workbench, "field 'end4Workbench' and method 'onViewClicked'");
    target.end4Workbench = Utils.castView(view, R.id.end_4_workbench, "field 'end4Workbench'", LinearLayout.class);
    end4WorkbenchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding. It is typed as XMarqueeView, so replacing that view in the layout with a
    // different class throws here.
    target.XMview = Utils.findRequiredViewAsType(source, R.id.XMview, "field 'XMview'", XMarqueeView.class);
  }

  /**
   * CallSuper requires a subclass that overrides this method to still call it, or the views and
   * listeners would stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    Business_Workbench target = this.target;
    // A second call finds target null and throws instead of doing nothing. The field is cleared
    // right after the check, so the guard still holds if a later step in this method throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be collected while the target object
    // itself lives on. Code in the target must not use these fields after unbind, because they are
    // then null.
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

    // Listeners are removed through the views stored in this class, because the target's own
    // references were nulled above. Without this step each view would keep its listener, and
    // through it the target.
    userpositionClick.setOnClickListener(null);
    userpositionClick = null;
    servicestaffClick.setOnClickListener(null);
    servicestaffClick = null;
    usersetupClick.setOnClickListener(null);
    usersetupClick = null;
    usercodeClick.setOnClickListener(null);
    usercodeClick = null;
    jointeamClick.setOnClickListener(null);
    jointeamClick = null;
    chooseIdentityClick.setOnClickListener(null);
    chooseIdentityClick = null;
    workbench1Click.setOnClickListener(null);
    workbench1Click = null;
    workbench2Click.setOnClickListener(null);
    workbench2Click = null;
    workbench3Click.setOnClickListener(null);
    workbench3Click = null;
    workbench4Click.setOnClickListener(null);
    workbench4Click = null;
    currency1Click.setOnClickListener(null);
    currency1Click = null;
    currency2Click.setOnClickListener(null);
    currency2Click = null;
    currency3Click.setOnClickListener(null);
    currency3Click = null;
    currency4Click.setOnClickListener(null);
    currency4Click = null;
    currency5Click.setOnClickListener(null);
    currency5Click = null;
    audit1WorkbenchClick.setOnClickListener(null);
    audit1WorkbenchClick = null;
    wait2WorkbenchClick.setOnClickListener(null);
    wait2WorkbenchClick = null;
    service3WorkbenchClick.setOnClickListener(null);
    service3WorkbenchClick = null;
    end4WorkbenchClick.setOnClickListener(null);
    end4WorkbenchClick = null;
    moreClick.setOnClickListener(null);
    // After this step every field of this object is null, so it holds no reference to any view or
    // to the target.
    moreClick = null;
  }
}
