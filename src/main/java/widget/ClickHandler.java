package widget;

/**
 * Sort picker callback of the series screen.
 */
public interface ClickHandler extends SortSelectionListener {
}
