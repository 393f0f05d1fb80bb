/*
 * Activation screen shared by the phone and TV layouts, which choose only the layout resource.
 * onViewCreated caches every view, connects the activity-scoped IntroViewModel, and sets this
 * fragment as the listener for retry, settings and update. refreshViews redraws the saved account,
 * VPN controls and progress from preferences, NativeConfig and the activity's VpnManager. The
 * views are read only after onViewCreated has run.
 */
package intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.evdenix.app.R;
import com.evdenix.app.ui.home.ActionClickListener;
import com.evdenix.app.ui.intro.IntroActivity;
import com.evdenix.app.ui.intro.IntroViewModel;
import com.evdenix.app.ui.settings.SettingsActivity;
import com.evdenix.app.utils.NativeConfig;

import prefs.PreferencesHelper;

import updater.UpdateDownloader;

import vpn.VpnManager;

/**
 * The activation screen: account or activation-code input, the saved account, the signing-in
 * state, errors with retry, the VPN controls and the update button. IntroActivity wires it up
 * once permissions are granted.
 */
public abstract class ActivationFragment extends Fragment implements View.OnClickListener, Observer<Object> {
    /**
     * Shared with IntroActivity through the activity's ViewModelProvider.
     */
    public IntroViewModel viewModel;
    public View rootView;
    public ImageView backgroundImage;
    public TextView savedCredentialsView;
    public TextView savedCredentialsLabel;
    public View credentialsInputView;
    public TextView credentialsInputLabel;
    public View loginPanel;
    public CompoundButton vpnSwitch;
    public CompoundButton identitySwitch;
    public EditText primaryInput;
    public EditText passwordInput;
    public TextView deviceIdText;
    public TextView statusText;
    public ProgressBar progressView;
    public TextView statusLabel;
    public TextView statusDetail;
    public Button retryButton;
    public Button settingsButton;
    public TextView errorText;
    public Button vpnButton;
    public LinearLayout vpnServerList;
    public Button updateButton;
    /**
     * The last URL published by the view model; the update button passes it to UpdateDownloader.
     */
    public String updateUrl;

