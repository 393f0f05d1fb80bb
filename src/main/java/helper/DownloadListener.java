/*
 * Turns download state changes from a media3 DownloadManager into system notifications. Completed
 * and failed downloads each post one, built by the shared helper with the title decoded from the
 * request data. Any other state posts nothing.
 */
package helper;

import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.evdenix.app.R;

/**
 * Posts a notification when a download completes or fails; the request's data holds its title.
 */
public final class DownloadListener implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    /**
     * Starts at 2 and goes up by one per notification, so each finished download gets a new
     * notification instead of replacing the last.
     */
    public int nextNotificationId = 2;

    public DownloadListener(Context context, DownloadNotificationHelper notificationHelper) {
        // Keeps the application context rather than the caller's, since the listener lives as long
        // as the shared manager.
        this.context = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        // The request data is decoded as UTF-8, so the title is whatever bytes were attached when
        // the download was queued.
        String title = Util.fromUtf8Bytes(download.request.data);
        Notification notification;
        if (download.state == Download.STATE_COMPLETED) {
            notification = notificationHelper.buildDownloadCompletedNotification(context, R.drawable.ic_download_done, null, title);
        } else if (download.state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(context, R.drawable.ic_download_done, null, title);
        } else {
            // Queued, downloading, stopped, removing and restarting states end here without a
            // notification.
            return;
        }
        NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
}
