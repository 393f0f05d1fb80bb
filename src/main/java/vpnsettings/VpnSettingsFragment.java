/*
 * Builds the VPN settings page and keeps its labels in step with a VpnManager, with the fragment
 * registered as the manager's listener. When NativeConfig reports no VPN, the controls are hidden
 * and no manager is created. That is why the lifecycle hooks check vpnManager for null. Otherwise
 * the switch stores the connect-before-home preference, the action button connects or disconnects,
 * and one generated button per configured server picks a server by its label. The manager is bound
 * to the OpenVPN service while the page is resumed and unbound when it is paused.
 */
package vpnsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;
import com.evdenix.app.utils.NativeConfig;

import de.blinkt.openvpn.core.OpenVPNService;

import preferences.SettingsViewModel;

import prefs.PreferencesHelper;

import vpn.VpnManager;

/**
 * Settings page of the VPN: whether the app connects it before home, the server to use, and
 * connect or disconnect now. Without a configured VPN it only says so.
 */
public class VpnSettingsFragment extends Fragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, VpnManager.Listener {
    public VpnManager vpnManager;
    public PreferencesHelper prefs;
    public TextView statusText;
    public CompoundButton vpnSwitch;
    public Button vpnButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vpn_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences come from the repository of the activity-scoped SettingsViewModel.
        prefs = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class).repository.prefs;
        statusText = view.findViewById(R.id.vpn_status);
        vpnSwitch = view.findViewById(R.id.vpn_switch);
        vpnButton = view.findViewById(R.id.vpn_button);
        NativeConfig config = NativeConfig.getInstance();
        if (!config.isVpnEnabled()) {
            statusText.setText(R.string.vpn_unavailable);
            vpnSwitch.setVisibility(View.GONE);
            vpnButton.setVisibility(View.GONE);
            // Returning here leaves vpnManager null, but no click or switch listener has been
            // attached yet, so onClick and onCheckedChanged can rely on a manager.
            return;
        }
        vpnManager = new VpnManager(requireActivity());
        vpnManager.listener = this;
        // The stored value is applied before the listener is attached, so restoring it does not
        // write it back to the preferences.
        vpnSwitch.setChecked(prefs.isVpnEnabled());
        vpnSwitch.setOnCheckedChangeListener(this);
        vpnButton.setOnClickListener(this);
        LinearLayout servers = view.findViewById(R.id.vpn_servers);
        int count = config.getVpnServerCount();
        for (int index = 0; index < count; index++) {
            Button server = new Button(requireContext());
            server.setText(config.getVpnServerName(index));
            // Server buttons share this listener with vpnButton, and onClick tells them apart by
            // identity.
            server.setOnClickListener(this);
            servers.addView(server);
        }
        // Fills both labels once from the manager's starting state, before the bound service
        // reports anything.
        onStateChanged(vpnManager.connected);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vpnManager != null) {
            vpnManager.bindService();
            // Re-reads the service state on every resume, since it may have changed while the page
            // was not shown.
            vpnManager.updateState(OpenVPNService.V);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vpnManager != null) {
            vpnManager.unbindService();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == vpnButton) {
            if (vpnManager.connected) {
                vpnManager.disconnect();
            } else {
                vpnManager.connect(requireActivity());
            }
        } else {
            // The button label is used as the server name. VpnManager.startVpn matches it against
            // the configured names and falls back to the first server when none match.
            vpnManager.server = ((Button) view).getText().toString();
            statusText.setText(vpnManager.server);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the preference changes here; nothing connects or disconnects when the switch flips.
        prefs.setVpnEnabled(checked);
    }

    @Override
    public void onStateChanged(boolean connected) {
        statusText.setText(connected ? R.string.vpn_connected : R.string.vpn_not_connected);
        vpnButton.setText(connected ? R.string.vpn_disconnect : R.string.vpn_connect);
    }
}
