package vpn;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;

import com.evdenix.app.utils.NativeConfig;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Connects and disconnects the OpenVPN service with one of the configured servers and reports its
 * state to a listener.
 */
public class VpnManager implements ServiceConnection {
    /** Told whenever the connection state is read again. */
    public interface Listener {
        /**
         * Called on every state read, even when the value has not changed.
         */
        void onStateChanged(boolean connected);
    }

    public final Activity activity;
    public Listener listener;
    public boolean connected;
    public boolean bound;
    /** Name of the chosen server; null means the first configured one. */
    public String server;

    public VpnManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * bound keeps the result of bindService, so a failed bind is never unbound.
     */
    public final void bindService() {
        if (!bound) {
            bound = activity.bindService(new Intent(activity, OpenVPNService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    public final void unbindService() {
        if (bound) {
            // Cleared first, so a second call does nothing.
            bound = false;
            activity.unbindService(this);
        }
    }

    public final void updateState(String state) {
        // Only the exact state "LEVEL_CONNECTED" counts as connected. Any other value, null
        // included, does not.
        connected = "LEVEL_CONNECTED".equals(state);
        if (listener != null) {
            listener.onStateChanged(connected);
        }
    }

    /** Asks for the user's VPN consent first; the consent result (request code 1) calls startVpn. */
    public final void connect(Activity host) {
        // VpnService.prepare returns null once the user has already agreed, so the service starts
        // at once.
        Intent consent = VpnService.prepare(host);
        if (consent != null) {
            // The host's result handler for request code 1 has to call startVpn.
            host.startActivityForResult(consent, 1);
        } else {
            startVpn();
        }
    }

    /** Starts the service with the chosen server's configuration, or the first server's. */
    public final void startVpn() {
        NativeConfig config = NativeConfig.getInstance();
        int count = config.getVpnServerCount();
        if (count > 0) {
            int index = 0;
            for (int i = 0; i < count; i++) {
                // The last server whose name equals the chosen one wins. A null or unknown choice
                // keeps index 0.
                if (config.getVpnServerName(i).equals(server)) {
                    index = i;
                }
            }
            Intent start = new Intent(activity, OpenVPNService.class);
            start.putExtra("name", config.getVpnServerName(index));
            start.putExtra("config_url", config.getVpnServerConfigUrl(index));
            start.putExtra("username", config.getVpnServerUsername(index));
            start.putExtra("password", config.getVpnServerPassword(index));
            activity.startService(start);
        }
        updateState(OpenVPNService.V);
    }

    public final void disconnect() {
        activity.stopService(new Intent(activity, OpenVPNService.class));
        // Reported as not connected at once, without waiting for the service to stop.
        updateState("LEVEL_NOTCONNECTED");
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        updateState(OpenVPNService.V);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        updateState("LEVEL_NOTCONNECTED");
    }
}
