/*
 * Binds a Product_Fragment_2 to its layout. Three LinearLayout rows forward clicks to
 * target.onViewClicked, and two TextViews and a TestMyList are also bound; every one of these ids
 * is required. unbind clears the fields and listeners and throws if it is called a second time.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.TestMyList;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Product_Fragment_2_ViewBinding implements Unbinder {
  private Product_Fragment_2 target;

  /**
   * Kept so unbind can remove the listener from List1; List2View and List3View serve the same
   * purpose.
   */
  private View List1View;

  private View List2View;

  private View List3View;

  public Product_Fragment_2_ViewBinding(final Product_Fragment_2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.List1, "field 'List1' and method 'onViewClicked'");
    target.List1 = Utils.castView(view, R.id.List1, "field 'List1'", LinearLayout.class);
    List1View = view;
    // Debounced, so rapid repeat taps reach onViewClicked once. The three rows share this one
    // handler and are told apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.List2, "field 'List2' and method 'onViewClicked'");
    target.List2 = Utils.castView(view, R.id.List2, "field 'List2'", LinearLayout.class);
    List2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.List3, "field 'List3' and method 'onViewClicked'");
    target.List3 = Utils.castView(view, R.id.List3, "field 'List3'", LinearLayout.class);
    List3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // price, total and Listview take no clicks, so they are looked up and cast in one step and
    // need no field here.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", TestMyList.class);
  }

  @Override
  public void unbind() {
    Product_Fragment_2 target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List1 = null;
    target.List2 = null;
    target.List3 = null;
    target.price = null;
    target.total = null;
    target.Listview = null;

    // Removing the listeners drops the reference they hold to the fragment through the final
    // target.
    List1View.setOnClickListener(null);
    List1View = null;
    List2View.setOnClickListener(null);
    List2View = null;
    List3View.setOnClickListener(null);
    List3View = null;
  }
}
