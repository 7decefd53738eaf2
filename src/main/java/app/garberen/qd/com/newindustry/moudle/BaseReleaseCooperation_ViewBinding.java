/*
 * Binds nine views of the BaseReleaseCooperation form to its fields and sends clicks on back, the
 * area text, the submit button and xieyi to the activity's onViewClicked. ButterKnife.bind(this)
 * in the activity's onCreate builds this binding after setContentView, so the ids can be found.
 * unbind clears the fields and the four listeners, and throws if it is called a second time.
 */
package app.garberen.qd.com.newindustry.moudle;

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

public class BaseReleaseCooperation_ViewBinding implements Unbinder {
    private BaseReleaseCooperation target;

    /**
     * The four clickable views, kept here so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View view7f09019d;
    private View view7f090239;
    private View view7f0901e7;
    private View view7f090808;

    public BaseReleaseCooperation_ViewBinding(BaseReleaseCooperation target) {
        // Searches the whole window through the decor view; the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BaseReleaseCooperation_ViewBinding(final BaseReleaseCooperation target, View source) {
        this.target = target;

        View view;
        // A missing view or wrong type fails here with a message built from the description
        // string.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09019d = view;
        // The debouncing listener turns a burst of taps into one onViewClicked call; the submit
        // button also has its own five-second check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_Title, "field 'inputTitle'", EditText.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_Name, "field 'inputName'", EditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.choose_Area_text, "field 'chooseAreaText' and method 'onViewClicked'");
        target.chooseAreaText = Utils.castView(view, R.id.choose_Area_text, "field 'chooseAreaText'", TextView.class);
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The surrounding choose_Area layout gets no listener, so only taps on the area text
        // itself open the picker.
        target.chooseArea = Utils.findRequiredViewAsType(source, R.id.choose_Area, "field 'chooseArea'", LinearLayout.class);
        target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_Content, "field 'inputContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
        target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
        view7f090808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the stored target makes a second unbind throw instead of clearing things twice.
        BaseReleaseCooperation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.inputTitle = null;
        target.inputName = null;
        target.inputPhone = null;
        target.chooseAreaText = null;
        target.chooseArea = null;
        target.inputContent = null;
        target.button = null;
        target.xieyi = null;

        // The listeners refer to the activity, so removing them lets it be collected after unbind.
        view7f09019d.setOnClickListener(null);
        view7f09019d = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;
        view7f090808.setOnClickListener(null);
        view7f090808 = null;
    }
}
