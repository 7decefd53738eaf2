/*
 * Connects a Carrier_detail activity to its layout. Each listed field receives the view with the
 * matching id, and seven of those views send clicks to target.onViewClicked. The constructor looks
 * up every view under one root and throws an exception naming the field if an id is missing or the
 * view has the wrong type. References to the clickable views are kept so unbind can remove their
 * listeners after clearing every field on the target. unbind works once per instance; a second
 * call throws.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.raphets.roundimageview.RoundImageView;

public class Carrier_detail_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind, which is how a repeated
   * unbind is detected.
   */
  private Carrier_detail target;

  /**
   * Kept only so unbind can remove the back view's click listener; the other View fields serve the
   * same purpose for their ids.
   */
  private View backView;

  private View chooseEndtimeView;

  private View buttonView;

  private View buttonCallView;

  private View cancelOrderView;

  private View doCallView;

  private View replyView;

  public Carrier_detail_ViewBinding(Carrier_detail target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public Carrier_detail_ViewBinding(final Carrier_detail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it, so a layout that uses
    // another widget type fails here rather than later.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks before calling target.onViewClicked,
    // which then switches on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.Type = Utils.findRequiredViewAsType(source, R.id.Type, "field 'Type'", TextView.class);
    target.Rbitmap = Utils.findRequiredViewAsType(source, R.id.Rbitmap, "field 'Rbitmap'", RoundImageView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Field and id names differ here: ScardInfo1 is bound to Scard_info1, and the id, not the
    // field name, decides which view is found.
    target.ScardInfo1 = Utils.findRequiredViewAsType(source, R.id.Scard_info1, "field 'ScardInfo1'", LinearLayout.class);
    target.Ordername = Utils.findRequiredViewAsType(source, R.id.Ordername, "field 'Ordername'", TextView.class);
    target.OrderNO = Utils.findRequiredViewAsType(source, R.id.OrderNO, "field 'OrderNO'", TextView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.nowMoney = Utils.findRequiredViewAsType(source, R.id.nowMoney, "field 'nowMoney'", TextView.class);
    target.OrderTitleStime = Utils.findRequiredViewAsType(source, R.id.OrderTitleStime, "field 'OrderTitleStime'", TextView.class);
    target.OrderStime = Utils.findRequiredViewAsType(source, R.id.OrderStime, "field 'OrderStime'", TextView.class);
    target.OrderTitleEtime = Utils.findRequiredViewAsType(source, R.id.OrderTitleEtime, "field 'OrderTitleEtime'", TextView.class);
    target.OrderEtime = Utils.findRequiredViewAsType(source, R.id.OrderEtime, "field 'OrderEtime'", TextView.class);
    target.OrderTitleAtime = Utils.findRequiredViewAsType(source, R.id.OrderTitleAtime, "field 'OrderTitleAtime'", TextView.class);
    target.OrderAtime = Utils.findRequiredViewAsType(source, R.id.OrderAtime, "field 'OrderAtime'", TextView.class);
    target.OrderTitleMoney = Utils.findRequiredViewAsType(source, R.id.OrderTitleMoney, "field 'OrderTitleMoney'", TextView.class);
    target.OrderMoney = Utils.findRequiredViewAsType(source, R.id.OrderMoney, "field 'OrderMoney'", TextView.class);
    // choose_Endtime feeds field chooseEndtime with the same pattern as back, keeping the view for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.choose_Endtime, "field 'chooseEndtime' and method 'onViewClicked'");
    target.chooseEndtime = Utils.castView(view, R.id.choose_Endtime, "field 'chooseEndtime'", TextView.class);
    chooseEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.IsshowEndtime = Utils.findRequiredViewAsType(source, R.id.IsshowEndtime, "field 'IsshowEndtime'", LinearLayout.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'Time'", TextView.class);
    target.moreTime = Utils.findRequiredViewAsType(source, R.id.moreTime, "field 'moreTime'", LinearLayout.class);
    target.Money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'Money'", TextView.class);
    target.moreMoney = Utils.findRequiredViewAsType(source, R.id.moreMoney, "field 'moreMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", LinearLayout.class);
    target.GridViewOnClick = Utils.findRequiredViewAsType(source, R.id.GridViewOnClick, "field 'GridViewOnClick'", LinearLayout.class);
    // The same pattern maps button_call to buttonCall, and next Cancel_order to CancelOrder.
    view = Utils.findRequiredView(source, R.id.button_call, "field 'buttonCall' and method 'onViewClicked'");
    target.buttonCall = Utils.castView(view, R.id.button_call, "field 'buttonCall'", ImageView.class);
    buttonCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Cancel_order, "field 'CancelOrder' and method 'onViewClicked'");
    target.CancelOrder = Utils.castView(view, R.id.Cancel_order, "field 'CancelOrder'", LinearLayout.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doCall, "field 'doCall' and method 'onViewClicked'");
    target.doCall = Utils.castView(view, R.id.doCall, "field 'doCall'", LinearLayout.class);
    doCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.DELAY = Utils.findRequiredViewAsType(source, R.id.DELAY, "field 'DELAY'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // evaluate is the only EditText bound here.
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", EditText.class);
    // reply is the last clickable view; it and the six before it are exactly the views whose
    // listeners unbind removes.
    view = Utils.findRequiredView(source, R.id.reply, "field 'reply' and method 'onViewClicked'");
    target.reply = Utils.castView(view, R.id.reply, "field 'reply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    Carrier_detail target = this.target;
    // A null target means unbind has already run; the exception stops a second teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any later call hits the check above.
    this.target = null;

    // Every field assigned in the constructor is reset to null, releasing the activity's
    // references to the views.
    target.back = null;
    target.aboutinfo = null;
    target.name = null;
    target.Type = null;
    target.Rbitmap = null;
    target.orderTime = null;
    target.price = null;
    target.ScardInfo1 = null;
    target.Ordername = null;
    target.OrderNO = null;
    target.bitmap = null;
    target.count = null;
    target.nowMoney = null;
    target.OrderTitleStime = null;
    target.OrderStime = null;
    target.OrderTitleEtime = null;
    target.OrderEtime = null;
    target.OrderTitleAtime = null;
    target.OrderAtime = null;
    target.OrderTitleMoney = null;
    target.OrderMoney = null;
    target.chooseEndtime = null;
    target.IsshowEndtime = null;
    target.Time = null;
    target.moreTime = null;
    target.Money = null;
    target.moreMoney = null;
    target.button = null;
    target.moreBtn = null;
    target.GridViewOnClick = null;
    target.buttonCall = null;
    target.CancelOrder = null;
    target.doCall = null;
    target.row = null;
    target.DELAY = null;
    target.arrow = null;
    target.evaluate = null;
    target.reply = null;
    target.cancelText = null;
    target.text = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target and would otherwise keep the activity reachable from the views.
    backView.setOnClickListener(null);
    backView = null;
    chooseEndtimeView.setOnClickListener(null);
    chooseEndtimeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    buttonCallView.setOnClickListener(null);
    buttonCallView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    doCallView.setOnClickListener(null);
    doCallView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
