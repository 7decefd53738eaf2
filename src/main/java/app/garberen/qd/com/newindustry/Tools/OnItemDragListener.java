package app.garberen.qd.com.newindustry.Tools;

/**
 * Told each step of a drag in an image grid, so the screen moves the item in its own list too.
 */
public interface OnItemDragListener {
    void onItemMove(int fromPosition, int toPosition);
}
