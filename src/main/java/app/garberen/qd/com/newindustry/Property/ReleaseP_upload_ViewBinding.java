/*
 * Connects each view in ReleaseP_upload's layout to the matching field and routes clicks on five
 * of them to onViewClicked. The constructor finds every view by id under the source view and casts
 * it to the field's type. For clickable views it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener that forwards the click. unbind reverses all of this: it
 * nulls the activity's fields, detaches the five listeners and drops its own references, and it
 * may be called only once.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseP_upload_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private ReleaseP_upload target;

  /**
   * Each of these five references is kept only so that unbind can remove the click listener from
   * the same view that received it.
   */
  private View backClick;
  private View chooseTypeClick;
  private View chooseAreaClick;
  private View buttonClick;
  private View xieyiClick;

  public ReleaseP_upload_ViewBinding(ReleaseP_upload target) {
    // Uses the window's decor view as the search root, so every id has to exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseP_upload_ViewBinding(final ReleaseP_upload target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // missing under source; castView throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed. It then calls doClick, which hands the view to the activity so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and need no stored
    // reference.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.changPr = Utils.findRequiredViewAsType(source, R.id.chang_pr, "field 'changPr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_Type_text, "field 'chooseTypeText' and method 'onViewClicked'");
    target.chooseTypeText = Utils.castView(view, R.id.choose_Type_text, "field 'chooseTypeText'", TextView.class);
    chooseTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
    target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    chooseAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input1Content = Utils.findRequiredViewAsType(source, R.id.input1_Content, "field 'input1Content'", EditText.class);
    target.input2Content = Utils.findRequiredViewAsType(source, R.id.input2_Content, "field 'input2Content'", EditText.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseP_upload target = this.target;
    // Rejects a second unbind, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the set of fields that the constructor filled.
    target.back = null;
    target.aboutinfo = null;
    target.changPr = null;
    target.chooseTypeText = null;
    target.chooseAreaText = null;
    target.input1Content = null;
    target.input2Content = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.button = null;
    target.xieyi = null;

    // Each stored view is non-null here, because the constructor would have thrown otherwise; the
    // listener is removed before the reference is dropped.
    backClick.setOnClickListener(null);
    backClick = null;
    chooseTypeClick.setOnClickListener(null);
    chooseTypeClick = null;
    chooseAreaClick.setOnClickListener(null);
    chooseAreaClick = null;
    buttonClick.setOnClickListener(null);
    buttonClick = null;
    xieyiClick.setOnClickListener(null);
    xieyiClick = null;
  }
}
