/*
 * Binds three controls to the repository shared through the activity's SettingsViewModel. A switch
 * writes the third-category preference, one button clears history on a background thread, and
 * another logs out. Logging out clears only the username, password and activation identity, then
 * restarts at IntroActivity in a fresh task.
 */
package usersettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.repository.ContentRepository;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;
import com.evdenix.app.ui.intro.IntroActivity;
import com.evdenix.app.utils.Toasts;

import preferences.SettingsViewModel;

/**
 * Settings page of the preferences: open live TV at the third category, clear the watch history,
 * and log out (the saved account is forgotten and activation starts again).
 */
public class UserSettingsFragment extends Fragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ContentRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class).repository;
        CompoundButton thirdCategory = view.findViewById(R.id.third_category_switch);
        // The saved value is applied before the listener is attached, so this initial setChecked
        // does not write back.
        thirdCategory.setChecked(repository.prefs.startAtThirdCategory());
        thirdCategory.setOnCheckedChangeListener(this);
        view.findViewById(R.id.clear_history_button).setOnClickListener(this);
        view.findViewById(R.id.log_out_button).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        repository.prefs.setStartAtThirdCategory(checked);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons are given this listener, so any click that is not clear history is
        // the log-out button.
        if (view.getId() == R.id.clear_history_button) {
            // The activity is captured on the UI thread before the worker starts and is used later
            // for the toast.
            final android.app.Activity activity = requireActivity();
            // The database deletion runs on a new thread, and only the toast returns to the UI
            // thread.
            new Thread(() -> {
                repository.dao.clearHistory();
                activity.runOnUiThread(() -> Toasts.show(activity, R.string.history_cleared));
            }).start();
        } else {
            repository.prefs.setUsername(null);
            repository.prefs.setPassword(null);
            repository.prefs.setActivationIdentity(null);
            Intent intro = new Intent(requireContext(), IntroActivity.class);
            // CLEAR_TASK with NEW_TASK drops the current task, so Back cannot return to settings
            // after logging out.
            intro.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intro);
        }
    }
}
