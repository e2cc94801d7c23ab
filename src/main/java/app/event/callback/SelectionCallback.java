/*
 * Contract for reacting to a selected position, a changed min and max range, and an item moved
 * between positions, and for supplying a non-null title for each position.
 */
package app.event.callback;

import org.jetbrains.annotations.NotNull;

public interface SelectionCallback {
    void onPositionSelected(int position);

    void onRangeChanged(int min, int max);

    @NotNull
    String getTitleAt(int position);

    void onItemMoved(int fromPosition, int toPosition);
}
