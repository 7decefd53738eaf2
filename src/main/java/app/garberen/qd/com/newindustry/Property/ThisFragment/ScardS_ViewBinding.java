/*
 * Binds the nine views ScardS uses into its fields and sends clicks on getCode, button and xieyi
 * to its onViewClicked, keeping those three views so unbind() can detach their listeners. unbind()
 * clears the fields and the listeners, and it throws if called a second time.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScardS_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as released.
   */
  private ScardS target;

  private View getCodeClickView;
  private View buttonClickView;
  private View xieyiClickView;

  public ScardS_ViewBinding(final ScardS target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has the wrong type.
    target.SCard = Utils.findRequiredViewAsType(source, R.id.S_card, "field 'SCard'", ImageView.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    target.inputVercode = Utils.findRequiredViewAsType(source, R.id.input_Vercode, "field 'inputVercode'", EditText.class);
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    target.inputVer = Utils.findRequiredViewAsType(source, R.id.input_Ver, "field 'inputVer'", EditText.class);
    // The same View instance is cast into the field and also kept for unbind().
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", Button.class);
    getCodeClickView = view;
    // All three listeners forward to the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScardS target = this.target;
    // A second call throws here, because the ClickView fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SCard = null;
    target.inputCode = null;
    target.inputVercode = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.inputVer = null;
    target.getCode = null;
    target.button = null;
    target.xieyi = null;

    // Listeners are removed after the fields are cleared, and each ClickView reference is dropped
    // right after its listener.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
