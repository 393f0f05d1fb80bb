package com.evdenix.app.data.model;

/**
 * The newest app version offered by the remote config and where to download it.
 */
public class AppUpdateConfig {
    /**
     * Both fields are final, so a changed config is a new instance.
     */
    public final int appVersion;
    public final String appUrl;

    public AppUpdateConfig(int appVersion, String appUrl) {
        this.appVersion = appVersion;
        this.appUrl = appUrl;
    }
}
