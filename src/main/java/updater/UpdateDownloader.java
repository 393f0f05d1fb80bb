/*
 * Downloads an update APK and installs it. start either opens the unknown-sources permission
 * screen or begins a download on a new thread, writing to updates/update.apk in the cache
 * directory. The worker thread writes progress and apk, and ProgressStep reads them on the UI
 * thread. Steps posted with finished false only update the bar. The single final step is posted
 * after apk is set or cleared; it hides the bar and either launches the installer or shows the
 * failure toast.
 */
package updater;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.evdenix.app.R;
import com.evdenix.app.utils.Toasts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK on a worker thread, showing its progress on the given bar if any, then hands
 * it to the package installer through the app's file provider.
 */
public class UpdateDownloader implements Runnable {
    public final Activity activity;
    public final ProgressBar progressBar;
    public String url;
    public int progress;
    public File apk;

    public UpdateDownloader(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * Downloads and installs url, first sending the user to the install-permission screen when
     * the app may not install packages yet.
     */
    public static void start(Activity activity, String url, ProgressBar progressBar) {
        // On API 26 and later without install permission, nothing is downloaded; the user lands on
        // the permission screen and must start the update again.
        if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            new UpdateDownloader(activity, progressBar).download(url);
        }
    }

    public final void download(String apkUrl) {
        this.url = apkUrl;
        Toasts.show(activity, R.string.downloading_update);
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            File dir = new File(activity.getCacheDir(), "updates");
            dir.mkdirs();
            // The file name is fixed, so each download overwrites the previous APK.
            File file = new File(dir, "update.apk");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long length = connection.getContentLengthLong();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // When the length is unknown (getContentLengthLong returns -1), no progress is
                // posted. Example: 500000 of 2000000 bytes gives 500000 * 100 / 2000000 = 25.
                if (length > 0) {
                    progress = (int) (done * 100 / length);
                    // ProgressStep reads progress when it runs, not when it is posted, so it may
                    // show a later value.
                    activity.runOnUiThread(new ProgressStep(this, false));
                }
            }
            out.close();
            in.close();
            connection.disconnect();
            apk = file;
            activity.runOnUiThread(new ProgressStep(this, true));
        } catch (Exception e) {
            // Any failure clears apk, so the final step reports update_failed instead of
            // installing.
            apk = null;
            activity.runOnUiThread(new ProgressStep(this, true));
        }
    }

    /** On the UI thread: shows the progress, and at the end installs or reports the failure. */
    static final class ProgressStep implements Runnable {
        final UpdateDownloader downloader;
        final boolean finished;

        ProgressStep(UpdateDownloader downloader, boolean finished) {
            this.downloader = downloader;
            this.finished = finished;
        }

        @Override
        public void run() {
            if (downloader.progressBar != null) {
                downloader.progressBar.setVisibility(finished ? android.view.View.GONE : android.view.View.VISIBLE);
                downloader.progressBar.setProgress(downloader.progress);
            }
            if (!finished) {
                return;
            }
            if (downloader.apk == null) {
                Toasts.show(downloader.activity, R.string.update_failed);
                return;
            }
            Uri uri = FileProvider.getUriForFile(downloader.activity, downloader.activity.getPackageName() + ".provider", downloader.apk);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the provider URI, and NEW_TASK starts the
            // installer in its own task.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            downloader.activity.startActivity(install);
        }
    }
}
