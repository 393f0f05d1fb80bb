/*
 * Loads library app, which NativeConfig also loads; a repeated load in the same class loader does
 * nothing.
 */
package com.evdenix.app.utils;

public class NativeDecryption {

    static {
        System.loadLibrary("app");
    }

    public native String decryptString(String encryptedString);

    public native byte[] getExpectedCertHash();

    public native void setKeyMaterial(byte[] input);

}
