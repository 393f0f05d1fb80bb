package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdenix.app.R;
import com.evdenix.app.ui.live.LiveListItem;

import java.util.ArrayList;

/**
 * Rows of the TV live category list.
 */
public final class CategoryAdapter extends BaseAdapter {
    public final ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        ((TextView) view.findViewById(R.id.category_name)).setText(((LiveListItem) items.get(position)).title);
        view.findViewById(R.id.item_badge).setVisibility(View.GONE);
        return view;
    }
}
