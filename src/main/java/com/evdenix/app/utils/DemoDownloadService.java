/*
 * A media3 DownloadService whose DownloadManager and notification helper come from the shared
 * DownloadHolder. Each manager request makes sure the holder is initialized and the notification
 * listener is attached. The foreground notification shows progress for the current downloads.
 */
package com.evdenix.app.utils;

import android.app.Notification;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.evdenix.app.R;

import helper.DownloadHolder;
import helper.DownloadListener;

import java.util.List;

public class DemoDownloadService extends DownloadService {


    public DemoDownloadService() {
        // Arguments: foreground notification id 1, progress updates every 1000 ms, channel id
        // download_channel with its name from resources, and 0 for no channel description.
        super(1, 1000L, "download_channel", R.string.exo_download_notification_channel_name, 0);

    }

    @Override
    public final Scheduler getScheduler() {
        // PlatformScheduler with job id 1 on API 21 and above; below that, the service runs
        // without a scheduler.
        return (Util.SDK_INT >= 21) ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    public final DownloadManager getDownloadManager() {
        DownloadManager downloadManager;
        // Initialization and the read both happen under the DownloadHolder class lock, so
        // concurrent callers see the manager only after it is set up.
        synchronized (DownloadHolder.class) {
            DownloadHolder.initialize(this);
            downloadManager = DownloadHolder.downloadManager;
        }

        DownloadNotificationHelper notificationHelper = DownloadHolder.getNotificationHelper(this);

        // The notification listener is added to the shared manager only once.
        DownloadHolder.addListenerOnce(downloadManager, new DownloadListener(this , notificationHelper));

        return downloadManager;
    }

    @Override
    public final Notification getForegroundNotification(List<Download> downloads,
                                                     int notMetRequirements) {
        return DownloadHolder.getNotificationHelper(this).buildProgressNotification(
                this,
                R.drawable.ic_download_done,
                null,
                null,
                downloads,
                notMetRequirements);
    }



}
