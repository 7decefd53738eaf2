/*
 * Sets the @BindView fields of ActivityOrganization from views found under a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that source. Each lookup uses findRequiredViewAsType, which fails when the id is not found or
 * the view has the wrong type, and names the quoted field in its message.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityOrganization_ViewBinding implements Unbinder {
  private ActivityOrganization target;

  public ActivityOrganization_ViewBinding(ActivityOrganization target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrganization_ViewBinding(ActivityOrganization target, View source) {
    this.target = target;

    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    target.idnumber = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", EditText.class);
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    target.idEditCompany = Utils.findRequiredViewAsType(source, R.id.id_edit_company, "field 'idEditCompany'", LinearLayout.class);
    target.editCompanyCode = Utils.findRequiredViewAsType(source, R.id.edit_company_code, "field 'editCompanyCode'", EditText.class);
    target.idEditCode = Utils.findRequiredViewAsType(source, R.id.id_edit_code, "field 'idEditCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityOrganization target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.idnumber = null;
    target.idEdit = null;
    target.address = null;
    target.editCompany = null;
    target.idEditCompany = null;
    target.editCompanyCode = null;
    target.idEditCode = null;
  }
}
