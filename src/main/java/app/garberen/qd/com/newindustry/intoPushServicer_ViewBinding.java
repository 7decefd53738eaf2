/*
 * Connects the views of an intoPushServicer screen to its fields, sends clicks on seven of them to
 * its single onViewClicked method, and undoes both steps in unbind. The constructor looks up each
 * view under a root by id and casts it to the field's type. ButterKnife's Utils helpers throw if a
 * required id is missing or the view has a different type, so a layout that drops or changes one
 * of these views fails at bind time. The clickable views are also kept in this object's own
 * fields. That way unbind can detach their listeners after it clears the target's fields. A second
 * unbind call throws.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class intoPushServicer_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how unbind detects a second call.
   */
  private intoPushServicer target;

  /**
   * Kept alongside target.back so unbind can still reach the view to remove its listener after the
   * target field is cleared; the other view fields below do the same for share, the three page
   * tabs and the two buttons.
   */
  private View viewBack;

  private View viewShare;

  private View viewPage0;

  private View viewPage1;

  private View viewPage2;

  private View viewButtonCall;

  private View viewButtonApple;

  /**
   * Uses the activity window's decor view as the root, so ids are searched across the whole
   * window; the activity's content view must already be set when this runs.
   */
  public intoPushServicer_ViewBinding(intoPushServicer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable view the order is: look it up once, cast it into the target field, remember
   * it here, then attach the listener.
   */
  public intoPushServicer_ViewBinding(final intoPushServicer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on the next main-thread pass, so a quick second tap on any of these views
    // is dropped; every listener forwards to onViewClicked, which must branch on the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.ServicerLogo = Utils.findRequiredViewAsType(source, R.id.ServicerLogo, "field 'ServicerLogo'", ImageView.class);
    target.ServicerTitle = Utils.findRequiredViewAsType(source, R.id.ServicerTitle, "field 'ServicerTitle'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
    target.ServicerArea = Utils.findRequiredViewAsType(source, R.id.ServicerArea, "field 'ServicerArea'", TextView.class);
    target.ServiceCount = Utils.findRequiredViewAsType(source, R.id.ServiceCount, "field 'ServiceCount'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page0, "field 'page0' and method 'onViewClicked'");
    target.page0 = Utils.castView(view, R.id.page0, "field 'page0'", LinearLayout.class);
    viewPage0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.CaseCount = Utils.findRequiredViewAsType(source, R.id.CaseCount, "field 'CaseCount'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page1, "field 'page1' and method 'onViewClicked'");
    target.page1 = Utils.castView(view, R.id.page1, "field 'page1'", LinearLayout.class);
    viewPage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceBitmap = Utils.findRequiredViewAsType(source, R.id.service_bitmap, "field 'serviceBitmap'", ImageView.class);
    target.GoneCount = Utils.findRequiredViewAsType(source, R.id.GoneCount, "field 'GoneCount'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page2, "field 'page2' and method 'onViewClicked'");
    target.page2 = Utils.castView(view, R.id.page2, "field 'page2'", LinearLayout.class);
    viewPage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.page0Img = Utils.findRequiredViewAsType(source, R.id.page0Img, "field 'page0Img'", ImageView.class);
    target.page1Img = Utils.findRequiredViewAsType(source, R.id.page1Img, "field 'page1Img'", ImageView.class);
    target.page2Img = Utils.findRequiredViewAsType(source, R.id.page2Img, "field 'page2Img'", ImageView.class);
    // The field name differs from the layout id vp_container; only the id has to exist in the
    // layout.
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.button_call, "field 'buttonCall' and method 'onViewClicked'");
    target.buttonCall = Utils.castView(view, R.id.button_call, "field 'buttonCall'", ImageView.class);
    viewButtonCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apple, "field 'buttonApple' and method 'onViewClicked'");
    target.buttonApple = Utils.castView(view, R.id.button_apple, "field 'buttonApple'", ImageView.class);
    viewButtonApple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it first means a repeated unbind hits the exception below
    // and touches no views.
    intoPushServicer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.ServicerLogo = null;
    target.ServicerTitle = null;
    target.userType = null;
    target.ServicerArea = null;
    target.ServiceCount = null;
    target.tv0 = null;
    target.page0 = null;
    target.CaseCount = null;
    target.tv1 = null;
    target.page1 = null;
    target.serviceBitmap = null;
    target.GoneCount = null;
    target.tv2 = null;
    target.page2 = null;
    target.page0Img = null;
    target.page1Img = null;
    target.page2Img = null;
    target.mcContainer = null;
    target.buttonCall = null;
    target.buttonApple = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPage0.setOnClickListener(null);
    viewPage0 = null;
    viewPage1.setOnClickListener(null);
    viewPage1 = null;
    viewPage2.setOnClickListener(null);
    viewPage2 = null;
    viewButtonCall.setOnClickListener(null);
    viewButtonCall = null;
    viewButtonApple.setOnClickListener(null);
    viewButtonApple = null;
  }
}
