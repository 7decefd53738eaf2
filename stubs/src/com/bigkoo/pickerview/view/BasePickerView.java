package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView's base view (not served by Maven Central): a bottom dialog with
 * a cancel / title / confirm bar over wheel columns (platform NumberPickers), built in code.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected Dialog mDialog;
    protected LinearLayout columns;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    public void show() {
        if (mDialog == null) {
            initDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /** Adds this picker's wheels to {@link #columns}. */
    protected abstract void initColumns();

    /** Hands the chosen values to the caller's listener. */
    protected abstract void returnData(View v);

    private void initDialog() {
        PickerOptions o = mPickerOptions;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(o.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(o.textContentCancel, o.textColorCancel, o.textSizeContent);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(o.textContentTitle, o.textColorTitle, o.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(o.textContentConfirm, o.textColorConfirm, o.textSizeContent);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        columns = new LinearLayout(o.context);
        root.addView(columns);
        initColumns();

        // The picker always shows as a bottom Dialog here; the library by default adds its view
        // into the activity's decor view and uses a dialog only when asked to.
        mDialog = new Dialog(o.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(o.cancelable);
        mDialog.setCanceledOnTouchOutside(o.cancelable);
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView t = new TextView(mPickerOptions.context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    protected NumberPicker addColumn() {
        NumberPicker p = new NumberPicker(mPickerOptions.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from Android 10 (API 29), so older versions get no
        // centre colour here, unlike the library, which colours the selected item on every
        // version; dividerColor is never read by this stub either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p.setTextColor(mPickerOptions.textColorCenter);
        }
        columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows values in the column and selects index (clamped); an empty column is hidden. */
    protected void setValues(NumberPicker p, String[] values, int index) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, values.length - 1));
        p.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        p.setValue(Math.max(0, Math.min(index, values.length - 1)));
        p.setWrapSelectorWheel(mPickerOptions.cyclic);
        p.setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
        p.setFormatter(v -> v < values.length ? values[v] : ""); // a host that keeps no displayed values (Robolectric) shows these
        for (int i = 0; i < p.getChildCount(); i++) { // its text field shows the value's text, a blank one too (the platform keeps the last)
            if (p.getChildAt(i) instanceof TextView) {
                ((TextView) p.getChildAt(i)).setFilters(new InputFilter[0]); // not typed in: no filter for numbers
                ((TextView) p.getChildAt(i)).setText(values.length == 0 ? "" : values[p.getValue()]);
            }
        }
    }
}
