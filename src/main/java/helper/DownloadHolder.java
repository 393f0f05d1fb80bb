/*
 * Keeps one media3 DownloadManager, one notification helper and one registered listener for the
 * whole process in static fields. Each is created lazily under the class lock. initialize must run
 * before downloadManager is read. It builds a database provider, a downloads cache, and a manager
 * with a default HTTP source and six download threads.
 */
package helper;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The process-wide download manager with its database, cache and HTTP source, and the helper
 * that builds the download notifications.
 */
public final class DownloadHolder {
    public static DownloadManager downloadManager;
    public static DownloadNotificationHelper notificationHelper;
    public static DownloadListener listener;

    /**
     * Returns at once once the manager exists, so repeated calls reuse one cache; media3 does not
     * let two SimpleCache instances open the same folder.
     */
    public static synchronized void initialize(Context context) {
        if (downloadManager != null) {
            return;
        }
        Context app = context.getApplicationContext();
        StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(app);
        // getExternalFilesDir can return null when external storage is unavailable, and internal
        // files are then the fallback.
        File root = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        // NoOpCacheEvictor never evicts, so downloaded media stay in the cache until removed
        // explicitly.
        SimpleCache downloadCache = new SimpleCache(new File(root, "downloads"), new NoOpCacheEvictor(), databaseProvider);
        downloadManager = new DownloadManager(app, databaseProvider, downloadCache,
                new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(6));
    }

    public static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // Uses the application context and the channel id download_channel; later calls return
            // the same helper.
            notificationHelper = new DownloadNotificationHelper(context.getApplicationContext(), "download_channel");
        }
        return notificationHelper;
    }

    /** Registers the notification listener on the shared manager the first time only. */
    public static synchronized void addListenerOnce(DownloadManager manager, DownloadListener downloadListener) {
        if (listener == null) {
            listener = downloadListener;
            manager.addListener(downloadListener);
        }
    }
}
