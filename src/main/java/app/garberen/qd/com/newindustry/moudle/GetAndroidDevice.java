package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device in browse records and statistics.
 */
public class GetAndroidDevice {

    /**
     * The device's ANDROID_ID, or "" when it has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
