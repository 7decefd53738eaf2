/*
 * Binds the views of a vip1_fragment layout to the fragment's fields and sends clicks on seven of
 * them to its one onViewClicked handler, then undoes this in unbind. The constructor finds each
 * view in the given source view, casts it to the field's type and stores it on the target. Each
 * clickable view also gets a debouncing listener and is kept in a field of this object, so unbind
 * can detach the listener after the target's fields are cleared. unbind may run only once; after
 * it, every bound field on the target is null.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class vip1_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private vip1_fragment target;

  /**
   * The clickable views are held here as well as on the target, because unbind nulls the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View view7f0907a5;

  private View view7f0907a6;

  private View view7f0907a7;

  private View view7f0901e7;

  private View view7f0901ec;

  private View view7f0901e9;

  private View view7f090808;

  /**
   * If a required view is missing from source or has the wrong type, the Utils lookup throws, and
   * the quoted text names the field and method in the error message.
   */
  public vip1_fragment_ViewBinding(final vip1_fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", LinearLayout.class);
    view7f0907a5 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession and then
    // hands the view to onViewClicked, which tells the seven views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", LinearLayout.class);
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", LinearLayout.class);
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is button_1 while the field is button1; the description strings use the field
    // name.
    view = Utils.findRequiredView(source, R.id.button_1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button_1, "field 'button1'", Button.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sv and typeBITMAP are looked up and cast but get no click listener, so this object keeps no
    // field for them.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view7f090808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeBITMAP = Utils.findRequiredViewAsType(source, R.id.typeBITMAP, "field 'typeBITMAP'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    vip1_fragment target = this.target;
    // A second call throws instead of doing nothing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields means the fragment no longer holds these views once its view is
    // gone.
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.button = null;
    target.button1 = null;
    target.sv = null;
    target.button2 = null;
    target.xieyi = null;
    target.typeBITMAP = null;

    // Removing each listener drops the anonymous listener that captured target, so the view no
    // longer refers to the fragment through it.
    view7f0907a5.setOnClickListener(null);
    view7f0907a5 = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
  }
}
