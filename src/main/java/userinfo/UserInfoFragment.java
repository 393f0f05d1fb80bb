/*
 * Fills the account page from two sources. The display name comes from NativeConfig, while the
 * expiry date and device id come from the preferences reached through the settings view model's
 * repository.
 */
package userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;
import com.evdenix.app.utils.ExpiryDateFormatter;
import com.evdenix.app.utils.NativeConfig;

import preferences.SettingsViewModel;

import prefs.PreferencesHelper;

/**
 * Settings page with the account: the name it signed in with, expiry date and device id.
 */
public class UserInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This provider has no factory, so it relies on the activity already holding the
        // SettingsViewModel that SettingsFragment creates through ViewModelFactory.
        SettingsViewModel viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        PreferencesHelper prefs = viewModel.repository.prefs;
        String name = NativeConfig.getInstance().getUsernameForDisplay();
        // getDeviceId returns null when no id was saved, and the name may be null too; both then
        // show as empty text.
        String deviceId = prefs.getDeviceId();
        ((TextView) view.findViewById(R.id.account_name)).setText(getString(R.string.account_name, name != null ? name : ""));
        ((TextView) view.findViewById(R.id.account_expiry)).setText(getString(R.string.account_expiry,
                ExpiryDateFormatter.format(prefs.getExpiryDate())));
        ((TextView) view.findViewById(R.id.account_device)).setText(getString(R.string.account_device, deviceId != null ? deviceId : ""));
    }
}
