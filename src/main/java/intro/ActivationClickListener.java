/*
 * Handles clicks for the activation screen; only kind 6 does anything. It reads and trims the
 * inputs and refuses empty ones. It saves the account in preferences, passes it with the device id
 * to NativeConfig, and switches the screen to its loading state. Then it runs an ActivationRequest
 * on a new thread.
 */
package intro;

import android.view.View;

import com.evdenix.app.R;
import com.evdenix.app.ui.intro.ActivationRequest;
import com.evdenix.app.ui.intro.IntroViewModel;
import com.evdenix.app.utils.NativeConfig;

import prefs.PreferencesHelper;

/**
 * Click listener; kind 6 is the activate button of the activation screen: it checks the input,
 * saves it as the account, hands it to the native config and starts the activation request.
 */
public final class ActivationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Every other kind is ignored.
        if (kind != 6) {
            return;
        }
        ActivationFragment fragment = (ActivationFragment) target;
        IntroViewModel viewModel = fragment.viewModel;
        PreferencesHelper prefs = viewModel.repository.prefs;
        // Inputs are trimmed, so text of only spaces counts as empty.
        String primary = fragment.primaryInput.getText().toString().trim();
        String password = fragment.passwordInput.getText().toString().trim();
        boolean identity = prefs.isIdentityActivation();
        // Identity mode needs only the first input, while account mode also needs a password. For
        // example, account mode with "abc" and a password of spaces shows the error and stops.
        if (primary.isEmpty() || (!identity && password.isEmpty())) {
            fragment.errorText.setText(R.string.fill_in_account);
            fragment.errorText.setVisibility(View.VISIBLE);
            return;
        }
        NativeConfig config = NativeConfig.getInstance();
        // Preferences and NativeConfig are updated in the same branch, so the saved mode and the
        // native activation type agree.
        if (identity) {
            prefs.setActivationIdentity(primary);
            config.setActivationType(true);
            config.setActivationIdentity(primary, viewModel.getDeviceId(), "evdenix");
        } else {
            prefs.setUsername(primary);
            prefs.setPassword(password);
            config.setActivationType(false);
            config.setDirectCredentials(primary, password, viewModel.getDeviceId(), "evdenix");
        }
        // Loading is set and the login panel hidden before refreshViews. refreshViews reads the
        // account just saved and hides any old error.
        viewModel.setLoading(true);
        fragment.loginPanel.setVisibility(View.GONE);
        fragment.refreshViews();
        // The request runs on its own thread, with mode 1 for identity and 0 for username and
        // password.
        new Thread(new ActivationRequest(viewModel, identity ? 1 : 0)).start();
    }
}
