/*
 * Finds the PDF image and text view for Proj_new2_det, routes the image's clicks to onViewClicked,
 * and undoes both on unbind.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Proj_new2_det_ViewBinding implements Unbinder {
    private Proj_new2_det target;

    private View pdfImagerView;

    public Proj_new2_det_ViewBinding(final Proj_new2_det target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.pdf_Imager, "field 'pdfImager' and method 'onViewClicked'");
        target.pdfImager = Utils.castView(view, R.id.pdf_Imager, "field 'pdfImager'", ImageView.class);
        pdfImagerView = view;
        // The debouncing listener ignores clicks that follow too closely, which helps keep a fast
        // double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bpTextview = Utils.findRequiredViewAsType(source, R.id.bp_textview, "field 'bpTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        Proj_new2_det target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfImager = null;
        target.bpTextview = null;

        // The listener holds the fragment, so it is removed to keep the fragment from staying
        // reachable through the view.
        pdfImagerView.setOnClickListener(null);
        pdfImagerView = null;
    }
}
