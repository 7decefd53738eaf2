package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for pdfviewpager's pager of a downloaded document (not served by Maven Central).
 */
public class RemotePDFViewPager extends PDFViewPager {
    public RemotePDFViewPager(Context context) {
        super(context);
    }

    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
