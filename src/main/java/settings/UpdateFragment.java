/*
 * Fills the version line from the installed package's versionName. When a fetched update config
 * passes the version check, it reveals the update button and wires it. startUpdate needs
 * onViewCreated to have run first, since it passes on the progress bar bound there.
 */
package settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.AppUpdateConfig;
import com.evdenix.app.ui.home.ActionClickListener;

import updater.UpdateDownloader;

/**
 * The app version under the settings menu and, when the remote config offers a newer version, the
 * button that downloads and installs it.
 */
public class UpdateFragment extends Fragment {
    public TextView versionText;
    public Button updateButton;
    public ProgressBar progressBar;

    /**
     * Hands the config's appUrl and this fragment's progress bar to UpdateDownloader.start, which
     * may open the install-permission screen instead of downloading.
     */
    public static void startUpdate(UpdateFragment fragment, AppUpdateConfig config) {
        UpdateDownloader.start(fragment.requireActivity(), config.appUrl, fragment.progressBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        versionText = view.findViewById(R.id.app_version);
        updateButton = view.findViewById(R.id.update_button);
        progressBar = view.findViewById(R.id.update_progress);
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            versionText.setText(getString(R.string.app_version, info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info, the version line shows the no_update text instead of a
            // version.
            versionText.setText(R.string.no_update);
        }
        // The config stays null when no config manager exists yet, and the button is then left
        // untouched.
        AppUpdateConfig config = QuickPlayerApp.configManager != null
                ? QuickPlayerApp.configManager.fetchAppUpdateConfig() : null;
        // Only an appVersion above 29 shows and wires the button; otherwise its visibility stays
        // as the layout sets it.
        if (config != null && config.appVersion > 29) {
            updateButton.setVisibility(View.VISIBLE);
            updateButton.setOnClickListener(new ActionClickListener(this, 1, config));
        }
    }
}
