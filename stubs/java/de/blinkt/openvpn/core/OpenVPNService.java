// Stand-in for ics-openvpn's OpenVPNService (de.blinkt.openvpn, not served here): a plain service
// that makes no tunnel. It accepts the start command and always reports the state it is in, which
// here stays LEVEL_NOTCONNECTED.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The VPN service the app binds to and starts with a server configuration. */
public class OpenVPNService extends Service {
    /** Name of the current connection level, as ics-openvpn names them. */
    public static String V = "LEVEL_NOTCONNECTED";

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
