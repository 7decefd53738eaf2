package app.garberen.qd.com.newindustry;

/**
 * 区域管理: the user's published areas, with release, edit and delete. That screen already stands
 * as AreaReleaseList, so this name opens it.
 */
public class Manage_Gov extends AreaReleaseList {
}
