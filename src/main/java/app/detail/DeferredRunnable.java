/*
 * Runs one small deferred UI or playback action, chosen by kind and applied to target with value
 * as its only argument. Instances are meant to be posted. SeriesInfoFragment.updateEpisodes posts
 * kind 0 to the episode list, so focus moves only after the scroll it has just requested. Kinds 0
 * to 4 each cast target to a fixed type, and any other kind treats target as an
 * EpgProgramBrowseFragment.
 */
package app.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.egeniq.androidtvprogramguide.timeline.ProgramGuideTimelineRow;
import r8.com.google.android.material.sidesheet.SideSheetBehavior;

import epg.EpgProgramBrowseFragment;
import app.focus.FocusHandler;

public final class DeferredRunnable implements Runnable {
    /**
     * Selects the branch in run. It must match the runtime type of target, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * The single int argument: an adapter position, a height limit or a number passed on,
     * depending on kind.
     */
    public final int value;

    /**
     * Note the argument order, which differs from the field order: position comes first, then
     * kind, then target.
     */
    public DeferredRunnable(
            final int position,
            final int kind,
            final Object target) {
        this.kind = kind;
        this.target = target;
        this.value = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final SeriesInfoFragment fragment = (SeriesInfoFragment) this.target;
                // Returns null when the row at this position has not been laid out yet, so the
                // focus request is silently skipped.
                final RecyclerView.ViewHolder holder = fragment.episodesList.findViewHolderForAdapterPosition(this.value);

                if (holder != null) {
                    final View itemView = holder.itemView;
                    
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
                break;
            }
            case 1: {
                r8.androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.k(
                        (AudioRendererEventListener.EventDispatcher) this.target,
                        this.value);
                break;
            }
            case 2: {
                final FocusHandler handler = (FocusHandler) this.target;
                handler.handle(this.value);
                break;
            }
            case 3: {
                final ScrollView scrollView = (ScrollView) this.target;
                
                // This branch only shrinks the view. For example, a height of 900 with value 600
                // becomes 600, while a height of 400 stays as it is.
                if (scrollView.getHeight() > this.value) {
                    final ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = this.value;
                    scrollView.setLayoutParams(layoutParams);
                }
                break;
            }
            case 4: {
                final SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) this.target;
                // The view may be gone, in which case nothing happens.
                final View contentView = (View) behavior.H.get();

                if (contentView != null) {
                    behavior.y(contentView, this.value, false);
                }
                break;
            }
            default: {
                final EpgProgramBrowseFragment fragment = (EpgProgramBrowseFragment) this.target;
                int i = EpgProgramBrowseFragment.DEFAULT_STATE;
                final ProgramGuideTimelineRow timelineRow = fragment.getTimelineRow();

                // With no timeline row, there is nothing to update.
                if (timelineRow != null) {
                    timelineRow.y0(this.value, false);
                }
            }
        }
    }
}
