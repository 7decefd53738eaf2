/*
 * Wires Applyinvoice's ButterKnife fields and its click handler to views from the layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it, and installs
 * debounced click listeners on back and button that both call onViewClicked. unbind reverses all
 * of this and may be called only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and the two click handlers of Applyinvoice to the views of the given layout.
 */
public class Applyinvoice_ViewBinding implements Unbinder {
  private Applyinvoice target;

  private View backView;

  private View buttonView;

  public Applyinvoice_ViewBinding(Applyinvoice target) {
    // Uses the window's decor view as the lookup root, so ids are found anywhere in the content
    // set by setContentView. This must run after that call, which Applyinvoice does by binding
    // right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public Applyinvoice_ViewBinding(final Applyinvoice target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept only so unbind can detach the listener later.
    backView = view;
    // The debouncing listener drops a click that comes right after another accepted click, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast, so a view of the wrong class
    // fails at bind time rather than when it is used.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.editBILLRise = Utils.findRequiredViewAsType(source, R.id.edit_BILLRise, "field 'editBILLRise'", EditText.class);
    target.editTAXPAYERID = Utils.findRequiredViewAsType(source, R.id.edit_TAXPAYERID, "field 'editTAXPAYERID'", EditText.class);
    target.editREGISTERADDRESS = Utils.findRequiredViewAsType(source, R.id.edit_REGISTERADDRESS, "field 'editREGISTERADDRESS'", EditText.class);
    target.editREGISTERPHONE = Utils.findRequiredViewAsType(source, R.id.edit_REGISTERPHONE, "field 'editREGISTERPHONE'", EditText.class);
    target.editUSERBANK = Utils.findRequiredViewAsType(source, R.id.edit_USERBANK, "field 'editUSERBANK'", EditText.class);
    target.editUSERACCOUNT = Utils.findRequiredViewAsType(source, R.id.edit_USERACCOUNT, "field 'editUSERACCOUNT'", EditText.class);
    target.editUSERMONEY = Utils.findRequiredViewAsType(source, R.id.edit_USERMONEY, "field 'editUSERMONEY'", EditText.class);
    target.editRECIPIENT = Utils.findRequiredViewAsType(source, R.id.edit_RECIPIENT, "field 'editRECIPIENT'", EditText.class);
    target.editACCOUNTPHONE = Utils.findRequiredViewAsType(source, R.id.edit_ACCOUNTPHONE, "field 'editACCOUNTPHONE'", EditText.class);
    target.editSHIPPINGADDRESS = Utils.findRequiredViewAsType(source, R.id.edit_SHIPPINGADDRESS, "field 'editSHIPPINGADDRESS'", EditText.class);
    // The submit button shares onViewClicked with back; that method tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p_1, "field 'p1'", LinearLayout.class);
    target.editEMAil = Utils.findRequiredViewAsType(source, R.id.edit_EMAil, "field 'editEMAil'", EditText.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p_2, "field 'p2'", LinearLayout.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.p_3, "field 'p3'", LinearLayout.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p_4, "field 'p4'", LinearLayout.class);
    target.must1 = Utils.findRequiredViewAsType(source, R.id.must_1, "field 'must1'", TextView.class);
    target.must2 = Utils.findRequiredViewAsType(source, R.id.must_2, "field 'must2'", TextView.class);
    target.must3 = Utils.findRequiredViewAsType(source, R.id.must_3, "field 'must3'", TextView.class);
  }

  @Override
  public void unbind() {
    // The link to the activity is cleared first, so a second call meets the null guard and throws
    // instead of running twice.
    Applyinvoice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from reaching its views after unbind and lets them be
    // collected.
    target.back = null;
    target.aboutinfo = null;
    target.editBILLRise = null;
    target.editTAXPAYERID = null;
    target.editREGISTERADDRESS = null;
    target.editREGISTERPHONE = null;
    target.editUSERBANK = null;
    target.editUSERACCOUNT = null;
    target.editUSERMONEY = null;
    target.editRECIPIENT = null;
    target.editACCOUNTPHONE = null;
    target.editSHIPPINGADDRESS = null;
    target.button = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.p1 = null;
    target.editEMAil = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.must1 = null;
    target.must2 = null;
    target.must3 = null;

    // The anonymous listeners hold the activity through target, so they are removed before the
    // view references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
