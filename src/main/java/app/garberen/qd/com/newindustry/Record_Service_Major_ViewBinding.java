/*
 * ButterKnife binding for Record_Service_Major: the constructor looks up each bound id under the
 * source view, type-checks it, and stores it in the activity's fields. The four clickable views
 * also get debounced listeners that forward to onViewClicked. unbind reverses this by clearing the
 * fields and removing the listeners. The one-argument constructor uses the window's decor view as
 * root, so it only finds views after setContentView.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class Record_Service_Major_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Record_Service_Major target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f09019d;

  private View view7f090691;

  private View view7f0901f1;

  private View view7f0901f0;

  public Record_Service_Major_ViewBinding(Record_Service_Major target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Record_Service_Major_ViewBinding(final Record_Service_Major target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09019d = view;
    // The debouncing listener ignores a second click arriving before the first one's posted reset
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need lookup and a type check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.ispass = Utils.findRequiredViewAsType(source, R.id.ispass, "field 'ispass'", TextView.class);
    target.Money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'Money'", TextView.class);
    target.CustomerSynopsis = Utils.findRequiredViewAsType(source, R.id.Customer_synopsis, "field 'CustomerSynopsis'", TextView.class);
    target.CaseDetails = Utils.findRequiredViewAsType(source, R.id.Case_details, "field 'CaseDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", ImageView.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onViewClicked'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", ImageView.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Record_Service_Major target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.banner = null;
    target.Tips = null;
    target.areaText = null;
    target.ispass = null;
    target.Money = null;
    target.CustomerSynopsis = null;
    target.CaseDetails = null;
    target.buttonDelete = null;
    target.buttonComplete = null;
    target.title = null;
    target.row = null;

    // Removing the listeners drops their references to the target activity.
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
  }
}
