/*
 * Click handler for the series detail screen whose action is chosen by `type`. Type 0 toggles the
 * series' favourite state and relabels the favourite button. Any other type opens the trailer
 * player for the loaded series.
 */
package app.detail;

import android.content.Intent;
import android.view.View;

import com.evdenix.app.R;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;
import com.evdenix.app.ui.youtube.YouTubePlayerActivity;

public final class SeriesActionListener implements View.OnClickListener {
    public final int type;
    public final SeriesInfoFragment fragment;

    public SeriesActionListener(SeriesInfoFragment seriesInfoFragment, int type) {
        this.type = type;
        this.fragment = seriesInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SeriesInfoFragment seriesInfoFragment = this.fragment;
                // The fragment that gets updated is looked up again in the activity's
                // `fragment_container` rather than taken from `this.fragment`. The click is
                // ignored when no such fragment exists or it has no series id.
                SeriesInfoActivity seriesInfoActivity = (SeriesInfoActivity) seriesInfoFragment.viewModel.activityRef.get();
                SeriesInfoFragment seriesInfoFragment2 = (SeriesInfoFragment) seriesInfoActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (seriesInfoFragment2 == null || seriesInfoFragment2.seriesId == null) {
                    return;
                }
                // The current state comes from the DAO. A favourite is unlocked with
                // "item_action_false" and its button then reads "add". Otherwise
                // "item_action_true" is sent and the button reads "remove", so the label always
                // offers the opposite action.
                if (seriesInfoFragment2.viewModel.repository.dao.isFavourite(seriesInfoFragment2.seriesId)) {
                    seriesInfoFragment2.viewModel.lockItem(seriesInfoFragment2.seriesId, "item_group_series_stream", "item_type_favourite", "item_action_false");
                    seriesInfoFragment2.favButton.setText(seriesInfoFragment2.getString(R.string.add_fav));
                    return;
                }
                seriesInfoFragment2.viewModel.lockItem(seriesInfoFragment2.seriesId, "item_group_series_stream", "item_type_favourite", "item_action_true");
                seriesInfoFragment2.favButton.setText(seriesInfoFragment2.getString(R.string.remove_fav));
                return;
            default:
                // Any type other than 0 opens the trailer. Until the activity's info data holds a
                // response, the click does nothing.
                SeriesInfoActivity seriesInfoActivity2 = (SeriesInfoActivity) this.fragment.viewModel.activityRef.get();
                SeriesInfoResponse value = (SeriesInfoResponse) seriesInfoActivity2.viewModel.infoData.getValue();
                if (value != null) {
                    Intent intent = new Intent(seriesInfoActivity2, YouTubePlayerActivity.class);
                    // The player activity receives the trailer link in the "trailer_link" extra.
                    intent.putExtra("trailer_link", value.getInfo().getTrailer());
                    seriesInfoActivity2.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
