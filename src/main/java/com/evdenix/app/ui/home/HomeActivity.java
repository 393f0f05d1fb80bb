/*
 * Main home screen. onCreate attaches itself to the HomeViewModel, starts loading all rows, loads
 * the background and, on a fresh start, adds a TV or mobile home fragment. It then may show a
 * non-cancelable update prompt built from remote config, and it always shows a toast with the
 * account expiry date. Installing an update either downloads it at once or first opens the
 * unknown-sources settings screen, keeping the URL in pendingInstallUrl until onActivityResult
 * resumes the download. onResume reloads the rows, and leaving the screen takes two back presses
 * within two seconds.
 */
package com.evdenix.app.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.AppUpdateConfig;
import com.evdenix.app.utils.ExpiryDateFormatter;
import com.evdenix.app.utils.FirebaseConfigManager;
import com.evdenix.app.utils.Toasts;

import databinding.ActivityHomeBinding;

import viewmodel.ViewModelFactory;

import updater.UpdateDownloader;

public class HomeActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;
    /**
     * Assigned in createViewModel. onCreate and onResume use it without a null check.
     */
    public HomeViewModel viewModel;

    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the update URL while the user is on the install-permission settings screen.
     * onActivityResult clears it when it consumes it, so a later result with the same request code
     * does nothing.
     */
    public String pendingInstallUrl = null;

    /**
     * Time in milliseconds of the last back press that only showed the exit hint; 0 means there
     * has been none yet.
     */
    public long lastBackPressTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHomeBinding binding = (ActivityHomeBinding) this.binding;
        viewModel.attachActivity(this);
        viewModel.loadAllRows();
        loadBackground(binding.background);

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = isTelevision() ? new HomeTvFragment() : new HomeMobileFragment();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }

        // Any exception while fetching the config or building the dialog is swallowed, so the
        // screen and the expiry toast still appear.
        try {
            FirebaseConfigManager configManager = QuickPlayerApp.configManager;
            if (configManager != null) {
                AppUpdateConfig appUpdateConfig = configManager.fetchAppUpdateConfig();
                // The prompt appears only when the config exists and its appVersion is above 29.
                // For example, 30 shows the prompt and 29 does not.
                if (appUpdateConfig != null && appUpdateConfig.appVersion > 29) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
                    Button btnYes = dialogView.findViewById(R.id.yes_button);
                    Button btnCancel = dialogView.findViewById(R.id.cancel_button);
                    TextView titleTv = dialogView.findViewById(R.id.dialog_title);
                    titleTv.setText(R.string.update_message_title);
                    TextView textTv = dialogView.findViewById(R.id.dialog_text);
                    textTv.setText(R.string.update_message);
                    btnYes.setText(R.string.update_available);
                    AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // The dialog cannot be cancelled with back or an outside tap; it closes only
                    // through the update button or the cancel button, which uses
                    // DialogDismissListener action 0.
                    dialog.setCancelable(false);
                    dialog.show();
                    // installUpdate dismisses the dialog itself before it acts on the config's
                    // URL.
                    btnYes.setOnClickListener(v -> installUpdate(this, dialog, appUpdateConfig));
                    btnCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                }
            }
        } catch (Exception e) {
            // The update prompt is skipped on any failure.
        }
        // Runs on every onCreate, including recreation, whether or not the update check succeeded.
        Toasts.show(this, getString(R.string.account_expire_message,
                ExpiryDateFormatter.format(viewModel.repository.prefs.getExpiryDate())));
    }

    /**
     * Dismisses the prompt. On API 26 and above without permission to install packages, it stores
     * the URL and opens this package's unknown-sources settings page with request code 9001, which
     * onActivityResult matches. Otherwise it starts the download right away.
     */
    public static void installUpdate(HomeActivity homeActivity, AlertDialog dialog, AppUpdateConfig appUpdateConfig) {
        dialog.dismiss();
        String appUrl = appUpdateConfig.appUrl;
        if (Build.VERSION.SDK_INT >= 26 && !homeActivity.getPackageManager().canRequestPackageInstalls()) {
            homeActivity.pendingInstallUrl = appUrl;
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + homeActivity.getPackageName()));
            homeActivity.startActivityForResult(intent, 9001);
        } else {
            new UpdateDownloader(homeActivity, null).download(appUrl);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request 9001 while a URL is pending. The URL is cleared before the
        // permission is checked again, so if permission is still missing, this update attempt is
        // dropped.
        if (requestCode == 9001 && pendingInstallUrl != null) {
            String url = pendingInstallUrl;
            pendingInstallUrl = null;
            // The decision depends on whether the permission is granted now, not on resultCode.
            if (Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls()) {
                new UpdateDownloader(this, null).download(url);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Check if user pressed back twice within a short interval to exit app
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms are 1500 apart, under 2000, so the second
        // press exits. A press at 12500 ms after one at 10000 ms only resets the timer and shows
        // the hint again.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
            finish();
        } else {
            lastBackPressTime = currentTime;
            Toasts.show(this, R.string.press_back_again_to_exit);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the "forced_refresh" flag under "all" is set, a background HomeLoadTask in mode 2
        // reloads everything. Otherwise the rows and the latest movies are reloaded directly.
        if (viewModel.repository.prefs.getFlag("all", "forced_refresh")) {
            new Thread(new HomeLoadTask(viewModel, 2)).start();
        }else{
            viewModel.loadAllRows();
            viewModel.loadLatestMovies();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // The instance is kept in the field so that onCreate, onResume and the update code can
        // reach the repository and the loaders.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }
}
