package listeners;

import com.evdenix.app.ui.intro.IntroActivity;

import vpn.VpnManager;

/**
 * Sends the intro screen home once the VPN it waits for is connected.
 */
public final class IntroVpnListener implements VpnManager.Listener {
    public final IntroActivity host;

    public IntroVpnListener(IntroActivity host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(boolean connected) {
        // A connection alone is not enough: home is launched only while connectAfterVpn is set. A
        // disconnect does nothing.
        if (connected && host.connectAfterVpn) {
            host.launchHome();
        }
    }
}
