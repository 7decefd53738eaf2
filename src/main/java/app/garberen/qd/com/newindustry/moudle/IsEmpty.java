/*
 * Returns true only for text that is non-null, not blank, and not literally "null".
 */
package app.garberen.qd.com.newindustry.moudle;

/**
 * 判断是否为空
 */
public class IsEmpty {
    public static boolean emp(String s) {
        if (s != null && !"".equals(s.trim()) && !s.equals("null")) {
            return true;
        } else {
            return false;
        }
    }
}
