package widget;

/**
 * Receives the index picked in a single-choice picker (sort order, season).
 */
public interface SortSelectionListener {
    /**
     * index is the position of the picked choice in the picker's list.
     */
    void onSortSelected(int index);
}
