/*
 * Links Push_ServiceInfo_data's view fields to a root view and clears them again. ButterKnife.bind
 * in the fragment creates it, and the constructor looks up each field's view by id. unbind, called
 * from the fragment's onDestroyView, nulls the same fields.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Push_ServiceInfo_data_ViewBinding implements Unbinder {
  private Push_ServiceInfo_data target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or belongs to another view
   * type; the quoted text names the field in that error.
   */
  public Push_ServiceInfo_data_ViewBinding(Push_ServiceInfo_data target, View source) {
    this.target = target;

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
    Push_ServiceInfo_data target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the null check above and throws.
    this.target = null;

    // Dropping these references lets the destroyed view tree be released while the fragment itself
    // lives on.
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
