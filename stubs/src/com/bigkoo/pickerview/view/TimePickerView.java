package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's date picker (not served by Maven Central): one wheel per
 * field that setType turns on (year, month, day, hour, minute, second), kept inside the range
 * dates, and the chosen date handed to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] mins = new int[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void initColumns() {
        PickerOptions o = mPickerOptions;
        current = (Calendar) (o.date != null ? o.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (o.type != null && i < o.type.length && o.type[i]) {
                final int field = i;
                wheels[i] = addColumn();
                wheels[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                    set(field, mins[field] + newVal);
                    refresh();
                });
            }
        }
        refresh();
    }

    private Calendar start() {
        if (mPickerOptions.startDate != null) {
            return mPickerOptions.startDate;
        }
        Calendar c = Calendar.getInstance();
        c.set(1900, 0, 1, 0, 0, 0);
        return c;
    }

    private Calendar end() {
        if (mPickerOptions.endDate != null) {
            return mPickerOptions.endDate;
        }
        Calendar c = Calendar.getInstance();
        c.set(2100, 11, 31, 23, 59, 59);
        return c;
    }

    /** Sets one field; the day is kept within the new month. */
    private void set(int i, int value) {
        if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[i], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[i], value);
        }
    }

    /** Clamps every field to the range (field by field, from the year down) and redraws the wheels. */
    private void refresh() {
        Calendar s = start(), e = end();
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = f == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = f == Calendar.MONTH ? 11 : f == Calendar.DAY_OF_MONTH
                    ? current.getActualMaximum(f) : f == Calendar.HOUR_OF_DAY ? 23 : 59;
            if (f == Calendar.YEAR) {
                min = s.get(f);
                max = e.get(f);
            } else {
                if (atStart) min = Math.max(min, s.get(f));
                if (atEnd) max = Math.min(max, e.get(f));
            }
            max = Math.max(min, max);
            int value = Math.max(min, Math.min(max, current.get(f)));
            if (value != current.get(f)) {
                set(i, value);
            }
            atStart = atStart && value == s.get(f);
            atEnd = atEnd && value == e.get(f);
            mins[i] = min;
            if (wheels[i] != null) {
                String[] texts = new String[max - min + 1];
                for (int k = 0; k < texts.length; k++) {
                    int shown = f == Calendar.MONTH ? min + k + 1 : min + k;
                    // Every item carries its unit label here whatever isCenterLabel says, while
                    // the library with isCenterLabel true shows the label only beside the selected
                    // item.
                    texts[k] = (f == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown))
                            + LABELS[i];
                }
                setValues(wheels[i], texts, value - min);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
