package app.garberen.qd.com.newindustry.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions before the screen asks for them.
 */
public class checkPermission {

    /**
     * True only when every permission in the array is already granted.
     */
    public static boolean checkPermission1(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
