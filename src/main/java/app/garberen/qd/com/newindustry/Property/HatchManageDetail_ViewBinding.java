/*
 * Connects HatchManageDetail's annotated fields and click handler to its inflated layout. The
 * constructor finds each required view by id under a root view, casts it and stores it in the
 * target's field. For the seven clickable views it also keeps the view and installs a debounced
 * listener that forwards to onViewClicked. unbind reverses this by clearing every target field and
 * listener. It may run only once.
 */
package app.garberen.qd.com.newindustry.Property;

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

public class HatchManageDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HatchManageDetail target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the target's own
     * fields are cleared.
     */
    private View backClickView;
    private View shareClickView;
    private View deleteClickView;
    private View editClickView;
    private View collectionClickView;
    private View applyClickView;
    private View appointmentClickView;

    public HatchManageDetail_ViewBinding(HatchManageDetail target) {
        // Uses the window's decor view as the root, so it must run after setContentView or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HatchManageDetail_ViewBinding(final HatchManageDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run. A double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step with findRequiredViewAsType.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
        target.Ispass = Utils.findRequiredViewAsType(source, R.id.Ispass, "field 'Ispass'", TextView.class);
        target.detailName = Utils.findRequiredViewAsType(source, R.id.detailName, "field 'detailName'", TextView.class);
        target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", TextView.class);
        target.llGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'llGroup1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit_, "field 'edit'", LinearLayout.class);
        editClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
        target.aboutName = Utils.findRequiredViewAsType(source, R.id.aboutName, "field 'aboutName'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
        target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
        collectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
        target.apply = Utils.castView(view, R.id.apply, "field 'apply'", LinearLayout.class);
        applyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
        target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
        appointmentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HatchManageDetail target = this.target;
        // Clearing target before the field resets makes a repeated call fail here, not halfway
        // through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.share = null;
        target.banner = null;
        target.title = null;
        target.Tips = null;
        target.areaText = null;
        target.Ispass = null;
        target.detailName = null;
        target.details1 = null;
        target.llGroup1 = null;
        target.delete = null;
        target.edit = null;
        target.row = null;
        target.aboutName = null;
        target.img1 = null;
        target.img2 = null;
        target.myrow = null;
        target.collection = null;
        target.apply = null;
        target.appointment = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it alive.
        backClickView.setOnClickListener(null);
        backClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        editClickView.setOnClickListener(null);
        editClickView = null;
        collectionClickView.setOnClickListener(null);
        collectionClickView = null;
        applyClickView.setOnClickListener(null);
        applyClickView = null;
        appointmentClickView.setOnClickListener(null);
        appointmentClickView = null;
    }
}
