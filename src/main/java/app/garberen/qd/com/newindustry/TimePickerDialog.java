/*
 * Puts a DatePicker and a 24-hour TimePicker in one AlertDialog and reports the choice back to the
 * context that created it. Values are copied into the fields only when 确定 is pressed, and this
 * happens before positiveListener runs, so that callback can read them through the getters. Before
 * any confirmation every getter returns 0.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

/**
 * Date and time picker in one dialog. The context must implement TimePickerDialogInterface: "确定"
 * keeps the picked values (read them with the getters) and calls positiveListener, "取消" calls
 * negativeListener.
 */
public class TimePickerDialog {
    private final Context context;
    private final TimePickerDialogInterface listener;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    public interface TimePickerDialogInterface {
        void positiveListener();

        void negativeListener();
    }

    public TimePickerDialog(Context context) {
        this.context = context;
        // The context is cast here, so a context that does not implement the interface fails with
        // ClassCastException at construction, not at the click.
        this.listener = (TimePickerDialogInterface) context;
    }

    public void showDateAndTimePickerDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dateandtimepicker_layout, null);
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        final TimePicker timePicker = view.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    year = datePicker.getYear();
                    // DatePicker months run from 0 to 11; adding 1 stores March as 3.
                    month = datePicker.getMonth() + 1;
                    day = datePicker.getDayOfMonth();
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                    listener.positiveListener();
                })
                .setNegativeButton("取消", (dialog, which) -> listener.negativeListener())
                .show();
    }

    /**
     * Keeps the last confirmed value; pressing 取消 leaves it unchanged.
     */
    public int getYear() {
        return year;
    }

    /**
     * 1 for January.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
