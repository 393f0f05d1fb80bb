package com.evdenix.app.utils;

/**
 * Lazily created singleton giving access to configuration and URL builders from the "app" native
 * library.
 */
public class NativeConfig {

    static {
        // The library must be loaded before any native method is called.
        System.loadLibrary("app");
    }

    public static NativeConfig instance;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NativeConfig getInstance() {
        if (instance == null) {
            instance = new NativeConfig();
        }
        return instance;
    }

    public native String getEpgUrl();
    public native String getUserAgent();

    public native String getBackgroundUrl();

    public native boolean isVpnEnabled();

    public native int getRefreshContentTime();
    public native boolean ensureActivationPassword();

    public native String getUsernameForDisplay();

    public native String getApplicationLockPassword();

    public native int getLockedKeywordCount();

    /**
     * Valid indexes run from 0 up to getLockedKeywordCount() minus one.
     */
    public native String getLockedKeyword(int index);
    
    public native int getLiveCategoriesUpdateTime();
    public native int getLiveStreamsUpdateTime();
    public native int getMoviesCategoriesUpdateTime();
    public native int getMoviesStreamsUpdateTime();
    public native int getSeriesCategoriesUpdateTime();
    public native int getSeriesStreamsUpdateTime();
    public native int getEpgUpdateTime();
    public native int getHomeScreenUpdateTime();

    /** How many history entries the continue-watching row loads. */
    public native int getLiveStreamHistoryLimit();

    public native int getVpnServerCount();
    /**
     * Server accessors are indexed from 0 up to getVpnServerCount() minus one.
     */
    public native String getVpnServerName(int index);
    public native String getVpnServerUsername(int index);
    public native String getVpnServerPassword(int index);
    public native String getVpnServerConfigUrl(int index);

    // ── Xtream URL builders ──────────────────────────────────────────────────

    /** Builds a live stream URL. */
    public native String nativeBuildLiveStreamUrl(int streamId);

    /** Builds a movie stream URL. */
    public native String nativeBuildMovieStreamUrl(String streamId, String containerExt);

    /** Builds a series episode URL. */
    public native String nativeBuildSeriesEpisodeUrl(String episodeId, String containerExt);

    /** Replaces credential placeholders in {@code template}. */
    public native String resolveCredentialPlaceholders(String template);

    /** Builds an Xtream API query for {@code action}. */
    public native String nativeBuildXtreamQuery(String action);

    /** Builds an Xtream API query for {@code action} with a category ID. */
    public native String nativeBuildXtreamQueryWithCategory(String action, String categoryId);

    /** Builds an Xtream API query for {@code action} with IDs. */
    public native String nativeBuildXtreamQueryWithId(String action, String streamId, String docId);

    // ── Credentials ──────────────────────────────────────────────────────────

    /** Sets the username and password. */
    public native void setCredentials(String username, String password);

    public native void setDirectCredentials(String directUrl, String directToken, String username, String password);

    public native void setActivationIdentity(String deviceId, String token, String expiryDate);

    /** Sets the activation type. */
    public native void setActivationType(boolean isDemo);


}
