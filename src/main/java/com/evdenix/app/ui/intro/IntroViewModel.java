/*
 * Backs the activation screen. It holds LiveData for an update URL and a device id, plus a weak
 * link to the screen, and it derives a lasting device identifier. getDeviceId returns a stored id
 * when there is one. Otherwise it tries several sources for an Ethernet or Wi-Fi hardware address,
 * falls back to a SHA-256 hash of ANDROID_ID or a random address, and saves the result. Activation
 * responses are handed to the main thread, and hasSavedCredentials reports whether the stored
 * credentials for the current mode are complete.
 */
package com.evdenix.app.ui.intro;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.utils.MacAddress;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

import app.ui.ItemLockViewModel;

import intro.IntroNavigator;

import app.repository.ContentRepository;

import app.rx.SchedulerProvider;

public class IntroViewModel extends ItemLockViewModel {

    /**
     * IntroActivity sets this to the app URL when the remote config names a version above 29.
     */
    public final MutableLiveData updateUrlData = new MutableLiveData(null);

    public final MutableLiveData deviceIdData = new MutableLiveData(null);

    /** The screen that receives the activation result; navigator and viewRef are one reference. */
    public WeakReference<IntroNavigator> navigator;
    public WeakReference<IntroNavigator> viewRef;

    public IntroViewModel(ContentRepository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Both fields share one WeakReference, so this view model does not keep the screen alive.
     */
    public final void setNavigator(IntroNavigator introNavigator) {
        navigator = new WeakReference<>(introNavigator);
        viewRef = navigator;
    }

    public native void loadActivation(String symbol);

    /**
     * A Handler on the main looper runs the response handling on the main thread, whatever thread
     * calls this method.
     */
    public void onActivationDataReceived(String response) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new app.ui2.DeferredActionRunnable(this, 2, response));
    }

    // Resolves a device id from the Ethernet or Wi-Fi MAC address, falling back to a hash of ANDROID_ID
    public final String getDeviceId() {
        ContentRepository repository = this.repository;
        // A stored id always wins, so every step below runs only when no id has been saved yet.
        String provided = repository.prefs.getDeviceId();
        if (provided != null && !provided.isEmpty()) {
            return provided;
        }

        String mac = "";
        try {
            Reader reader = new FileReader("/sys/class/net/eth0/address");
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int len;
            while ((len = reader.read(buf)) >= 0) {
                sb.append(buf, 0, len);
            }
            String raw = sb.toString();
            reader.close();
            // Keeps the first 17 characters, the length of a six-byte address such as
            // AA:BB:CC:DD:EE:FF, in upper case. A missing or shorter file throws, and mac stays
            // empty.
            mac = raw.toUpperCase().substring(0, 17);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MacAddress.isMissing(mac)) {
            try {
                // Second attempt: reads the same file through a shell cat and keeps the first
                // line, trimmed.
                Process p = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
                InputStreamReader ir = new InputStreamReader(p.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                }
                input.close();
                p.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (MacAddress.isMissing(mac)) {
            // Each later fallback runs only while MacAddress.isMissing still reports the value as
            // missing.
            mac = MacAddress.ofInterface("eth0");
        }

        if (MacAddress.isMissing(mac)) {
            try {
                WifiManager wManager = (WifiManager) QuickPlayerApp.instance.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (wManager != null && wManager.isWifiEnabled()) {
                    WifiInfo wifiInfo = wManager.getConnectionInfo();
                    // With Wi-Fi off, no connection info, or no permission, the fixed address
                    // 02:00:00:00:00:00 is used. The final selection treats it the same as an
                    // empty value.
                    mac = (wifiInfo != null) ? wifiInfo.getMacAddress() : "02:00:00:00:00:00";
                } else {
                    mac = "02:00:00:00:00:00";
                }
            } catch (SecurityException e) {
                mac = "02:00:00:00:00:00";
            }
        }

        if (MacAddress.isMissing(mac)) {
            mac = MacAddress.ofInterface("wlan0");
        }

        String mac1 = "";
        try {
            // Formats eth0's hardware address as lowercase hex pairs; for example, bytes 0x0A and
            // 0xFF give "0a:ff". A null address gives an empty string, and an exception gives the
            // fixed address.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.getName().equalsIgnoreCase("eth0")) {
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        mac1 = "";
                        break;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : macBytes) {
                        // Masking with 0xFF turns a negative byte such as -1 into 255, so it
                        // prints as ff and not ffffffff.
                        String hex = Integer.toHexString(aMac & 0xFF);
                        if (hex.length() == 1) hex = '0' + hex;
                        buf.append(hex).append(":");
                    }
                    // Removes the trailing colon left by the loop.
                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    mac1 = buf.toString();
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            mac1 = "02:00:00:00:00:00";
        }

        String mac2 = "";
        try {
            // Same formatting as above, for wlan0.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        mac2 = "";
                        break;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : macBytes) {
                        String hex = Integer.toHexString(aMac & 0xFF);
                        if (hex.length() == 1) hex = '0' + hex;
                        buf.append(hex).append(":");
                    }
                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    mac2 = buf.toString();
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            mac2 = "02:00:00:00:00:00";
        }

        // The order of preference is mac1 (eth0 read through NetworkInterface), then mac (from the
        // earlier chain), then mac2 (wlan0). Each is skipped when it is null, empty or equal to
        // the fixed address.
        if (mac1 == null || mac1.isEmpty() || mac1.equals("02:00:00:00:00:00")) {
            if (mac == null || mac.isEmpty() || mac.equals("02:00:00:00:00:00")) {
                if (mac2 == null || mac2.isEmpty() || mac2.equals("02:00:00:00:00:00")) {
                    Context context = QuickPlayerApp.instance.getApplicationContext();
                    String androidId = null;
                    try {
                        androidId = Settings.Secure.getString(
                                context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Without an ANDROID_ID the id is random, and it stays the same across calls
                    // only because it is saved below.
                    if (androidId == null || androidId.isEmpty()) {
                        mac = MacAddress.random();
                    } else {
                        try {
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            byte[] hash = digest.digest(androidId.getBytes("UTF-8"));
                            // Mark as a locally administered unicast address
                            hash[0] = (byte) ((hash[0] & 0xFE) | 0x02);
                            StringBuilder sb = new StringBuilder();
                            // Only the first six hash bytes are used. For example, a first byte of
                            // 0x5D becomes (0x5D & 0xFE) | 0x02 = 0x5E. A negative byte prints as
                            // two digits, so -1 gives ff.
                            for (int i = 0; i < 6; i++) {
                                if (i > 0) sb.append(":");
                                sb.append(String.format("%02x", hash[i]));
                            }
                            mac = sb.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mac = MacAddress.random();
                        }
                    }
                } else {
                    mac = mac2;
                }
            }
        } else {
            mac = mac1;
        }

        // Saved as both device id and MAC address, so the next call returns it at the first check.
        repository.saveDeviceId(mac);
        repository.saveMacAddress(mac);
        return mac;
    }

    /**
     * Uses the same rule as the auto-activation in IntroActivity. Identity mode needs a non-empty
     * identity; otherwise both username and password must be non-empty.
     */
    public final boolean hasSavedCredentials() {
        ContentRepository repository = this.repository;
        if (repository.prefs.isIdentityActivation()) {
            String username = repository.prefs.getActivationIdentity();
            return username != null && !username.isEmpty();
        } else {
            String saved = repository.prefs.getUsername();
            String password = repository.prefs.getPassword();
            return saved != null && !saved.isEmpty() && password != null && !password.isEmpty();
        }
    }

}
