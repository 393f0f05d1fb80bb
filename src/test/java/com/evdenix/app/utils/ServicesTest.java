/*
 * Exercises two background components under Robolectric. The boot test calls BootUpReceiver
 * directly and advances the main looper's clock in two steps, one before the delay ends and one
 * after. The download test serves a file from a temporary folder through ContentServer, marks the
 * network validated and starts DemoDownloadService with an add-download intent. It then polls the
 * shared DownloadHolder manager's index until the download completes and counts the notifications
 * carrying the request's data as text. The server is stopped in a finally block, so a failing
 * assertion does not leave it running.
 */
package com.evdenix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.evdenix.app.ui.intro.IntroActivity;

import helper.DownloadHolder;

import hosts.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * After BOOT_COMPLETED the receiver opens the intro screen 3.5 s later, in a new task. The
 * download service downloads what it is sent and, through its one listener, posts one notification
 * when the download completes.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bootOpensTheIntroScreenAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // Advancing 3000 ms must not start anything yet; 600 ms more passes the 3.5 s delay, 3600
        // ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
        // A receiver has no activity task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void downloadServiceNotifiesOnceWhenADownloadCompletes() throws Exception {
        File files = new File(folder.getRoot(), "media/files");
        files.mkdirs();
        // 4096 zero bytes is enough content to download; this file under media/files is what the
        // URL path /files/clip.mp4 must reach.
        Files.write(new File(files, "clip.mp4").toPath(), new byte[4096]);
        ContentServer server = ContentServer.startForApp(folder.getRoot());
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            // Media3 can hold downloads until the network is validated, so the active network is
            // given that capability.
            NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
            // The request data "Clip" is what the completion notification shows as big text, which
            // the count below relies on.
            DownloadRequest request = new DownloadRequest.Builder("clip", Uri.parse(server.baseUrl() + "/files/clip.mp4"))
                    .setData(Util.getUtf8Bytes("Clip")).build();
            // startCommand(0, 1) delivers the add intent with no flags and start id 1.
            DemoDownloadService service = Robolectric.buildService(DemoDownloadService.class,
                    DownloadService.buildAddDownloadIntent(app, DemoDownloadService.class, request, false))
                    .create().startCommand(0, 1).get();
            // The service must use the shared manager from DownloadHolder, the same one polled
            // below.
            assertSame(DownloadHolder.downloadManager, service.getDownloadManager());
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertNotNull(notifications.getNotificationChannel("download_channel"));

            Download download = null;
            // Polls the download index every 50 ms, idling the main looper each round, for at most
            // about 10 s.
            for (int i = 0; i < 200 && (download == null || download.state != Download.STATE_COMPLETED); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                download = DownloadHolder.downloadManager.getDownloadIndex().getDownload("clip");
            }
            // One last idle lets the completion notification be posted before counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Download.STATE_COMPLETED, download.state);
            int completed = 0;
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                if ("Clip".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)))) {
                    completed++;
                }
            }
            // Exactly one notification must match, so the completion is not reported twice.
            assertEquals(1, completed);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
