/*
 * Runs the activation screen. On a fresh start it puts a TV or mobile activation fragment in the
 * container, then starts loading remote config into a process-wide manager. When the runtime
 * permission request with code 1 is granted, it fills the fragment's views from saved preferences
 * and may create and bind a VpnManager. If complete credentials are stored, it also starts an
 * activation request on a background thread. The view model reaches back through IntroNavigator,
 * and connectVpnOrHome either starts a VPN connection or opens HomeActivity. The VpnManager is
 * bound in onResume and unbound in onPause and onDestroy.
 */
package com.evdenix.app.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.AppUpdateConfig;
import com.evdenix.app.ui.home.HomeActivity;
import com.evdenix.app.utils.FirebaseConfigManager;
import com.evdenix.app.utils.NativeConfig;
import com.evdenix.app.utils.NativeDecryption;
import com.evdenix.app.utils.Toasts;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import config.ConfigCallback;

import de.blinkt.openvpn.core.OpenVPNService;

import viewmodel.ViewModelFactory;

import intro.ActivationClickListener;
import intro.ActivationFragment;
import intro.ActivationSwitchListener;
import intro.IntroNavigator;
import intro.MobileActivationFragment;
import intro.TvActivationFragment;

import listeners.IntroVpnListener;

import prefs.PreferencesHelper;

import s8.b_2;
import s8.g_2;

import t8.i_2;

import vpn.VpnManager;

public class IntroActivity extends BaseActivity implements IntroNavigator {

    public static final int REQUEST_NONE = 0;

