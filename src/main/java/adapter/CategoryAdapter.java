/*
 * Feeds an AdapterView side list from a raw List whose element type depends on kind. getView
 * inflates item_category rows when no recycled view is given and writes the row text through
 * nameOf. It reuses one badge image: kind 1 shows the channel's 1-based number before its name and
 * the favourite icon when isFavorite is 1, and every other kind shows the lock icon when isLocked
 * is true.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.SeriesCategory;

import java.util.List;

/**
 * List adapter of the side lists: kind 0 live categories, 1 live channels (numbered, favourites
 * marked), 2 series categories, 3 movie categories; locked categories are marked.
 */
public class CategoryAdapter extends BaseAdapter {
    /**
     * Only 1 is treated as channels in getView; any other value shows categories with the lock
     * badge.
     */
    public final int kind;
    /**
     * May stay null; getView then inflates with the parent's context.
     */
    public Context context;
    /**
     * Set from outside. getCount and getStream treat null as empty, while getItem and the typed
     * getters index it directly and so need a position below getCount.
     */
    public List items;

    public CategoryAdapter(int kind) {
        this.kind = kind;
    }

    /** The text a row shows for a category or channel. */
    public static String nameOf(Object item) {
        // Checks the known model types in order; anything else, including null, goes through
        // String.valueOf, so null shows as "null".
        if (item instanceof MovieCategory) {
            return ((MovieCategory) item).getCatName();
        }
        if (item instanceof SeriesCategory) {
            return ((SeriesCategory) item).getCatName();
        }
        if (item instanceof LiveCategory) {
            return ((LiveCategory) item).getCategoryName();
        }
        if (item instanceof LiveStream) {
            return ((LiveStream) item).streamDisplayName;
        }
        return String.valueOf(item);
    }

    /** Whether a category row carries the lock mark. */
    public static boolean isLocked(Object item) {
        if (item instanceof MovieCategory) {
            return ((MovieCategory) item).getLocked();
        }
        if (item instanceof SeriesCategory) {
            return ((SeriesCategory) item).getLocked();
        }
        // Live channels and unknown items are never marked locked.
        return item instanceof LiveCategory && ((LiveCategory) item).getLocked();
    }

    public List getItems() {
        return items;
    }

    public List getCategories() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These getters cast getItem, so the caller must match the getter to the list's content or get
     * a ClassCastException.
     */
    public LiveCategory getCategory(int position) {
        return (LiveCategory) getItem(position);
    }

    public MovieCategory getMovieCategory(int position) {
        return (MovieCategory) getItem(position);
    }

    public SeriesCategory getSeriesCategory(int position) {
        return (SeriesCategory) getItem(position);
    }

    /** The channel at a position, or null when the position is outside the list. */
    public LiveStream getStream(int position) {
        // Unlike getItem, this checks bounds, so an out-of-range position such as -1 or getCount()
        // yields null instead of throwing.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return (LiveStream) items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            Context ctx = context != null ? context : parent.getContext();
            view = LayoutInflater.from(ctx).inflate(R.layout.item_category, parent, false);
        }
        Object item = getItem(position);
        TextView name = (TextView) view.findViewById(R.id.category_name);
        ImageView badge = (ImageView) view.findViewById(R.id.item_badge);
        if (kind == 1) {
            LiveStream stream = (LiveStream) item;
            // Example: position 0 with the name News renders "1  News", with two spaces.
            name.setText((position + 1) + "  " + nameOf(item));
            badge.setImageResource(R.drawable.ic_favourite);
            // Icon and visibility are both set on every bind because a recycled row keeps whatever
            // the previous item left on it.
            badge.setVisibility(stream.isFavorite == 1 ? View.VISIBLE : View.GONE);
        } else {
            name.setText(nameOf(item));
            badge.setImageResource(R.drawable.ic_lock);
            badge.setVisibility(isLocked(item) ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
