package app.garberen.qd.com.newindustry.Fragment;

/**
 * Workbench of an institution user. Its binding names the same views and handler as
 * Business_Workbench, so it shows that screen.
 */
public class Mechanism_Workbench extends Business_Workbench {
}
