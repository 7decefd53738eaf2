package app.garberen.qd.com.newindustry.util;

/**
 * Guards buttons against repeated taps: only the first tap within MIN_CLICK_DELAY_TIME passes.
 */
public class ButtonUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay in the past, so the first tap always passes, whatever the clock reads.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when at least one second has passed since the last tap that passed, which then becomes
     * the new last tap.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
