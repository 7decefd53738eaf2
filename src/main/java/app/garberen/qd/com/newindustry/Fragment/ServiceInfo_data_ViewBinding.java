/*
 * Binds ServiceInfo_data's annotated fields to views found under the given root, and wires the
 * call button to onViewClicked. The constructor must run before the fragment reads any of those
 * fields. unbind must run only once per binding: it clears the fields and the click listener, and
 * a second call throws.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceInfo_data_ViewBinding implements Unbinder {
  private ServiceInfo_data target;

  private View callphoneView;

  @UiThread
  public ServiceInfo_data_ViewBinding(final ServiceInfo_data target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.callphone, "field 'callphone' and method 'onViewClicked'");
    target.callphone = Utils.castView(view, R.id.callphone, "field 'callphone'", Button.class);
    callphoneView = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both finds the view and checks that it has the declared type.
    target.CDetails = Utils.findRequiredViewAsType(source, R.id.C_details, "field 'CDetails'", TextView.class);
    target.CName = Utils.findRequiredViewAsType(source, R.id.C_name, "field 'CName'", TextView.class);
    target.CTime = Utils.findRequiredViewAsType(source, R.id.C_time, "field 'CTime'", TextView.class);
    target.CAddress = Utils.findRequiredViewAsType(source, R.id.C_address, "field 'CAddress'", TextView.class);
    target.Logo = Utils.findRequiredViewAsType(source, R.id.Logo, "field 'Logo'", ImageView.class);
    target.variable = Utils.findRequiredViewAsType(source, R.id.variable, "field 'variable'", TextView.class);
    target.CCompName = Utils.findRequiredViewAsType(source, R.id.C_compName, "field 'CCompName'", TextView.class);
    target.LineCompName = Utils.findRequiredViewAsType(source, R.id.Line_compName, "field 'LineCompName'", LinearLayout.class);
    target.CCode = Utils.findRequiredViewAsType(source, R.id.C_code, "field 'CCode'", TextView.class);
    target.LineCompCode = Utils.findRequiredViewAsType(source, R.id.Line_compCode, "field 'LineCompCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfo_data target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callphone = null;
    target.CDetails = null;
    target.CName = null;
    target.CTime = null;
    target.CAddress = null;
    target.Logo = null;
    target.variable = null;
    target.CCompName = null;
    target.LineCompName = null;
    target.CCode = null;
    target.LineCompCode = null;

    // The listener holds a reference to the fragment, so it is removed along with the fields.
    callphoneView.setOnClickListener(null);
    callphoneView = null;
  }
}
