/*
 * Holds the names of the app's custom permissions as string constants, so code can refer to them
 * without repeating the literal text.
 */
package app.garberen.qd.com.newindustry;

public final class Manifest {
    /**
     * Each value is a permission name in which the app's package name is embedded.
     */
    public static final class permission {
        public static final String MIPUSH_RECEIVE="app.garberen.qd.com.newindustry.permission.MIPUSH_RECEIVE";
		public static final String PROCESS_PUSH_MSG="app.garberen.qd.com.newindustry.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER="app.garberen.qd.com.newindustry.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER="app.garberen.qd.com.newindustry.permission.PUSH_WRITE_PROVIDER";
        /**
         * Unlike the others, this name puts the package name at the end rather than at the start.
         */
        public static final String newindustry="getui.permission.GetuiService.app.garberen.qd.com.newindustry";
    }
}
