/*
 * Binds intoPushServicer_Fragment's annotated fields to views in a given view tree and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field. If
 * any view is missing or has the wrong type, the lookup fails. unbind nulls every field and
 * refuses a second call.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class intoPushServicer_Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that have already been cleared.
   */
  private intoPushServicer_Fragment target;

  public intoPushServicer_Fragment_ViewBinding(intoPushServicer_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class; the quoted field
    // name appears in that error.
    target.thisdetails = Utils.findRequiredViewAsType(source, R.id.thisdetails, "field 'thisdetails'", TextView.class);
    target.CName = Utils.findRequiredViewAsType(source, R.id.C_name, "field 'CName'", TextView.class);
    target.variable = Utils.findRequiredViewAsType(source, R.id.variable, "field 'variable'", TextView.class);
    target.CTime = Utils.findRequiredViewAsType(source, R.id.C_time, "field 'CTime'", TextView.class);
    target.CCompName = Utils.findRequiredViewAsType(source, R.id.C_compName, "field 'CCompName'", TextView.class);
    target.LineCompName = Utils.findRequiredViewAsType(source, R.id.Line_compName, "field 'LineCompName'", LinearLayout.class);
    target.CCode = Utils.findRequiredViewAsType(source, R.id.C_code, "field 'CCode'", TextView.class);
    target.LineCompCode = Utils.findRequiredViewAsType(source, R.id.Line_compCode, "field 'LineCompCode'", LinearLayout.class);
    target.CAddress = Utils.findRequiredViewAsType(source, R.id.C_address, "field 'CAddress'", TextView.class);
    target.Logo = Utils.findRequiredViewAsType(source, R.id.Logo, "field 'Logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    intoPushServicer_Fragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding on to a destroyed view tree.
    target.thisdetails = null;
    target.CName = null;
    target.variable = null;
    target.CTime = null;
    target.CCompName = null;
    target.LineCompName = null;
    target.CCode = null;
    target.LineCompCode = null;
    target.CAddress = null;
    target.Logo = null;
  }
}