    /**
     * Factory that createViewModel hands to ViewModelProvider when it builds the IntroViewModel.
     */
    public ViewModelFactory          viewModelFactory;
    public IntroViewModel            viewModel;
    public VpnManager                vpnManager;
    /**
     * Set when connectVpnOrHome starts a connection and cleared by launchHome. While it is true, a
     * denied VPN permission still moves on to HomeActivity.
     */
    public boolean                   connectAfterVpn = false;
    /**
     * onResume starts a fetch only when both flags are false. They are volatile so that a write
     * from another thread is seen by the main thread.
     */
    public volatile boolean          configLoaded = false;
    public volatile boolean          fetchingConfig = false;
    public boolean                   awaitingVpn = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // The instance is kept in the field as well as returned, because onCreate and
        // connectVpnOrHome read viewModel directly. ViewModelProvider gives back the same instance
        // for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(IntroViewModel.class);
        return viewModel;
    }

    /**
     * Asks for these permissions under request code 1. The answer arrives in
     * onRequestPermissionsResult, whose granted branch sets up the whole activation screen.
     */
    public static void requestPermissions(IntroActivity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{"android.permission.INTERNET",
                        "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.RECEIVE_BOOT_COMPLETED",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.REQUEST_INSTALL_PACKAGES"
                },
                1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must already be set by this point, or this line throws. The navigator is
        // stored only weakly.
        viewModel.setNavigator(this);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            if (isTelevision()) {
                transaction.replace(R.id.fragment_container, new TvActivationFragment());
            } else {
                transaction.replace(R.id.fragment_container, new MobileActivationFragment());
            }
            transaction.commit();
        }

        // Start loading the remote config
        fetchRemoteConfig();
    }

    public final void fetchRemoteConfig() {
        fetchingConfig = true;
        ConfigCallback listener = new ConfigCallback(this);
        // The manager is created once per process and cached in QuickPlayerApp.configManager.
        // Later calls, including the one from onResume, reuse it and only fetch again.
        if (QuickPlayerApp.configManager == null) {
            FirebaseConfigManager manager = new FirebaseConfigManager();
            x7.f_2 firebaseApp = x7.f_2.b();
            firebaseApp.a();
            b_2 remoteConfig = ((s8.k_2) firebaseApp.d.a(s8.k_2.class)).c();
            manager.remoteConfig = remoteConfig;
            manager.decryption = new NativeDecryption();
            g_2 settingsBuilder = new g_2();
            int[] fetchDefaults = i_2.j;
            // Minimum fetch interval of 60 seconds
            settingsBuilder.a = 60L;
            g_2 settings = new g_2();
            settings.a = settingsBuilder.a;
            t9.a_2.q(remoteConfig.b, new androidx.media3.datasource.c_2(remoteConfig, 2, settings));
            QuickPlayerApp.configManager = manager;
        }
        // Results come back through ConfigCallback, which was given this activity.
        QuickPlayerApp.configManager.fetchConfigs(listener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 here is the result of the VPN permission screen. RESULT_OK starts the VPN only if
        // a manager already exists.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (vpnManager != null) vpnManager.startVpn();
            } else {
                Toasts.show(this, "VPN permission denied");
                // A denial moves on to HomeActivity only when connectVpnOrHome had asked for a
                // connection; otherwise the screen stays open.
                if (connectAfterVpn) {
                    launchHome();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first entry, INTERNET, decides the outcome, so other denied permissions are
            // ignored. An empty result, as from a cancelled request, finishes the activity.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The cast inside findVpnFragment throws if the container holds a fragment that is
                // not an ActivationFragment. Setup is skipped when the container is empty.
                ActivationFragment vpnFrag = findVpnFragment();
                if (vpnFrag != null) {
                    // The VpnManager is created at most once, and only when the native config
                    // enables VPN. Its listener reports back to this activity.
                    if (NativeConfig.getInstance().isVpnEnabled() && vpnManager == null) {
                        vpnManager = new VpnManager(this);
                        vpnManager.listener = new IntroVpnListener(this);
                        vpnManager.bindService();
                    }

                    // Load background image
                    String bgUrl = NativeConfig.getInstance().getBackgroundUrl();
                    // The load is skipped when the fragment has no background view or the URL is
                    // null or empty. Both the placeholder and the error image are the gradient.
                    if (vpnFrag.backgroundImage != null && bgUrl != null && !bgUrl.isEmpty()) {
                        Context context = vpnFrag.getContext();
                        // If the fragment is not attached, this throws here with this message
                        // instead of letting the load fail later.
                        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        // Tying the request to the fragment lets Glide stop it along with the
                        // fragment's lifecycle.
                        RequestManager glide = Glide.get(context).getRequestManagerRetriever().get(vpnFrag);
                        glide.load(bgUrl)
                                .placeholder(R.drawable.bg_screen_gradient)
                                .error(R.drawable.bg_screen_gradient)
                                .centerCrop().into(vpnFrag.backgroundImage);
                    }

                    // Configure fragment from the saved activation data
                    ActivationFragment vpnF = vpnFrag;
                    // With no saved credentials, the input fields and the login panel are shown.
                    if (!vpnF.viewModel.hasSavedCredentials()) {
                        vpnF.savedCredentialsView.setVisibility(View.GONE);
                        vpnF.savedCredentialsLabel.setVisibility(View.GONE);
                        vpnF.credentialsInputView.setVisibility(View.VISIBLE);
                        vpnF.credentialsInputLabel.setVisibility(View.VISIBLE);
                        vpnF.loginPanel.setVisibility(View.VISIBLE);
                    }

                    // The integer tells the shared listener class which switch it handles: 0 here
                    // for the VPN switch, 1 below for the identity switch.
                    vpnF.vpnSwitch.setOnCheckedChangeListener(new ActivationSwitchListener(vpnF, 0));

                    // The stored mode decides both which inputs are shown and which saved values
                    // are copied into them.
                    boolean useIdentity = vpnF.viewModel.repository.prefs.isIdentityActivation();

                    View switchCreds = vpnF.identitySwitch;
                    if (switchCreds != null) {
                        switchCreds.setVisibility(View.VISIBLE);
                        vpnF.identitySwitch.setChecked(useIdentity);
                        vpnF.identitySwitch.setOnCheckedChangeListener(new ActivationSwitchListener(vpnF, 1));
                    }

                    vpnF.showActivationMode(useIdentity);

                    // In identity mode only primaryInput is filled. In username mode the username
                    // goes into primaryInput and the password into passwordInput. A null value
                    // leaves its field unchanged.
                    if (useIdentity) {
                        if (vpnF.viewModel.repository.prefs.getActivationIdentity() != null) {
                            vpnF.primaryInput.setText(vpnF.viewModel.repository.prefs.getActivationIdentity());
                        }
                    } else {
                        if (vpnF.viewModel.repository.prefs.getUsername() != null) {
                            vpnF.primaryInput.setText(vpnF.viewModel.repository.prefs.getUsername());
                        }
                        if (vpnF.viewModel.repository.prefs.getPassword() != null) {
                            vpnF.passwordInput.setText(vpnF.viewModel.repository.prefs.getPassword());
                        }
                    }

                    vpnF.deviceIdText.setText(vpnF.viewModel.repository.prefs.getDeviceId());

                    vpnF.primaryInput.requestFocus();

                    View activateBtn = vpnF.requireView().findViewById(R.id.activate_btn);
                    activateBtn.setOnClickListener(new ActivationClickListener(6, vpnF));

                    // refreshViews runs before the check below, so the login panel ends up hidden
                    // whenever credentials exist, whatever refreshViews set.
                    vpnF.refreshViews();

                    if (vpnF.viewModel.hasSavedCredentials()) {
                        vpnF.loginPanel.setVisibility(View.GONE);
                    }

                    IntroViewModel vm = vpnF.viewModel;
                    // Called for its side effect: when no id is stored, it computes one and saves
                    // it, so the preference read below finds it.
                    vm.getDeviceId();
                    // Reaches this same activity through the weak navigator set in onCreate. The
                    // cast expects the navigator to be an IntroActivity.
                    IntroActivity activity = (IntroActivity) vm.navigator.get();
                    ActivationFragment fragment = activity.findVpnFragment();
                    if (fragment != null) {
                        String deviceId = activity.viewModel.repository.prefs.getDeviceId();
                        fragment.deviceIdText.setText(deviceId);
                    }

                    PreferencesHelper prefs = vm.repository.prefs;
                    // Auto-activation runs only when the stored credentials for the current mode
                    // are complete. Example: in username mode with a username but an empty
                    // password, loading is only switched off and no request starts.
                    if (prefs.isIdentityActivation()) {
                        String username = prefs.getActivationIdentity();
                        if (username == null || username.isEmpty()) {
                            vm.setLoading(false);
                        } else {
                            NativeConfig.getInstance().setActivationType(true);
                            NativeConfig.getInstance().setActivationIdentity(
                                username, vm.getDeviceId(), "evdenix");
                            vm.setLoading(true);
                            // Mode 1 here and 0 below pair with setActivationType(true) and
                            // setActivationType(false).
                            new Thread(new ActivationRequest(vm, 1)).start();
                        }
                    } else {
                        String user = prefs.getUsername();
                        String pass = prefs.getPassword();
                        if (user == null || user.isEmpty() || pass == null || pass.isEmpty()) {
                            vm.setLoading(false);
                        } else {
                            NativeConfig.getInstance().setActivationType(false);
                            NativeConfig.getInstance().setDirectCredentials(
                                user, pass, vm.getDeviceId(), "evdenix");
                            vm.setLoading(true);
                            new Thread(new ActivationRequest(vm, 0)).start();
                        }
                    }

                    // Publish the update URL when a newer app version is configured
                    IntroViewModel vmF = vpnF.viewModel;
                    // Publishes the app URL only when the configured version is above 29: 30
                    // publishes, 29 does not. Any exception while reading the config is swallowed,
                    // so the screen setup still finishes.
                    try {
                        FirebaseConfigManager configManager = QuickPlayerApp.configManager;
                        if (configManager != null) {
                            AppUpdateConfig config = configManager.fetchAppUpdateConfig();
                            if (config != null && config.appVersion > 29) {
                                vmF.updateUrlData.setValue(config.appUrl);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                // Denying the first permission closes the screen.
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fetch is retried on return only when no fetch is running and none has finished, as
        // recorded by the two flags.
        if (!configLoaded && !fetchingConfig) {
            fetchRemoteConfig();
        }
        if (vpnManager != null) {
            // Rebinding on each resume pairs with the unbind in onPause, and the manager is then
            // given the service's current state.
            vpnManager.bindService();
            vpnManager.updateState(OpenVPNService.V);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (vpnManager != null) {
            vpnManager.unbindService();
        }
    }

    @Override
    public final void onDestroy() {
        if (vpnManager != null) {
            vpnManager.unbindService();
        }
        super.onDestroy();
    }

    /**
     * Clears the pending-connection flag and finishes this activity, so going back does not return
     * to the intro screen.
     */
    public final void launchHome() {
        connectAfterVpn = false;
        Intent home = new Intent(this, HomeActivity.class);
        startActivity(home);
        finish();
    }

    /**
     * Returns the fragment in the container cast to ActivationFragment, or null before one is
     * added.
     */
    public final ActivationFragment findVpnFragment() {
        return (ActivationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public final void connectVpnOrHome() {
        // A connection starts only when a manager exists, VPN is enabled in both the native config
        // and the user preferences, and it is not already connected. Every other case goes
        // straight to HomeActivity.
        if (vpnManager != null && NativeConfig.getInstance().isVpnEnabled() && viewModel.repository.prefs.isVpnEnabled() && !vpnManager.connected) {
            connectAfterVpn = true;
            awaitingVpn = false;
            ActivationFragment vpnFrag = findVpnFragment();
            if (vpnFrag != null) {
                vpnFrag.statusText.setText(R.string.vpn_connecting);
            }
            vpnManager.connect(this);
        } else {
            launchHome();
        }
    }
}
