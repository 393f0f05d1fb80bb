// Two roles under one R8 name, so the class lives with the app's code: the app's MAC-address helpers
// (t, r, n; IntroViewModel.getDeviceId), and a thin alias of io.reactivex.rxjava3.core.Completable
// (B = subscribeOn, z = subscribe) with RxJavaPlugins.onError (v), handing on to the real library.
package com.google.android.gms.internal.measurement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;

public class a4_2 {
    public final Completable source;

    public a4_2(Completable source) {
        this.source = source;
    }

    public final a4_2 B(Object scheduler) {
        return new a4_2(source.subscribeOn((Scheduler) scheduler));
    }

    public final void z(Object observer) {
        source.subscribe((CompletableObserver) observer);
    }

    public static void v(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** True when no usable MAC address is known: null, blank or Android's hidden placeholder. */
    public static boolean t(String mac) {
        return mac == null || mac.trim().isEmpty() || mac.equals("02:00:00:00:00:00");
    }

    /** The MAC address of the named network interface, or "" when it has none. */
    public static String r(String name) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.getName().equalsIgnoreCase(name)) {
                    byte[] bytes = intf.getHardwareAddress();
                    return bytes == null ? "" : format(bytes);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    /** A random locally administered unicast MAC address, for devices that expose none. */
    public static String n() {
        byte[] bytes = new byte[6];
        new SecureRandom().nextBytes(bytes);
        bytes[0] = (byte) ((bytes[0] & 0xFE) | 0x02);
        return format(bytes);
    }

    private static String format(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
