/*
 * Connects each annotated field of Institutional_synopsis to its view in the layout and attaches
 * debounced click listeners to back, share and ServicerEdit, all forwarding to onViewClicked. The
 * three clickable views are also kept in fields of their own so that unbind can detach their
 * listeners after it has cleared every target field.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Institutional_synopsis_ViewBinding implements Unbinder {
  private Institutional_synopsis target;

  /**
   * The click targets are held only so that unbind can remove their listeners; the fields of the
   * target activity are cleared before that happens.
   */
  private View backClickTarget;

  private View shareClickTarget;

  private View servicerEditClickTarget;

  public Institutional_synopsis_ViewBinding(Institutional_synopsis target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Institutional_synopsis_ViewBinding(final Institutional_synopsis target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickTarget = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which hands the
    // view to the activity's single switch handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked tells the three clickable views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single step. The class given must match
    // the field's declared type.
    target.ServicerLogo = Utils.findRequiredViewAsType(source, R.id.ServicerLogo, "field 'ServicerLogo'", ImageView.class);
    target.ServicerTitle = Utils.findRequiredViewAsType(source, R.id.ServicerTitle, "field 'ServicerTitle'", TextView.class);
    target.ServicerArea = Utils.findRequiredViewAsType(source, R.id.ServicerArea, "field 'ServicerArea'", TextView.class);
    // ServicerEdit is bound like back and share: it is stored as a TextView field, kept as a click
    // target and forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ServicerEdit, "field 'ServicerEdit' and method 'onViewClicked'");
    target.ServicerEdit = Utils.castView(view, R.id.ServicerEdit, "field 'ServicerEdit'", TextView.class);
    servicerEditClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.CDetails = Utils.findRequiredViewAsType(source, R.id.C_details, "field 'CDetails'", TextView.class);
    target.CName = Utils.findRequiredViewAsType(source, R.id.C_name, "field 'CName'", TextView.class);
    target.CTime = Utils.findRequiredViewAsType(source, R.id.C_time, "field 'CTime'", TextView.class);
    target.CAddress = Utils.findRequiredViewAsType(source, R.id.C_address, "field 'CAddress'", TextView.class);
    target.Logo = Utils.findRequiredViewAsType(source, R.id.Logo, "field 'Logo'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
    target.usertype = Utils.findRequiredViewAsType(source, R.id.usertype, "field 'usertype'", TextView.class);
    target.CCompName = Utils.findRequiredViewAsType(source, R.id.C_compName, "field 'CCompName'", TextView.class);
    target.LineCompName = Utils.findRequiredViewAsType(source, R.id.Line_compName, "field 'LineCompName'", LinearLayout.class);
    target.CCode = Utils.findRequiredViewAsType(source, R.id.C_code, "field 'CCode'", TextView.class);
    target.LineCompCode = Utils.findRequiredViewAsType(source, R.id.Line_compCode, "field 'LineCompCode'", LinearLayout.class);
    target.variable = Utils.findRequiredViewAsType(source, R.id.variable, "field 'variable'", TextView.class);
    target.pushLogo = Utils.findRequiredViewAsType(source, R.id.pushLogo, "field 'pushLogo'", ImageView.class);
    target.IVopen1 = Utils.findRequiredViewAsType(source, R.id.IVopen1, "field 'IVopen1'", ImageView.class);
    target.TVopen1 = Utils.findRequiredViewAsType(source, R.id.TVopen1, "field 'TVopen1'", TextView.class);
    target.IVopen2 = Utils.findRequiredViewAsType(source, R.id.IVopen2, "field 'IVopen2'", ImageView.class);
    target.TVopen2 = Utils.findRequiredViewAsType(source, R.id.TVopen2, "field 'TVopen2'", TextView.class);
  }

  @Override
  public void unbind() {
    Institutional_synopsis target = this.target;
    // A second call to unbind throws. The target reference is cleared before the fields, so any
    // later call also fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the activity's references to its views.
    target.back = null;
    target.share = null;
    target.ServicerLogo = null;
    target.ServicerTitle = null;
    target.ServicerArea = null;
    target.ServicerEdit = null;
    target.CDetails = null;
    target.CName = null;
    target.CTime = null;
    target.CAddress = null;
    target.Logo = null;
    target.edit = null;
    target.usertype = null;
    target.CCompName = null;
    target.LineCompName = null;
    target.CCode = null;
    target.LineCompCode = null;
    target.variable = null;
    target.pushLogo = null;
    target.IVopen1 = null;
    target.TVopen1 = null;
    target.IVopen2 = null;
    target.TVopen2 = null;

    // Listeners are removed so that the retained views no longer hold the anonymous callbacks that
    // capture the activity.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    shareClickTarget.setOnClickListener(null);
    shareClickTarget = null;
    servicerEditClickTarget.setOnClickListener(null);
    servicerEditClickTarget = null;
  }
}
