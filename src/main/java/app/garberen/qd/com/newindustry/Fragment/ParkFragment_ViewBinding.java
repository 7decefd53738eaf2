/*
 * Connects ParkFragment to its layout. The constructor finds the share view, stores it on the
 * fragment and sends its taps to onViewClicked(). unbind() later undoes both.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkFragment_ViewBinding implements Unbinder {
    private ParkFragment target;

    /**
     * Kept only so unbind() can detach the listener it set on this view.
     */
    private View shareClick;

    @UiThread
    public ParkFragment_ViewBinding(final ParkFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
        shareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkFragment target = this.target;
        // A second unbind() fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share = null;

        // Removes the listener, which holds the fragment, so the view no longer keeps the fragment
        // reachable.
        shareClick.setOnClickListener(null);
        shareClick = null;
    }
}
