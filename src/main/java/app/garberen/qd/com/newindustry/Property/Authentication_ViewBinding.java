/*
 * Connects an Authentication screen's layout views to that screen's fields and sends taps on five
 * of them to its onViewClicked method. The constructor looks up each required view by id under the
 * source view, casts it to its expected widget type and stores it on the target. For the clickable
 * views it also keeps its own reference, so the listener can be removed later. unbind reverses
 * this by nulling the target's fields and detaching the listeners, and it may run only once per
 * binding.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Authentication_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private Authentication target;

  /**
   * Kept only so unbind can detach the click listener from the back view. The same holds for the
   * four view fields below.
   */
  private View backView;

  private View chooseAreaTextView;

  private View btnOpenGalleryView;

  private View buttonView;

  private View xieyiView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, or
   * the required lookups find nothing and fail.
   */
  public Authentication_ViewBinding(Authentication target) {
    this(target, target.getWindow().getDecorView());
  }

  public Authentication_ViewBinding(final Authentication target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not the named class. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once. The
    // target tells the five views apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound this way are only assigned to the target, with no listener and no reference kept
    // here.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
    target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    chooseAreaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chk1 = Utils.findRequiredViewAsType(source, R.id.chk1, "field 'chk1'", CheckBox.class);
    target.chk2 = Utils.findRequiredViewAsType(source, R.id.chk2, "field 'chk2'", CheckBox.class);
    target.chk3 = Utils.findRequiredViewAsType(source, R.id.chk3, "field 'chk3'", CheckBox.class);
    target.chk4 = Utils.findRequiredViewAsType(source, R.id.chk4, "field 'chk4'", CheckBox.class);
    target.chk5 = Utils.findRequiredViewAsType(source, R.id.chk5, "field 'chk5'", CheckBox.class);
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery, "field 'btnOpenGallery' and method 'onViewClicked'");
    target.btnOpenGallery = Utils.castView(view, R.id.btn_open_gallery, "field 'btnOpenGallery'", ImageView.class);
    btnOpenGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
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
    target.SerVname = Utils.findRequiredViewAsType(source, R.id.SerVname, "field 'SerVname'", TextView.class);
    target.SerVintroduce = Utils.findRequiredViewAsType(source, R.id.SerVintroduce, "field 'SerVintroduce'", TextView.class);
    target.SerVide = Utils.findRequiredViewAsType(source, R.id.SerVide, "field 'SerVide'", TextView.class);
  }

  @Override
  public void unbind() {
    Authentication target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the views be released even if the screen object outlives
    // its layout.
    target.back = null;
    target.aboutinfo = null;
    target.inputName = null;
    target.chooseAreaText = null;
    target.chk1 = null;
    target.chk2 = null;
    target.chk3 = null;
    target.chk4 = null;
    target.chk5 = null;
    target.demand1 = null;
    target.btnOpenGallery = null;
    target.recyclerView = null;
    target.inputPerson = null;
    target.inputPhone = null;
    target.button = null;
    target.xieyi = null;
    target.SerVname = null;
    target.SerVintroduce = null;
    target.SerVide = null;

    // Each listener holds the final target, so it is removed before the reference is dropped.
    // Otherwise the view would keep the screen reachable.
    backView.setOnClickListener(null);
    backView = null;
    chooseAreaTextView.setOnClickListener(null);
    chooseAreaTextView = null;
    btnOpenGalleryView.setOnClickListener(null);
    btnOpenGalleryView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
