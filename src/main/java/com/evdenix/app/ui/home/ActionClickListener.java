/*
 * One click listener shared by several unrelated buttons. The action code picks a branch, and the
 * two Object arguments are cast to the types that branch expects, so a caller must pair each code
 * with matching argument types or onClick throws ClassCastException. The branches reload the home
 * rows, start an app update, confirm a dialog, jump to a channel in the program guide, open a
 * program, check a channel, toggle the VPN, or handle an activation selection.
 */
package com.evdenix.app.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewParent;

import intro.ActivationFragment;

import com.evdenix.app.R;
import com.evdenix.app.data.model.AppUpdateConfig;
import com.evdenix.app.ui.live.StyledLabel;
import com.evdenix.app.utils.Toasts;
import com.egeniq.androidtvprogramguide.ProgramGuideGridView;
import com.egeniq.androidtvprogramguide.item.ProgramGuideItemView;
import com.egeniq.androidtvprogramguide.row.ProgramGuideRowGridView;

import epg.EpgProgramBrowseFragment;
import epg.ProgramGuideCallback;

import guide.LabelItem;
import guide.ProgramItem;

import kotlin.jvm.internal.Intrinsics;

import settings.UpdateFragment;

import state.ProgramSelection;

import vpn.VpnManager;

public final class ActionClickListener implements View.OnClickListener {

    public final Object arg1;
    public final Object arg2;
    public final int action;

    /**
     * The parameter order is (arg2, action, arg1), so the first object given ends up in arg2.
     */
    public ActionClickListener(Object arg2, int action, Object arg1) {
        this.action = action;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 to 6 falls through to default, which casts the arguments to an
        // activation fragment and a selection string.
        switch (action) {
            case 0:
                BaseHomeFragment baseHomeFragment = (BaseHomeFragment) arg2;
                Dialog dialog = (AlertDialog) arg1;
                dialog.dismiss();
                Toasts.show(baseHomeFragment.requireContext(), R.string.refreshing);
                // The reload runs on a new background thread using HomeLoadTask mode 2, the same
                // mode HomeActivity uses when a forced refresh is flagged.
                new Thread(new HomeLoadTask(baseHomeFragment.viewModel, 2)).start();
                break;
            case 1:
                UpdateFragment.startUpdate((UpdateFragment) arg2, (AppUpdateConfig) arg1);
                break;
            case 2:
                dialog = (AlertDialog) arg1;
                Runnable onConfirm = (Runnable) arg2;
                dialog.dismiss();
                // With a null callback, the click only closes the dialog.
                if (onConfirm != null) {
                    onConfirm.run();
                }
                break;
            case 3:
                View view1 = (View) arg2;
                EpgProgramBrowseFragment epgProgramBrowseFragment = (EpgProgramBrowseFragment) arg1;
                // Starts from the fragment's default selection and a null title; these are passed
                // on unchanged when the guide grid does not hold focus.
                int selection = EpgProgramBrowseFragment.DEFAULT_SELECTION;
                String channelTitle = null;
                ProgramGuideGridView gridView = (ProgramGuideGridView) view1.findViewById(R.id.programguide_grid);
                // The channel title is read only when the focused view is a program item whose
                // parent is a row grid; otherwise it stays null. focusGrid is set whenever the
                // grid has focus, even if no title was found.
                if (gridView != null && gridView.hasFocus()) {
                    ProgramGuideRowGridView programGuideRow = null;
                    View focusedView = gridView.findFocus();
                    ProgramGuideItemView activeProgram = focusedView instanceof ProgramGuideItemView ? (ProgramGuideItemView) focusedView : null;
                    ViewParent parent = activeProgram != null ? activeProgram.getParent() : null;
                    if (parent instanceof ProgramGuideRowGridView) {
                        programGuideRow = (ProgramGuideRowGridView) parent;
                    }
                    StyledLabel channel = programGuideRow != null ? (StyledLabel) programGuideRow.getChannel() : null;
                    if (channel != null) {
                        channelTitle = channel.title;
                    }
                    epgProgramBrowseFragment.focusGrid = true;
                }
                EpgProgramBrowseFragment.selectChannel(epgProgramBrowseFragment, channelTitle, 1);
                break;
            case 4:
                ProgramGuideCallback programGuideCallback = (ProgramGuideCallback) arg2;
                ProgramItem programItem = (ProgramItem) arg1;
                EpgProgramBrowseFragment epgProgramBrowseFragment2 = (EpgProgramBrowseFragment) programGuideCallback;
                // The program is stored in the shared static ProgramSelection.current before
                // showProgram is called.
                ProgramSelection.current = programItem;
                epgProgramBrowseFragment2.showProgram(programItem);
                break;
            case 5:
                {
                    ProgramGuideCallback callback = (ProgramGuideCallback) arg2;
                    LabelItem channel0 = (LabelItem) arg1;
                    EpgProgramBrowseFragment epgCurrentFragment = (EpgProgramBrowseFragment) callback;
                    // Fails fast when the channel argument is null.
                    Intrinsics.checkNotNullParameter(channel0, "channel");
                }
                break;
            case 6:
                ActivationFragment activationFragment = (ActivationFragment) arg2;
                VpnManager mgr = (VpnManager) arg1;
                // A null manager makes the click do nothing. Otherwise the click toggles the
                // connection: it disconnects when connected and connects through the hosting
                // activity when not.
                if (mgr != null) {
                    if (mgr.connected) mgr.disconnect();
                    else mgr.connect(activationFragment.requireActivity());
                }
                break;
            default:
                ActivationFragment.handleSelection((ActivationFragment) arg2, (String) arg1);
                break;
        }
    }

    /**
     * Convenience form for the confirm-dialog case. It fixes action 2 and stores the dialog as
     * arg1 and the callback as arg2, which is exactly what case 2 casts them to.
     */
    public ActionClickListener(AlertDialog dialog, Runnable onConfirm) {
        this.action = 2;
        this.arg1 = dialog;
        this.arg2 = onConfirm;
    }
}
