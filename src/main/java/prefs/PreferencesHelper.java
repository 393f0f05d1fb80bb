package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdenix.app.utils.NativeConfig;

/**
 * The app's settings and bookkeeping in SharedPreferences: account and activation values, device
 * ids, the lock password, and the time each kind of content was last fetched.
 */
public class PreferencesHelper {
    /**
     * One hour in milliseconds (60 * 60 * 1000), the unit the configured refresh intervals are
     * given in. Being a long, it keeps hours * HOUR from overflowing int.
     */
    private static final long HOUR = 3600000L;

    private final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        // One private file holds every value below, including the fetch stamps that clearUpdates
        // removes by prefix.
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk later, so reads in this
     * process see the new value immediately.
     */
    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public boolean isIdentityActivation() {
        return prefs.getBoolean("identity_activation", false);
    }

    public void setIdentityActivation(boolean identityActivation) {
        prefs.edit().putBoolean("identity_activation", identityActivation).apply();
    }

    public String getActivationIdentity() {
        return prefs.getString("activation_identity", null);
    }

    public void setActivationIdentity(String identity) {
        prefs.edit().putString("activation_identity", identity).apply();
    }

    public boolean isVpnEnabled() {
        return prefs.getBoolean("vpn_enabled", false);
    }

    public void setVpnEnabled(boolean enabled) {
        prefs.edit().putBoolean("vpn_enabled", enabled).apply();
    }

    public String getDeviceId() {
        return prefs.getString("device_id", null);
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }

    public void setMacAddress(String macAddress) {
        prefs.edit().putString("mac_address", macAddress).apply();
    }

    /**
     * Unlike the other strings here, an unset expiry reads as an empty string, not null.
     */
    public String getExpiryDate() {
        return prefs.getString("expiry_date", "");
    }

    public void setExpiryDate(String expiryDate) {
        prefs.edit().putString("expiry_date", expiryDate).apply();
    }

    public void setTimezone(String timezone) {
        prefs.edit().putString("timezone", timezone).apply();
    }

    public int getLastChannelPosition() {
        return prefs.getInt("last_channel_position", 0);
    }

    public void saveLastChannelPosition(int position) {
        prefs.edit().putInt("last_channel_position", position).apply();
    }

    public boolean startAtThirdCategory() {
        return prefs.getBoolean("start_at_third_category", false);
    }

    public void setStartAtThirdCategory(boolean enabled) {
        prefs.edit().putBoolean("start_at_third_category", enabled).apply();
    }

    /** The app's configured lock password. */
    public String getLockPassword() {
        // Read from the native configuration, not from SharedPreferences, so nothing in this class
        // changes it.
        return NativeConfig.getInstance().getApplicationLockPassword();
    }

    /** Records that the content {@code type} of {@code key} ("all" or a category id) was fetched now. */
    public void markUpdated(String key, String type) {
        // The stamp is wall-clock time under the key updated_<type>_<key>, for example
        // updated_movies_all.
        prefs.edit().putLong(stampKey(key, type), System.currentTimeMillis()).apply();
    }

    /** Forgets every fetch time, so all content counts as never fetched. */
    public void clearUpdates() {
        SharedPreferences.Editor editor = prefs.edit();
        // All removals go into one editor, so every stamp disappears in a single apply.
        for (String key : prefs.getAll().keySet()) {
            // Only fetch stamps use this prefix, so account, device and activation values are
            // kept.
            if (key.startsWith("updated_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * True when the content was never fetched, or was fetched longer ago than the refresh interval
     * (hours) the configuration gives for its type; an interval of 0 or less means no periodic
     * refresh.
     */
    public boolean needsRefresh(String key, String type) {
        long stamp = prefs.getLong(stampKey(key, type), 0L);
        // 0 is the default for a missing stamp, so never-fetched content always needs a refresh,
        // even when the interval is 0 or less.
        if (stamp == 0L) {
            return true;
        }
        int hours = updateInterval(type);
        // Example: with an interval of 6 the limit is 21,600,000 ms. A stamp 7 hours old is due
        // and one 5 hours old is not.
        return hours > 0 && System.currentTimeMillis() - stamp >= hours * HOUR;
    }

    /**
     * True when a periodic full refresh of {@code type} is due: the refresh interval is set and the
     * last one (see {@link #markUpdated}) is missing or older than it.
     */
    public boolean getFlag(String key, String type) {
        // Unlike needsRefresh, a missing stamp gives false when the interval is 0 or less. With an
        // interval set, a missing stamp (0) counts as long past.
        int hours = updateInterval(type);
        if (hours <= 0) {
            return false;
        }
        long stamp = prefs.getLong(stampKey(key, type), 0L);
        return System.currentTimeMillis() - stamp >= hours * HOUR;
    }

    private static String stampKey(String key, String type) {
        return "updated_" + type + "_" + key;
    }

    /**
     * Any type not listed falls back to the general refresh-content interval. type must not be
     * null, since a string switch on null throws NullPointerException.
     */
    private static int updateInterval(String type) {
        NativeConfig config = NativeConfig.getInstance();
        switch (type) {
            case "live_categories":
                return config.getLiveCategoriesUpdateTime();
            case "live_streams":
                return config.getLiveStreamsUpdateTime();
            case "movie_categories":
                return config.getMoviesCategoriesUpdateTime();
            case "movies":
                return config.getMoviesStreamsUpdateTime();
            case "series_categories":
                return config.getSeriesCategoriesUpdateTime();
            case "series":
                return config.getSeriesStreamsUpdateTime();
            case "epg":
                return config.getEpgUpdateTime();
            case "home":
                return config.getHomeScreenUpdateTime();
            default:
                return config.getRefreshContentTime();
        }
    }
}
