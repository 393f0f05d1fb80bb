package com.evdenix.app.utils;

import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;

/** MAC-address helpers for the device id. */
public final class MacAddress {
    private MacAddress() {
    }

    /** True when no usable MAC address is known: null, blank or Android's hidden placeholder. */
    public static boolean isMissing(String mac) {
        // Android gives apps this fixed address instead of the real one, so it counts as missing.
        return mac == null || mac.trim().isEmpty() || mac.equals("02:00:00:00:00:00");
    }

    /** The MAC address of the named network interface, or "" when it has none. */
    public static String ofInterface(String name) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name is compared without case, so "WLAN0" matches "wlan0". The first match
                // ends the search.
                if (intf.getName().equalsIgnoreCase(name)) {
                    byte[] bytes = intf.getHardwareAddress();
                    return bytes == null ? "" : format(bytes);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Also returned when no interface has the name or listing the interfaces throws.
        return "";
    }

    /** A random locally administered unicast MAC address, for devices that expose none. */
    public static String random() {
        byte[] bytes = new byte[6];
        new SecureRandom().nextBytes(bytes);
        // Clears bit 0 (multicast) and sets bit 1 (locally administered) of the first byte. For
        // example, 0x37 becomes 0x36.
        bytes[0] = (byte) ((bytes[0] & 0xFE) | 0x02);
        return format(bytes);
    }

    private static String format(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // Masking with 0xFF keeps the byte unsigned, so -1 prints as FF rather than FFFFFFFF.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
