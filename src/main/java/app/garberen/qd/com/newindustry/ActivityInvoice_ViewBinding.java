/*
 * Wires the views of ActivityInvoice's layout into its fields. Taps on the back, type, region,
 * submit and agreement views are routed to onViewClicked through debouncing listeners.
 * ButterKnife's required lookups throw when a view is missing or has the wrong type, and the
 * description string names the field in that error. The five clickable views are kept so unbind
 * can detach their listeners; unbind then nulls every bound field and throws if it is called a
 * second time.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target until unbind; a null target marks the bindings as already cleared.
 */
public class ActivityInvoice_ViewBinding implements Unbinder {
  private ActivityInvoice target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View invoiceTypeView;
  private View invoiceRegionView;
  private View buttonView;
  private View xieyiView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public ActivityInvoice_ViewBinding(ActivityInvoice target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityInvoice_ViewBinding(final ActivityInvoice target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_type, "field 'invoiceType' and method 'onViewClicked'");
    target.invoiceType = Utils.castView(view, R.id.invoice_type, "field 'invoiceType'", TextView.class);
    invoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.invoiceCompany = Utils.findRequiredViewAsType(source, R.id.invoice_company, "field 'invoiceCompany'", EditText.class);
    target.invoiceUser = Utils.findRequiredViewAsType(source, R.id.invoice_user, "field 'invoiceUser'", EditText.class);
    target.invoicePhone = Utils.findRequiredViewAsType(source, R.id.invoice_phone, "field 'invoicePhone'", EditText.class);
    target.invoiceBadget = Utils.findRequiredViewAsType(source, R.id.invoice_badget, "field 'invoiceBadget'", EditText.class);
    target.invoiceMail = Utils.findRequiredViewAsType(source, R.id.invoice_mail, "field 'invoiceMail'", EditText.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.invoice_region, "field 'invoiceRegion' and method 'onViewClicked'");
    target.invoiceRegion = Utils.castView(view, R.id.invoice_region, "field 'invoiceRegion'", TextView.class);
    invoiceRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceAddress = Utils.findRequiredViewAsType(source, R.id.invoice_address, "field 'invoiceAddress'", EditText.class);
    target.invoicePs = Utils.findRequiredViewAsType(source, R.id.invoice_ps, "field 'invoicePs'", TextView.class);
    target.invoiceRemarks = Utils.findRequiredViewAsType(source, R.id.invoice_Remarks, "field 'invoiceRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceTax = Utils.findRequiredViewAsType(source, R.id.invoice_Tax, "field 'invoiceTax'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityInvoice target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard trips on any later call.
    this.target = null;

    target.back = null;
    target.invoiceType = null;
    target.invoiceCompany = null;
    target.invoiceUser = null;
    target.invoicePhone = null;
    target.invoiceBadget = null;
    target.invoiceMail = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.invoiceRegion = null;
    target.invoiceAddress = null;
    target.invoicePs = null;
    target.invoiceRemarks = null;
    target.button = null;
    target.xieyi = null;
    target.invoiceTax = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    backView.setOnClickListener(null);
    backView = null;
    invoiceTypeView.setOnClickListener(null);
    invoiceTypeView = null;
    invoiceRegionView.setOnClickListener(null);
    invoiceRegionView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
