/*
 * Binds the views of a BaseDetails screen to the target's fields and sends clicks on five of them
 * (back, share, buttonCall, buttonApple, onclick1) to the target's single onViewClicked method.
 * The constructor looks up each id under the source view and casts it to the field's declared
 * type. A missing view or a wrong type fails with an exception whose message uses the description
 * string passed in. The clickable views are also kept in this object's own fields, so that unbind
 * can detach their listeners after it has nulled the target's fields. unbind may run only once.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class BaseDetails_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; a null target marks the bindings as already
     * cleared.
     */
    private BaseDetails target;

    /**
     * The five clickable views, stored here rather than read back from the target, because unbind
     * nulls the target's fields before it clears the listeners.
     */
    private View view7f09019d;
    private View view7f090691;
    private View view7f0901ef;
    private View view7f0901ee;
    private View view7f090544;

    /**
     * Uses the window's decor view as the root, so each id is searched in the whole window; the
     * content view must already be set when this runs.
     */
    public BaseDetails_ViewBinding(BaseDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseDetails_ViewBinding(final BaseDetails target, View source) {
        this.target = target;

        View view;
        // The description string is only used to build the error message if the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09019d = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, and the target tells them apart by the
                // clicked view's id.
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
        // Views without a click handler are found and cast in one step and are not stored here,
        // since there is no listener to remove later.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
        target.Money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'Money'", TextView.class);
        target.CaseDetails = Utils.findRequiredViewAsType(source, R.id.Case_details, "field 'CaseDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_call, "field 'buttonCall' and method 'onViewClicked'");
        target.buttonCall = Utils.castView(view, R.id.button_call, "field 'buttonCall'", ImageView.class);
        view7f0901ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_apple, "field 'buttonApple' and method 'onViewClicked'");
        target.buttonApple = Utils.castView(view, R.id.button_apple, "field 'buttonApple'", ImageView.class);
        view7f0901ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ServicerLogo = Utils.findRequiredViewAsType(source, R.id.ServicerLogo, "field 'ServicerLogo'", ImageView.class);
        target.ServicerTitle = Utils.findRequiredViewAsType(source, R.id.ServicerTitle, "field 'ServicerTitle'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
        target.ServicerArea = Utils.findRequiredViewAsType(source, R.id.ServicerArea, "field 'ServicerArea'", TextView.class);
        target.ServicerDetails = Utils.findRequiredViewAsType(source, R.id.ServicerDetails, "field 'ServicerDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.onclick1, "field 'onclick1' and method 'onViewClicked'");
        target.onclick1 = Utils.castView(view, R.id.onclick1, "field 'onclick1'", LinearLayout.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ListCount = Utils.findRequiredViewAsType(source, R.id.ListCount, "field 'ListCount'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        target.thistitle = Utils.findRequiredViewAsType(source, R.id.thistitle, "field 'thistitle'", TextView.class);
        // The layout must declare this id with TestMyList or a subclass of it, or the cast fails
        // at bind time.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", TestMyList.class);
        target.aboutCase = Utils.findRequiredViewAsType(source, R.id.aboutCase, "field 'aboutCase'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before nulling the field, so that its view fields can still
        // be cleared; a second call finds null and throws.
        BaseDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even if the target object outlives
        // its layout.
        target.back = null;
        target.share = null;
        target.banner = null;
        target.title = null;
        target.Tips = null;
        target.areaText = null;
        target.Money = null;
        target.CaseDetails = null;
        target.buttonCall = null;
        target.buttonApple = null;
        target.ServicerLogo = null;
        target.ServicerTitle = null;
        target.userType = null;
        target.ServicerArea = null;
        target.ServicerDetails = null;
        target.onclick1 = null;
        target.ListCount = null;
        target.llGroup = null;
        target.thistitle = null;
        target.listview = null;
        target.aboutCase = null;

        // Each anonymous listener holds the target, so removing it from the view breaks that
        // reference as well.
        view7f09019d.setOnClickListener(null);
        view7f09019d = null;
        view7f090691.setOnClickListener(null);
        view7f090691 = null;
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
    }
}
