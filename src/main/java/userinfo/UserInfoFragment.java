package userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

import com.evdenix.app.R;

import preferences.SettingsViewModel;

import prefs.PreferencesHelper;

/**
 * Settings page with the account: user name (or activation code), expiry date and device id.
 */
public class UserInfoFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_user_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsViewModel viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        PreferencesHelper prefs = viewModel.repository.prefs;
        String name = prefs.isIdentityActivation() ? prefs.getActivationIdentity() : prefs.getUsername();
        ((TextView) view.findViewById(R.id.account_name)).setText(getString(R.string.account_name, name));
        ((TextView) view.findViewById(R.id.account_expiry)).setText(getString(R.string.account_expiry,
                com.bumptech.glide.e_2.k(prefs.getExpiryDate())));
        ((TextView) view.findViewById(R.id.account_device)).setText(getString(R.string.account_device, prefs.getDeviceId()));
    }
}
