package listing;

/**
 * State of the TV live category list.
 */
public enum ListState {
    /**
     * This is the only state, so the list has no other mode to switch to.
     */
    DEFAULT
}
