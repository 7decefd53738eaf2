/*
 * Connects a NewMainM_Jgou instance to its inflated layout. The constructor looks up 22 views by
 * resource ID in source, casts each one to its declared widget type and stores it in the matching
 * target field. For 15 of them it also keeps the View in a private field and installs a debouncing
 * click listener. Every one of those listeners forwards to the single target.onViewClicked(View),
 * so that method must tell the views apart by their ID. unbind() may run at most once, after the
 * constructor has finished; it nulls the 22 target fields, detaches the 15 listeners and drops
 * this object's own references.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.raphets.roundimageview.RoundImageView;

public class NewMainM_Jgou_ViewBinding implements Unbinder {
  /**
   * This is the bound object. It is kept only so unbind() can clear its fields, and unbind() sets
   * it to null, which is what makes a second unbind() fail.
   */
  private NewMainM_Jgou target;

  /**
   * Each ...ClickedView field holds the same View object that was cast into the matching target
   * field. It is kept as a plain View so unbind() can remove the click listener without reading
   * the target, whose fields are already cleared by then.
   */
  private View messageClickedView;

  private View collectionClickedView;

  private View changeButtonClickedView;

  private View moneyRecordClickedView;

  private View moneyExtractClickedView;

  private View releaseClickedView;

  private View managerClickedView;

  private View recordClickedView;

  private View libraryClickedView;

  private View serviceRecordClickedView;

  private View cooperationClickedView;

  private View demandRelClickedView;

  private View demandManClickedView;

  private View demandRecClickedView;

  private View cardShowMakeClickedView;

  /**
   * source is the root of the inflated layout, and every ID must exist in it. A missing view or a
   * wrong widget type makes Utils throw. Because fields are assigned one by one, the ones bound
   * before the failure stay set, and the caller never receives this Unbinder.
   */
  public NewMainM_Jgou_ViewBinding(final NewMainM_Jgou target, View source) {
    this.target = target;

    // This scratch variable is reused for each clickable view, carrying it from the lookup to the
    // cast, the saved field and the listener.
    View view;
    // Views without a click handler are found and cast in a single call. The quoted text only
    // serves the error message if the lookup or the cast fails.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RoundImageView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", RoundImageView.class);
    // Clickable views take two steps. The untyped View is needed for the listener and for
    // messageClickedView, while the cast copy goes into the typed target field.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageClickedView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // dispatched. A double tap on this or any other debounced view therefore produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter target, not this.target, so the target
        // stays reachable until unbind() removes the listener itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Collection, "field 'Collection' and method 'onViewClicked'");
    target.Collection = Utils.castView(view, R.id.Collection, "field 'Collection'", ImageView.class);
    collectionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and identity text views are display-only, so they get no listener and no saved
    // View.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_button, "field 'changeButton' and method 'onViewClicked'");
    target.changeButton = Utils.castView(view, R.id.change_button, "field 'changeButton'", Button.class);
    changeButtonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three money text views are likewise bound without listeners.
    target.moneyA = Utils.findRequiredViewAsType(source, R.id.moneyA, "field 'moneyA'", TextView.class);
    target.moneyB = Utils.findRequiredViewAsType(source, R.id.moneyB, "field 'moneyB'", TextView.class);
    target.moneyC = Utils.findRequiredViewAsType(source, R.id.moneyC, "field 'moneyC'", TextView.class);
    // Although moneyRecord is typed as TextView, it is clickable and is routed to onViewClicked
    // like the image buttons.
    view = Utils.findRequiredView(source, R.id.money_record, "field 'moneyRecord' and method 'onViewClicked'");
    target.moneyRecord = Utils.castView(view, R.id.money_record, "field 'moneyRecord'", TextView.class);
    moneyRecordClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_extract, "field 'moneyExtract' and method 'onViewClicked'");
    target.moneyExtract = Utils.castView(view, R.id.money_extract, "field 'moneyExtract'", TextView.class);
    moneyExtractClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From release through demandRec each target is a LinearLayout, so the listener sits on the
    // whole row rather than on one child.
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", LinearLayout.class);
    releaseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager, "field 'manager' and method 'onViewClicked'");
    target.manager = Utils.castView(view, R.id.manager, "field 'manager'", LinearLayout.class);
    managerClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", LinearLayout.class);
    recordClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.library, "field 'library' and method 'onViewClicked'");
    target.library = Utils.castView(view, R.id.library, "field 'library'", LinearLayout.class);
    libraryClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceRecord, "field 'serviceRecord' and method 'onViewClicked'");
    target.serviceRecord = Utils.castView(view, R.id.serviceRecord, "field 'serviceRecord'", LinearLayout.class);
    serviceRecordClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation, "field 'cooperation' and method 'onViewClicked'");
    target.cooperation = Utils.castView(view, R.id.cooperation, "field 'cooperation'", LinearLayout.class);
    cooperationClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_rel, "field 'demandRel' and method 'onViewClicked'");
    target.demandRel = Utils.castView(view, R.id.demand_rel, "field 'demandRel'", LinearLayout.class);
    demandRelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_man, "field 'demandMan' and method 'onViewClicked'");
    target.demandMan = Utils.castView(view, R.id.demand_man, "field 'demandMan'", LinearLayout.class);
    demandManClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_rec, "field 'demandRec' and method 'onViewClicked'");
    target.demandRec = Utils.castView(view, R.id.demand_rec, "field 'demandRec'", LinearLayout.class);
    demandRecClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardShow_make, "field 'cardShowMake' and method 'onViewClicked'");
    target.cardShowMake = Utils.castView(view, R.id.cardShow_make, "field 'cardShowMake'", ImageView.class);
    cardShowMakeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this exactly once, and only after the constructor has completed.
   */
  @Override
  public void unbind() {
    NewMainM_Jgou target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's fields, so the binding counts as spent even if a
    // later step throws.
    this.target = null;

    // Nulls all 22 fields the constructor assigned, including the seven display-only ones, so the
    // target holds no view references after unbind().
    target.bg = null;
    target.bitmap = null;
    target.message = null;
    target.Collection = null;
    target.userName = null;
    target.identity = null;
    target.changeButton = null;
    target.moneyA = null;
    target.moneyB = null;
    target.moneyC = null;
    target.moneyRecord = null;
    target.moneyExtract = null;
    target.release = null;
    target.manager = null;
    target.record = null;
    target.library = null;
    target.serviceRecord = null;
    target.cooperation = null;
    target.demandRel = null;
    target.demandMan = null;
    target.demandRec = null;
    target.cardShowMake = null;

    // Each listener is removed before its View reference is dropped. The stored views are not
    // null-checked, so this relies on the constructor having set all 15.
    messageClickedView.setOnClickListener(null);
    messageClickedView = null;
    collectionClickedView.setOnClickListener(null);
    collectionClickedView = null;
    changeButtonClickedView.setOnClickListener(null);
    changeButtonClickedView = null;
    moneyRecordClickedView.setOnClickListener(null);
    moneyRecordClickedView = null;
    moneyExtractClickedView.setOnClickListener(null);
    moneyExtractClickedView = null;
    releaseClickedView.setOnClickListener(null);
    releaseClickedView = null;
    managerClickedView.setOnClickListener(null);
    managerClickedView = null;
    recordClickedView.setOnClickListener(null);
    recordClickedView = null;
    libraryClickedView.setOnClickListener(null);
    libraryClickedView = null;
    serviceRecordClickedView.setOnClickListener(null);
    serviceRecordClickedView = null;
    cooperationClickedView.setOnClickListener(null);
    cooperationClickedView = null;
    demandRelClickedView.setOnClickListener(null);
    demandRelClickedView = null;
    demandManClickedView.setOnClickListener(null);
    demandManClickedView = null;
    demandRecClickedView.setOnClickListener(null);
    demandRecClickedView = null;
    cardShowMakeClickedView.setOnClickListener(null);
    cardShowMakeClickedView = null;
  }
}
