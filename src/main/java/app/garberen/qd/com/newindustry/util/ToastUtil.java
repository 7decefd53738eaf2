package app.garberen.qd.com.newindustry.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. Callers run on the UI thread (network callbacks wrap it in runOnUiThread).
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports the error code of a failed map search (geocode) as a toast.
     */
    public static void showerror(Context context, int rCode) {
        Toast.makeText(context, "查询失败，错误码：" + rCode, Toast.LENGTH_SHORT).show();
    }
}
