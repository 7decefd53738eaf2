package lrq.com.addpopmenu;

/**
 * Stand-in for lrq's add-pop-menu listener (not served by Maven Central): told which item was chosen.
 */
public interface PopMenuItemListener {
    void onItemClick(PopMenu popMenu, int position);
}
