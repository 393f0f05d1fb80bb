/*
 * Backs the home sidebar RecyclerView from a list of MenuItem entries, each row showing the item's
 * icon resource and title in the layout given by layoutId. A row click resolves the item's type in
 * open: six types start their Activity through context, and any other type opens a confirmation
 * dialog. That dialog's yes button gets an ActionClickListener built with the listener fragment,
 * code 0 and the dialog, and its cancel button gets a DialogDismissListener. There is no
 * constructor, so context and layoutId must be set before rows are created, and listener before a
 * refresh is confirmed.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MenuItem;
import com.evdenix.app.ui.continue_watching.ContinueWatchingActivity;
import com.evdenix.app.ui.favourite.FavouriteActivity;
import com.evdenix.app.ui.home.ActionClickListener;
import com.evdenix.app.ui.home.BaseHomeFragment;
import com.evdenix.app.ui.home.DialogDismissListener;
import com.evdenix.app.ui.live.LiveActivity;
import com.evdenix.app.ui.movies.MoviesActivity;
import com.evdenix.app.ui.series.SeriesActivity;
import com.evdenix.app.ui.settings.SettingsActivity;

import java.util.ArrayList;

/**
 * The home sidebar: each entry opens its screen, except REFRESH, which asks before reloading all
 * content.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public Context context;
    public BaseHomeFragment listener;
    public int layoutId;
    /**
     * Initialised so that getItemCount can read its size without a null check.
     */
    public ArrayList<MenuItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.label.setText(item.getTitle());
    }

    /**
     * Every type not listed here reaches the default branch, which shows the confirmation instead
     * of starting a screen.
     */
    private void open(MenuItem.MenuType type) {
        Class<?> screen;
        switch (type) {
            case LIVE: screen = LiveActivity.class; break;
            case MOVIES: screen = MoviesActivity.class; break;
            case SERIES: screen = SeriesActivity.class; break;
            case FAVOURITES: screen = FavouriteActivity.class; break;
            case CONTINUE_WATCHING: screen = ContinueWatchingActivity.class; break;
            case SETTINGS: screen = SettingsActivity.class; break;
            default:
                confirmRefresh();
                return;
        }
        // The screen starts through an explicit Intent built on the stored context.
        context.startActivity(new Intent(context, screen));
    }

    private void confirmRefresh() {
        // Inflated with a null parent because the dialog receives the view through setView.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.refresh);
        ((TextView) dialogView.findViewById(R.id.dialog_text)).setText(R.string.refresh_message);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        // The window access is guarded against null; the transparent background lets the inflated
        // layout's own background show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogView.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener(listener, 0, dialog));
        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissListener(dialog, 1));
        // The dialog is shown only after both buttons have their listeners.
        dialog.show();
    }

    /** Sidebar row; a click opens the entry's screen. */
    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView label;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.nav_icon);
            label = view.findViewById(R.id.nav_label);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // Clicks that arrive while the position is NO_POSITION are ignored.
            if (position != RecyclerView.NO_POSITION) {
                open(items.get(position).getType());
            }
        }
    }
}
