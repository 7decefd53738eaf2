/*
 * Connects ChangeUserStatus to its layout. Each annotated field is looked up by id and cast to its
 * declared view type. Clicks on back, the gallery button, the submit button and the agreement link
 * all go to the one onViewClicked method, which tells them apart by view id. The four clickable
 * views are also kept here so unbind can remove their listeners and clear every bound field.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserStatus_ViewBinding implements Unbinder {
    private ChangeUserStatus target;

    /**
     * These references exist only so unbind can remove the click listeners from the right views.
     */
    private View viewBack;
    private View viewOpenGallery;
    private View viewButton;
    private View viewXieyi;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, as it is by the time ButterKnife.bind runs in onCreate.
     */
    public ChangeUserStatus_ViewBinding(ChangeUserStatus target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or
     * has the wrong type. The quoted description names the field or method in that error.
     */
    public ChangeUserStatus_ViewBinding(final ChangeUserStatus target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // Each clickable view gets its own DebouncingOnClickListener, which passes the clicked
        // view to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
        target.inputDe = Utils.findRequiredViewAsType(source, R.id.input_de, "field 'inputDe'", EditText.class);
        target.inputPerson = Utils.findRequiredViewAsType(source, R.id.input_Person, "field 'inputPerson'", EditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_open_gallery, "field 'btnOpenGallery' and method 'onViewClicked'");
        target.btnOpenGallery = Utils.castView(view, R.id.btn_open_gallery, "field 'btnOpenGallery'", ImageView.class);
        viewOpenGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
        target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
        viewXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeUserStatus target = this.target;
        // A second call throws. target is cleared before the fields, so a repeated unbind is
        // caught right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.aboutinfo = null;
        target.inputName = null;
        target.inputDe = null;
        target.inputPerson = null;
        target.inputPhone = null;
        target.btnOpenGallery = null;
        target.recyclerView = null;
        target.button = null;
        target.xieyi = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewOpenGallery.setOnClickListener(null);
        viewOpenGallery = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
        viewXieyi.setOnClickListener(null);
        viewXieyi = null;
    }
}
