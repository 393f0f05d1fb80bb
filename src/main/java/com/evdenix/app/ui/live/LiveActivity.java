/*
 * Hosts the live TV fragment and routes remote-control keys to it before the default dispatch. On
 * creation the view model is bound to this activity, the fragment is added only on a fresh start,
 * and categories load every time. Keys are checked in order: an active category move takes up,
 * down, enter, centre and back; back then closes the guide or brings the lists back; digits go to
 * channel-number entry unless the input field has focus.
 */
package com.evdenix.app.ui.live;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import com.evdenix.app.R;

import viewmodel.ViewModelFactory;

/**
 * Live TV screen; the keys also move a category while a move is active, enter channel numbers and
 * lead back from full screen and from the programme guide.
 */
public class LiveActivity extends BaseActivity {
    public ViewModelFactory viewModelFactory;
    public LiveViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        return this.viewModel = new ViewModelProvider(this, viewModelFactory).get(LiveViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel.attachActivity(this);
        // A restored state already contains the fragment, so adding it again would stack a second
        // copy; commitNow attaches it synchronously before categories load.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new LiveFragment()).commitNow();
        }
        viewModel.loadCategories();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        LiveFragment fragment = (LiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only key-down events are intercepted; key-up events and keys arriving before the
        // fragment's view exists fall through to default handling.
        if (fragment == null || fragment.getView() == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(keyEvent);
        }
        int keyCode = keyEvent.getKeyCode();
        // Moves are steered here only while no reorder adapter is set.
        if (fragment.moveActive && fragment.reorderAdapter == null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Up shifts the category by -1 position and down by +1.
                fragment.moveCategory(keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BACK) {
                // Enter or centre confirms the move with true; back ends it with false.
                fragment.finishCategoryMove(keyCode != KeyEvent.KEYCODE_BACK);
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.epgContainer.getVisibility() == android.view.View.VISIBLE) {
                fragment.hideEpgGuide();
                return true;
            }
            // Back first closes the guide, then restores hidden lists; only when both are showing
            // does it reach the default handling.
            if (!fragment.isCategoryListVisible()) {
                fragment.showLists();
                return true;
            }
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !fragment.inputField.hasFocus()) {
            // Converts the key code to its digit, e.g. KEYCODE_7 minus KEYCODE_0 gives 7.
            fragment.onNumberKey(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
