package app.ui2;

import androidx.room.util.DBUtil;

import app.data.query.QueryBlock;

import dao.AppDaoImpl;

/**
 * Deferred app work chosen by kind. Kind 24 clears the stored catalogue (live categories and
 * channels, movie and series categories, movies and series that are not favourites); the caller
 * runs it in one transaction.
 */
public final class DeferredWork implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredWork(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Each step runs a blocking write in a transaction; the caller's outer transaction
            // makes the whole clear all-or-nothing.
            case 24: {
                AppDaoImpl dao = (AppDaoImpl) target;
                // Each DAO holds the AppDatabase it was built with, so every step reaches the same
                // database.
                DBUtil.performBlocking(dao.database.liveStreamTable().database, false, true, new QueryBlock(10));
                DBUtil.performBlocking(dao.database.channelTable().database, false, true, new QueryBlock(13));
                DBUtil.performBlocking(dao.database.movieTable().database, false, true, new QueryBlock(18));
                DBUtil.performBlocking(dao.database.episodeTable().database, false, true, new QueryBlock(20));
                DBUtil.performBlocking(dao.database.seriesTable().database, false, true, new QueryBlock(24));
                DBUtil.performBlocking(dao.database.watchHistoryTable().database, false, true, new QueryBlock(26));
                return;
            }
            case 6:
                // After a restore the TV live category list takes the focus back.
                ((com.evdenix.app.ui.live.LiveCategoriesFragment) target).getCategoryList().requestFocus();
                return;
            case 9:
                // After a category move the stored order is shown again.
                ((com.evdenix.app.ui.movies.MoviesBaseFragment) target).viewModel.loadStoredCategories();
                return;
            case 28:
                // After the continue-watching list loads, the focus goes into it, or to the filter
                // button when the list is empty.
                ((ContinueWatchingFragment) target).focusList();
                return;
            default:
                // Any other kind is a caller error.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
