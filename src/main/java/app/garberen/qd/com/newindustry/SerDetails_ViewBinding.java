/*
 * Binds the views and click handlers of a SerDetails instance and later clears them. The
 * constructor looks up each view by id under a source view, stores it in the matching SerDetails
 * field, and routes clicks on back and onClick to SerDetails.onViewClicked. unbind nulls those
 * fields, removes both listeners, and may run only once.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SerDetails_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as released.
   */
  private SerDetails target;

  /**
   * The back and onClick views are kept so that unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View backView;

  private View onClickView;

  public SerDetails_ViewBinding(SerDetails target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SerDetails_ViewBinding(final SerDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout lacking any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'Name'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'Time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Button.class);
    target.UserData = Utils.findRequiredViewAsType(source, R.id.UserData, "field 'UserData'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.companySynopsis = Utils.findRequiredViewAsType(source, R.id.companySynopsis, "field 'companySynopsis'", TextView.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.companyPhone, "field 'companyPhone'", TextView.class);
    target.UserDataList = Utils.findRequiredViewAsType(source, R.id.UserDataList, "field 'UserDataList'", TextView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", org.raphets.roundimageview.RoundImageView.class);
    target.ListTitle = Utils.findRequiredViewAsType(source, R.id.ListTitle, "field 'ListTitle'", TextView.class);
    target.ListTip = Utils.findRequiredViewAsType(source, R.id.ListTip, "field 'ListTip'", TextView.class);
    target.ListMoney = Utils.findRequiredViewAsType(source, R.id.ListMoney, "field 'ListMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onClick, "field 'onClick' and method 'onViewClicked'");
    target.onClick = Utils.castView(view, R.id.onClick, "field 'onClick'", LinearLayout.class);
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SerDetails target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.Title = null;
    target.share = null;
    target.avatar = null;
    target.Name = null;
    target.Time = null;
    target.state = null;
    target.UserData = null;
    target.companyName = null;
    target.companyAddress = null;
    target.companySynopsis = null;
    target.companyPhone = null;
    target.UserDataList = null;
    target.bitmap = null;
    target.ListTitle = null;
    target.ListTip = null;
    target.ListMoney = null;
    target.onClick = null;

    // Removing the listeners drops the reference to the target that each view held through its
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
