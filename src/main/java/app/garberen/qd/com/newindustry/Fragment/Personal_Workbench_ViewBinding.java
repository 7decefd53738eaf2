/*
 * Connects Personal_Workbench to its inflated layout. The constructor looks up 27 views in source
 * by id, casts each to its declared type and stores it on a target field. For 21 of those views it
 * also sets a debouncing click listener that passes the clicked view to target.onViewClicked(v),
 * and it keeps each such view in a matching ...Click field. unbind() reverses this: it clears the
 * 27 target fields, then detaches the 21 listeners. The constructor runs once on the UI thread
 * before unbind(), and unbind() may succeed only once.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;

import ezy.ui.view.BadgeButton;

/**
 * Each instance binds one target; after unbind() it holds no references and cannot be used again.
 */
public class Personal_Workbench_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks the bindings as cleared.
     */
    private Personal_Workbench target;

    /**
     * Each ...Click field keeps the view that received a listener, apart from the target's own
     * fields, which unbind() clears before the listeners are detached.
     */
    private View mImageClick;
    private View userpositionClick;
    private View servicestaffClick;
    private View usersetupClick;
    private View chooseIdentityClick;
    private View workbench1Click;
    private View workbench2Click;
    private View workbench3Click;
    private View workbench4Click;
    private View currency1Click;
    private View currency2Click;
    private View currency3Click;
    private View currency4Click;
    private View currency5Click;
    private View moreClick;
    private View cooperationClick;
    private View requirementClick;
    private View serviceClick;
    private View productClick;
    private View projectMClick;
    private View areaMClick;

    /**
     * Binding fails fast: if a required id is missing from source, or the view found is not of the
     * expected type, the lookup throws with the quoted description. A layout change that drops or
     * retypes a view therefore shows up as an exception here rather than as a null field later.
     */
    @UiThread
    public Personal_Workbench_ViewBinding(final Personal_Workbench target, View source) {
        this.target = target;

        // view is reused for each clickable view in turn, so its listener and Click field are set
        // before the next lookup overwrites it.
        View view;
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and needs no Click field.
        target.XMview = Utils.findRequiredViewAsType(source, R.id.XMview, "field 'XMview'", XMarqueeView.class);
        // Clickable views are first found untyped so the same View can be cast into the target
        // field and also kept for the listener. The description names both the field and the
        // method, so an error points to either binding.
        view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", RoundImageView.class);
        mImageClick = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 21 listeners call the same onViewClicked(v), so the handler can tell the
                // views apart only through v, for example by comparing v.getId() with R.id.mImage.
                target.onViewClicked(v);
            }
        });
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.Division = Utils.findRequiredViewAsType(source, R.id.Division, "field 'Division'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.userposition, "field 'userposition' and method 'onViewClicked'");
        target.userposition = Utils.castView(view, R.id.userposition, "field 'userposition'", TextView.class);
        userpositionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.servicestaff, "field 'servicestaff' and method 'onViewClicked'");
        target.servicestaff = Utils.castView(view, R.id.servicestaff, "field 'servicestaff'", ImageView.class);
        servicestaffClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.usersetup, "field 'usersetup' and method 'onViewClicked'");
        target.usersetup = Utils.castView(view, R.id.usersetup, "field 'usersetup'", ImageView.class);
        usersetupClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The resource id choose_identity maps to the Java field chooseIdentity; the description
        // quotes the field name, so error messages use the Java name.
        view = Utils.findRequiredView(source, R.id.choose_identity, "field 'chooseIdentity' and method 'onViewClicked'");
        target.chooseIdentity = Utils.castView(view, R.id.choose_identity, "field 'chooseIdentity'", TextView.class);
        chooseIdentityClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.workbench1, "field 'workbench1' and method 'onViewClicked'");
        target.workbench1 = Utils.castView(view, R.id.workbench1, "field 'workbench1'", LinearLayout.class);
        workbench1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // badge is looked up between workbench1 and workbench2 but gets no listener; each id is
        // resolved on its own, so lookup order does not change the result.
        target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", BadgeButton.class);
        view = Utils.findRequiredView(source, R.id.workbench2, "field 'workbench2' and method 'onViewClicked'");
        target.workbench2 = Utils.castView(view, R.id.workbench2, "field 'workbench2'", LinearLayout.class);
        workbench2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.workbench3, "field 'workbench3' and method 'onViewClicked'");
        target.workbench3 = Utils.castView(view, R.id.workbench3, "field 'workbench3'", LinearLayout.class);
        workbench3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.workbench4, "field 'workbench4' and method 'onViewClicked'");
        target.workbench4 = Utils.castView(view, R.id.workbench4, "field 'workbench4'", LinearLayout.class);
        workbench4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listener is set on workbenchLine, so it has no Click field and unbind() only clears
        // the target field.
        target.workbenchLine = Utils.findRequiredViewAsType(source, R.id.workbenchLine, "field 'workbenchLine'", LinearLayout.class);
        // The five currency ids carry an underscore (currency_1 to currency_5) while the fields do
        // not; each id still maps to exactly one field and one Click view.
        view = Utils.findRequiredView(source, R.id.currency_1, "field 'currency1' and method 'onViewClicked'");
        target.currency1 = Utils.castView(view, R.id.currency_1, "field 'currency1'", LinearLayout.class);
        currency1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_2, "field 'currency2' and method 'onViewClicked'");
        target.currency2 = Utils.castView(view, R.id.currency_2, "field 'currency2'", LinearLayout.class);
        currency2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_3, "field 'currency3' and method 'onViewClicked'");
        target.currency3 = Utils.castView(view, R.id.currency_3, "field 'currency3'", LinearLayout.class);
        currency3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_4, "field 'currency4' and method 'onViewClicked'");
        target.currency4 = Utils.castView(view, R.id.currency_4, "field 'currency4'", LinearLayout.class);
        currency4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_5, "field 'currency5' and method 'onViewClicked'");
        target.currency5 = Utils.castView(view, R.id.currency_5, "field 'currency5'", LinearLayout.class);
        currency5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.workbenchLine2 = Utils.findRequiredViewAsType(source, R.id.workbenchLine2, "field 'workbenchLine2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cooperation, "field 'cooperation' and method 'onViewClicked'");
        target.cooperation = Utils.castView(view, R.id.cooperation, "field 'cooperation'", LinearLayout.class);
        cooperationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.requirement, "field 'requirement' and method 'onViewClicked'");
        target.requirement = Utils.castView(view, R.id.requirement, "field 'requirement'", LinearLayout.class);
        requirementClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
        target.service = Utils.castView(view, R.id.service, "field 'service'", LinearLayout.class);
        serviceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product, "field 'product' and method 'onViewClicked'");
        target.product = Utils.castView(view, R.id.product, "field 'product'", LinearLayout.class);
        productClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.projectM, "field 'projectM' and method 'onViewClicked'");
        target.projectM = Utils.castView(view, R.id.projectM, "field 'projectM'", LinearLayout.class);
        projectMClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // areaM is the last binding. If any earlier lookup throws, the constructor exits before
        // reaching it, and the fields already assigned stay set on the target with no binding
        // object returned to clear them.
        view = Utils.findRequiredView(source, R.id.areaM, "field 'areaM' and method 'onViewClicked'");
        target.areaM = Utils.castView(view, R.id.areaM, "field 'areaM'", LinearLayout.class);
        areaMClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Personal_Workbench target = this.target;
        // Reading this.target into a local lets the method null the field before clearing
        // anything. A second call then finds null and throws here, instead of failing on the
        // already cleared Click fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The 27 target fields are cleared in the order they were bound. The order has no effect,
        // but every field must be cleared: one left set would keep its view alive through the
        // fragment.
        target.XMview = null;
        target.mImage = null;
        target.username = null;
        target.Division = null;
        target.userposition = null;
        target.servicestaff = null;
        target.usersetup = null;
        target.chooseIdentity = null;
        target.workbench1 = null;
        target.badge = null;
        target.workbench2 = null;
        target.workbench3 = null;
        target.workbench4 = null;
        target.workbenchLine = null;
        target.currency1 = null;
        target.currency2 = null;
        target.currency3 = null;
        target.currency4 = null;
        target.currency5 = null;
        target.workbenchLine2 = null;
        target.more = null;
        target.cooperation = null;
        target.requirement = null;
        target.service = null;
        target.product = null;
        target.projectM = null;
        target.areaM = null;

        // Listeners are removed through the stored views because each anonymous listener captures
        // target; one left attached would keep the fragment reachable from its old view.
        mImageClick.setOnClickListener(null);
        mImageClick = null;
        userpositionClick.setOnClickListener(null);
        userpositionClick = null;
        servicestaffClick.setOnClickListener(null);
        servicestaffClick = null;
        usersetupClick.setOnClickListener(null);
        usersetupClick = null;
        chooseIdentityClick.setOnClickListener(null);
        chooseIdentityClick = null;
        workbench1Click.setOnClickListener(null);
        workbench1Click = null;
        workbench2Click.setOnClickListener(null);
        workbench2Click = null;
        workbench3Click.setOnClickListener(null);
        workbench3Click = null;
        workbench4Click.setOnClickListener(null);
        workbench4Click = null;
        currency1Click.setOnClickListener(null);
        currency1Click = null;
        currency2Click.setOnClickListener(null);
        currency2Click = null;
        currency3Click.setOnClickListener(null);
        currency3Click = null;
        currency4Click.setOnClickListener(null);
        currency4Click = null;
        currency5Click.setOnClickListener(null);
        currency5Click = null;
        moreClick.setOnClickListener(null);
        moreClick = null;
        cooperationClick.setOnClickListener(null);
        cooperationClick = null;
        requirementClick.setOnClickListener(null);
        requirementClick = null;
        serviceClick.setOnClickListener(null);
        serviceClick = null;
        productClick.setOnClickListener(null);
        productClick = null;
        projectMClick.setOnClickListener(null);
        projectMClick = null;
        // Nulling the Click fields too drops the binding's own references, so a binding object
        // that is still held does not keep the views alive.
        areaMClick.setOnClickListener(null);
        areaMClick = null;
    }
}
