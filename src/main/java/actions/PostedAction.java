package actions;

import history.WatchHistoryFragment;

/**
 * Runnable posted after a list refresh; kind 1 moves the focus into the refreshed list of a
 * {@link WatchHistoryFragment}.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;

    public PostedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target is cast without checking kind, so it must be a WatchHistoryFragment.
     */
    @Override
    public final void run() {
        ((WatchHistoryFragment) target).focusList();
    }
}
