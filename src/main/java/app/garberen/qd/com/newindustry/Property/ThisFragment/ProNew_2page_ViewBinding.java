/*
 * Wires ProNew_2page's two bound views and its click handler to an inflated layout. The
 * constructor stores the PDF image view, routes its clicks to onViewClicked and stores the text
 * view. unbind nulls both fields and removes the click listener.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProNew_2page_ViewBinding implements Unbinder {
    private ProNew_2page target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View pdfImagerView;

    public ProNew_2page_ViewBinding(final ProNew_2page target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, which is why the message names
        // both.
        view = Utils.findRequiredView(source, R.id.pdf_Imager, "field 'pdfImager' and method 'onViewClicked'");
        target.pdfImager = Utils.castView(view, R.id.pdf_Imager, "field 'pdfImager'", ImageView.class);
        pdfImagerView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so a quick double tap does not run onViewClicked twice.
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
        ProNew_2page target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfImager = null;
        target.bpTextview = null;

        // Removing the listener stops a tap on a still-attached view from calling into the
        // fragment after its fields were cleared.
        pdfImagerView.setOnClickListener(null);
        pdfImagerView = null;
    }
}
