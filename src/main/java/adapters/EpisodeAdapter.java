/*
 * Serves two layouts, chosen by kind. Kind 0 always has exactly one row: an item_home_section
 * whose title is the title field and whose nested horizontal RecyclerView gets rowAdapter. Any
 * other kind lists episodes in item_episode rows. Each episode row shows the formatted number and
 * title, a watch-progress bar hidden at 0 percent and the shared backdrop image, and a click sends
 * its position to host.onEpisodeClick.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MediaListAdapter;

import app.detail.SeriesInfoFragment;

import com.bumptech.glide.Glide;
import com.evdenix.app.R;
import com.evdenix.app.data.model.Episode;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0: one home-screen section, a titled horizontal row showing a media list. Kind 1: the
 * episode list of the series detail screen; a click on an episode goes to the host.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.Holder> {
    /**
     * Fixed at construction; getItemCount, onCreateViewHolder, onBindViewHolder and the Holder
     * constructor all branch on it.
     */
    public final int kind;
    public Context context;
    public String title;
    public MediaListAdapter rowAdapter;
    /**
     * May stay null; episode clicks are then ignored.
     */
    public SeriesInfoFragment host;
    /**
     * One image for all episode rows: every row loads this same URL.
     */
    public String backdrop;
    public List episodes = new ArrayList();

    public EpisodeAdapter(Context context, String title, MediaListAdapter rowAdapter) {
        this.kind = 0;
        this.context = context;
        this.title = title;
        this.rowAdapter = rowAdapter;
    }

    /**
     * Leaves context, title and rowAdapter unset; host, backdrop and episodes are filled in
     * afterwards for the episode list.
     */
    public EpisodeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        if (kind == 0) {
            // A section is a single row that holds the whole nested list.
            return 1;
        }
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_home_section : R.layout.item_episode;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (kind == 0) {
            holder.title.setText(title);
            RecyclerView row = holder.itemView.findViewById(R.id.section_list);
            // Attaches only when the nested list holds a different adapter, so a rebind keeps the
            // nested list's current layout manager and scroll state.
            if (row.getAdapter() != rowAdapter) {
                row.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
                row.setAdapter(rowAdapter);
            }
            return;
        }
        Episode episode = (Episode) episodes.get(position);
        // The episode_title format string is filled with the episode number first, then its title.
        holder.title.setText(holder.itemView.getContext().getString(R.string.episode_title,
                episode.getEpisodeNum(), episode.getTitle()));
        ProgressBar progress = holder.itemView.findViewById(R.id.episode_progress);
        progress.setProgress(episode.getWatchPercent());
        // Progress and visibility are set on every bind because holders are recycled; any positive
        // percent shows the bar.
        progress.setVisibility(episode.getWatchPercent() > 0 ? View.VISIBLE : View.GONE);
        ImageView image = holder.itemView.findViewById(R.id.episode_image);
        Glide.with(holder.itemView).load(backdrop).placeholder(R.drawable.bg_poster).error(R.drawable.bg_poster).into(image);
    }

    /** Row holder; episode rows pass their clicks to the host. */
    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;

        public Holder(View view) {
            super(view);
            // The title view id depends on kind, so holders must come from this adapter's
            // onCreateViewHolder.
            title = view.findViewById(kind == 0 ? R.id.section_title : R.id.episode_title);
            // Section rows get no click listener; taps there are left to the nested list.
            if (kind != 0) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && host != null) {
                host.onEpisodeClick(position);
            }
        }
    }
}
