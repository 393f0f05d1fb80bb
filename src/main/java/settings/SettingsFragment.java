package settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.LayoutBinding;
import app.ui.BaseFragment;
import app.ui.ItemLockViewModel;

import com.evdenix.app.R;
import r8.com.google.android.material.navigation.NavigationView;

import navigation.SettingsMenuListener;

import preferences.SettingsViewModel;

import userinfo.UserInfoFragment;

import viewmodel.ViewModelFactory;

/**
 * The settings screen: a side menu of pages (account, preferences, VPN) shown in the content
 * container, with the app version and update button under the menu.
 */
public abstract class SettingsFragment extends BaseFragment<LayoutBinding, SettingsViewModel> {
    public ViewModelFactory viewModelFactory;
    public NavigationView menu;

    @Override
    public ItemLockViewModel createViewModel() {
        // Scoped to the activity rather than this fragment, so the view model outlives fragment
        // swaps within the activity.
        return new ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menu = view.findViewById(R.id.settings_menu);
        // menu is assigned first because the listener reads owner.menu whenever an item is picked.
        menu.setNavigationItemSelectedListener(new SettingsMenuListener(this));
        // After recreation the fragment manager restores the shown page and the update fragment.
        // Replacing them again would reset the selected page.
        if (savedInstanceState == null) {
            menu.setCheckedItem(R.id.menu_user_info);
            showPage(new UserInfoFragment());
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.update_container, new UpdateFragment()).commit();
        }
    }

    /** Puts a settings page into the content container, replacing the one shown. */
    public final void showPage(androidx.fragment.app.Fragment page) {
        // No back stack entry is added, so Back leaves settings instead of stepping through the
        // pages.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_content_container, page).commit();
    }
}
