/*
 * Connects MainGovMenu's annotated fields and click handler to views in the given root; the
 * one-argument constructor uses the activity window's decor view as that root. Each required view
 * is found by id and assigned to the matching field. The four clickable views also get a
 * debouncing listener that forwards to onViewClicked, and the binding keeps references to them so
 * that unbind can remove those listeners. unbind clears every field and may run only once.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainGovMenu_ViewBinding implements Unbinder {
  private MainGovMenu target;

  /**
   * Kept only so that unbind can detach the click listeners; the target's fields are cleared
   * separately.
   */
  private View backView;
  private View chooseAreaView;
  private View buttonView;
  private View xieyiView;

  public MainGovMenu_ViewBinding(MainGovMenu target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainGovMenu_ViewBinding(final MainGovMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string is used in the error
    // message, so a layout without this view stops binding here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A debouncing listener filters out repeated clicks in quick succession before they reach the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", LinearLayout.class);
    target.AreaTitle = Utils.findRequiredViewAsType(source, R.id.AreaTitle, "field 'AreaTitle'", TextView.class);
    target.chooseAreaText = Utils.findRequiredViewAsType(source, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_Area, "field 'chooseArea' and method 'onViewClicked'");
    target.chooseArea = Utils.castView(view, R.id.choose_Area, "field 'chooseArea'", LinearLayout.class);
    chooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.demand1 = Utils.findRequiredViewAsType(source, R.id.demand1, "field 'demand1'", EditText.class);
    target.demand2 = Utils.findRequiredViewAsType(source, R.id.demand2, "field 'demand2'", EditText.class);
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
  }

  @Override
  public void unbind() {
    MainGovMenu target = this.target;
    // Clearing target first makes a second unbind throw instead of failing later on the nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.skip = null;
    target.AreaTitle = null;
    target.chooseAreaText = null;
    target.chooseArea = null;
    target.demand1 = null;
    target.demand2 = null;
    target.button = null;
    target.xieyi = null;

    // Removing the listeners drops their references to the activity, and the view fields are then
    // nulled.
    backView.setOnClickListener(null);
    backView = null;
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
