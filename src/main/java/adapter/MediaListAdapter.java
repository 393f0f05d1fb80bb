/*
 * Binds a RecyclerView of poster cards from a raw item list that may mix Movie, Series, FavModel
 * and WatchHistory objects. Title and icon come from whichever of those types the item is, and
 * Glide loads the icon with bg_poster shown while loading and on error. The constructor overload
 * picks kind. Each Holder turns its item view's click, long press and gained focus into the
 * matching callback, with the listener cast back to that kind's interface and the item's adapter
 * position passed along.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdenix.app.R;
import com.evdenix.app.data.model.FavModel;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster list of movies, series or watch-history entries; the listener passed decides which
 * callbacks a click, a focus change and a long press reach.
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.Holder> {
    public final Context context;
    /**
     * Stored as Object and cast per kind in Holder, so kind and listener type stay paired only
     * through the three constructors.
     */
    public final Object listener;
    /** 0 movies, 1 series, 2 watch history: which listener interface the events go to. */
    public final int kind;
    /**
     * Starts empty and is public for the owner to replace. getItemCount treats null as empty, but
     * onBindViewHolder indexes it directly.
     */
    public List items = new ArrayList();

    public MediaListAdapter(Context context, MovieClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.kind = 0;
    }

    public MediaListAdapter(Context context, SeriesClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.kind = 1;
    }

    public MediaListAdapter(Context context, HistoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.kind = 2;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, not the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        String title;
        String icon;
        if (item instanceof Movie) {
            title = ((Movie) item).getTitle();
            icon = ((Movie) item).getIcon();
        } else if (item instanceof Series) {
            title = ((Series) item).getTitle();
            icon = ((Series) item).getIcon();
        } else if (item instanceof FavModel) {
            title = ((FavModel) item).getTitle();
            icon = ((FavModel) item).getIcon();
        } else {
            // Any item not of the three earlier types is cast to WatchHistory, so an item of
            // another type ends in a ClassCastException.
            title = ((WatchHistory) item).getTitle();
            icon = ((WatchHistory) item).getIcon();
        }
        holder.title.setText(title);
        // A failed load shows the same bg_poster as the placeholder, so every card ends up with an
        // image.
        Glide.with(context).load(icon).placeholder(R.drawable.bg_poster).error(R.drawable.bg_poster).into(holder.poster);
    }

    /** Item view holder; it passes the events of its item view to the listener. */
    public final class Holder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener {
        public final ImageView poster;
        public final TextView title;

        public Holder(View view) {
            super(view);
            poster = view.findViewById(R.id.iv_poster);
            title = view.findViewById(R.id.media_title);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnFocusChangeListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while the item is being removed or is not yet laid out;
            // events in that state are dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Kind 0 means movies, 1 series, and anything else history. For series and history the
            // default methods forward to onItemClick unless the listener overrides them.
            if (kind == 0) {
                ((MovieClickListener) listener).onMovieClick(position, view);
            } else if (kind == 1) {
                ((SeriesClickListener) listener).onSeriesClick(position, view);
            } else {
                ((HistoryClickListener) listener).onHistoryClick(position, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Returning false leaves the press unhandled. The true below consumes it, so no
                // click follows a handled long press.
                return false;
            }
            if (kind == 0) {
                ((MovieClickListener) listener).onContinueWatchingRemove(position);
            } else if (kind == 1) {
                ((SeriesClickListener) listener).onItemLongClick(position);
            } else {
                ((HistoryClickListener) listener).onRemoveItem(position);
            }
            return true;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            int position = getBindingAdapterPosition();
            // Only gained focus is reported; losing focus sends nothing.
            if (!hasFocus || position == RecyclerView.NO_POSITION) {
                return;
            }
            // The default onMovieFocused does nothing, so a movie listener sees focus only if it
            // overrides that method.
            if (kind == 0) {
                ((MovieClickListener) listener).onMovieFocused(position);
            } else if (kind == 1) {
                ((SeriesClickListener) listener).onSeriesFocused(position);
            } else {
                ((HistoryClickListener) listener).onHistoryFocused(position);
            }
        }
    }
}