    public abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each subclass decides the layout; the ids below must exist in both layouts.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(IntroViewModel.class);
        rootView = view;
        backgroundImage = view.findViewById(R.id.background_image);
        savedCredentialsView = view.findViewById(R.id.saved_credentials);
        savedCredentialsLabel = view.findViewById(R.id.saved_credentials_label);
        credentialsInputView = view.findViewById(R.id.credentials_input);
        credentialsInputLabel = view.findViewById(R.id.credentials_input_label);
        loginPanel = view.findViewById(R.id.login_panel);
        vpnSwitch = view.findViewById(R.id.vpn_switch);
        identitySwitch = view.findViewById(R.id.identity_switch);
        primaryInput = view.findViewById(R.id.primary_input);
        passwordInput = view.findViewById(R.id.password_input);
        deviceIdText = view.findViewById(R.id.device_id);
        statusText = view.findViewById(R.id.status_text);
        progressView = view.findViewById(R.id.progress);
        statusLabel = view.findViewById(R.id.status_label);
        statusDetail = view.findViewById(R.id.status_detail);
        retryButton = view.findViewById(R.id.retry_button);
        settingsButton = view.findViewById(R.id.settings_button);
        errorText = view.findViewById(R.id.error_text);
        vpnButton = view.findViewById(R.id.vpn_button);
        vpnServerList = view.findViewById(R.id.vpn_servers);
        updateButton = view.findViewById(R.id.update_button);
        // The three buttons share this fragment as listener, and onClick tells them apart by
        // identity.
        retryButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.updateUrlData.observe(getViewLifecycleOwner(), this);
    }

    /** The update URL published by the view model: a non-null one shows the update button. */
    @Override
    public void onChanged(Object url) {
        updateUrl = (String) url;
        // A null URL hides the button, so no update can start without a URL.
        updateButton.setVisibility(url != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == retryButton) {
            errorText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            settingsButton.setVisibility(View.GONE);
            IntroActivity activity = (IntroActivity) requireActivity();
            // Retry reloads the remote config if the activity has not loaded it yet. Otherwise the
            // login panel returns with focus on the first input.
            if (!activity.configLoaded) {
                activity.fetchRemoteConfig();
            } else {
                loginPanel.setVisibility(View.VISIBLE);
                primaryInput.requestFocus();
            }
        } else if (view == settingsButton) {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        } else {
            // The update button is the only other view given this listener here.
            UpdateDownloader.start(requireActivity(), updateUrl, progressView);
        }
    }

    /** Identity mode asks for an activation code only; account mode for username and password. */
    public final void showActivationMode(boolean identity) {
        // Identity mode shows the activation-code hint and hides the password field; account mode
        // shows both fields.
        primaryInput.setHint(identity ? R.string.activation_identity : R.string.username);
        passwordInput.setVisibility(identity ? View.GONE : View.VISIBLE);
    }

    /** Shows the saved account, the VPN controls and, while a saved account signs in, the progress. */
    public final void refreshViews() {
        PreferencesHelper prefs = viewModel.repository.prefs;
        // Shows the activation code in identity mode and the username otherwise.
        savedCredentialsView.setText(prefs.isIdentityActivation() ? prefs.getActivationIdentity() : prefs.getUsername());
        boolean vpn = NativeConfig.getInstance().isVpnEnabled();
        // The switch shows only when NativeConfig allows a VPN, and its checked state comes from
        // preferences.
        vpnSwitch.setVisibility(vpn ? View.VISIBLE : View.GONE);
        vpnSwitch.setChecked(prefs.isVpnEnabled());
        VpnManager vpnManager = ((IntroActivity) requireActivity()).vpnManager;
        vpnButton.setVisibility(vpnManager != null ? View.VISIBLE : View.GONE);
        // Server buttons are cleared first, so repeated refreshes do not stack duplicates.
        vpnServerList.removeAllViews();
        if (vpnManager != null) {
            // The label follows the manager's current connection state.
            vpnButton.setText(vpnManager.connected ? R.string.vpn_disconnect : R.string.vpn_connect);
            vpnButton.setOnClickListener(new ActionClickListener(this, 6, vpnManager));
            int count = NativeConfig.getInstance().getVpnServerCount();
            // One button per server NativeConfig reports, named by index; each click passes its
            // name to ActionClickListener kind 7.
            for (int index = 0; index < count; index++) {
                String name = NativeConfig.getInstance().getVpnServerName(index);
                Button server = new Button(requireContext());
                server.setText(name);
                server.setOnClickListener(new ActionClickListener(this, 7, name));
                vpnServerList.addView(server);
            }
        }
        // Saved credentials mean a sign-in is under way, so the saved account and progress are
        // shown with it.
        boolean signingIn = viewModel.hasSavedCredentials();
        savedCredentialsLabel.setVisibility(signingIn ? View.VISIBLE : View.GONE);
        savedCredentialsView.setVisibility(signingIn ? View.VISIBLE : View.GONE);
        progressView.setVisibility(signingIn ? View.VISIBLE : View.GONE);
        statusLabel.setVisibility(signingIn ? View.VISIBLE : View.GONE);
        statusDetail.setVisibility(signingIn ? View.VISIBLE : View.GONE);
        // Errors, retry and settings are always hidden here, so a refresh clears an earlier
        // failure.
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        settingsButton.setVisibility(View.GONE);
    }

    public final void focusRetry() {
        retryButton.requestFocus();
    }

    /** A VPN server picked from the list becomes the one the next connection uses. */
    public static void handleSelection(ActivationFragment fragment, String server) {
        // Without a VpnManager on the activity, the choice is ignored.
        VpnManager vpnManager = ((IntroActivity) fragment.requireActivity()).vpnManager;
        if (vpnManager != null) {
            // Stores the server on the manager and shows its name in the status text.
            vpnManager.server = server;
            fragment.statusText.setText(server);
        }
    }
}
