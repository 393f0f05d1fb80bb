/*
 * Starts one activity under Robolectric and saves a picture of its window. The test turns on the
 * leanback feature, starts ContentServer on the stubs/data files and finds the launcher activity
 * through the package manager. It then builds either that activity or the one named by the
 * launch.activity property. Next it drives the main looper for a while so asynchronous loading can
 * post its results, and draws the decor view into a bitmap that is written as PNG. The server is
 * stopped in the finally block even when a step throws.
 */
package com.evdenix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evdenix.app.utils.NativeConfig;

import hosts.ContentServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the launcher, or -Dlaunch.activity=..., under Robolectric on a TV
 * screen with the content-server stand-in serving stubs/data, and saves what it shows as a PNG in
 * target/screenshots. An activity behind the login starts with the sample account demo/demo stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // A TV: the screens pick their TV fragments.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        ContentServer server = ContentServer.startForApp(new File("stubs/data"));
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher match is used, and get(0) throws if the package declares no
            // launcher activity.
            String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0).activityInfo.name;
            String name = System.getProperty("launch.activity", launcher);
            if (!name.equals(launcher)) {
                NativeConfig.getInstance().setCredentials("demo", "demo");
            }
            // Class.forName fails for an unknown name, and asSubclass throws ClassCastException if
            // the class is not an Activity.
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            // Sixty rounds, each idling the main looper and then sleeping 50 ms, give background
            // work about three seconds to deliver results to the UI before the capture.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            // The decor view's size comes from the configured screen qualifiers after setup(). A
            // zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots", cls.getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // compress returns false when the PNG cannot be written, and that fails the test.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
            System.out.println("[start] " + name + " -> " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
