// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): its
// ProgramGuideFragment, a grid of channel rows with a detail panel. Hooks under their R8 names: i0 programme
// selected, j0 programme clicked, k0 refresh requested, l0 set state.
package epg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.egeniq.androidtvprogramguide.ProgramGuideGridView;
import com.egeniq.androidtvprogramguide.item.ProgramGuideItemView;
import com.egeniq.androidtvprogramguide.row.ProgramGuideRowGridView;
import com.egeniq.androidtvprogramguide.timeline.ProgramGuideTimelineRow;
import com.evdenix.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import guide.ProgramItem;

public class EpgProgramBrowseFragment<T> extends n1.p_2 implements ProgramGuideCallback {
    public static int DEFAULT_SELECTION = 0;
    public static int DEFAULT_STATE = 0;
    public boolean focusGrid;
    public int selectedDayIndex;
    public ProgramGuideGridView grid;
    public ProgramGuideTimelineRow timelineRow;
    public View loadingView;
    public View errorView;
    public final ArrayList<m5.a_2> channels = new ArrayList<>();
    public Map<String, List<m5.c_2<T>>> schedules = Collections.emptyMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.programguide_fragment, container, false);
    }

    @Override
    public void R(View view, Bundle bundle) {
        grid = (ProgramGuideGridView) view.findViewById(R.id.programguide_grid);
        timelineRow = (ProgramGuideTimelineRow) view.findViewById(R.id.programguide_time_row);
        loadingView = view.findViewById(R.id.programguide_loading_view);
        errorView = view.findViewById(R.id.programguide_error_message);
        grid.setAdapter(new RowAdapter());
    }

    /**
     * Empty here, like j0 and k0 below; the library's fragment declares onScheduleSelected,
     * onScheduleClicked and requestRefresh abstract, so each subclass supplies its own.
     */
    public void i0(m5.c_2<T> schedule) {
    }

    public void j0(m5.c_2<T> schedule) {
    }

    public void k0() {
    }

    public void l0(l5.e_2 state) {
        if (W == null) {
            return;
        }
        loadingView.setVisibility(state == l5.e_2.d ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == l5.e_2.ERROR ? View.VISIBLE : View.GONE);
        grid.setVisibility(state == l5.e_2.CONTENT ? View.VISIBLE : View.INVISIBLE);
    }

    /** Channels in row order and the programmes of each channel by channel id; cells are as wide as they last, so the time window is not kept. */
    public void setData(List<? extends m5.a_2> newChannels, Map<String, List<m5.c_2<T>>> newSchedules, long windowStart, long windowEnd) {
        channels.clear();
        channels.addAll(newChannels);
        schedules = newSchedules;
        if (grid != null) {
            grid.getAdapter().notifyDataSetChanged();
            if (focusGrid) {
                grid.requestFocus();
            }
        }
    }

    public ProgramGuideTimelineRow getTimelineRow() {
        return timelineRow;
    }

    public void showProgram(ProgramItem program) {
        i0((m5.c_2<T>) program);
    }

    /** Selects the row of the channel with the given id or name. */
    public static void selectChannel(EpgProgramBrowseFragment fragment, String channel, int mode) {
        if (channel == null || fragment.grid == null) {
            return;
        }
        for (int i = 0; i < fragment.channels.size(); i++) {
            m5.a_2 item = (m5.a_2) fragment.channels.get(i);
            if (channel.equals(item.getId()) || (item.getName() != null && channel.equals(item.getName().toString()))) {
                fragment.grid.setSelectedPosition(i);
                if (fragment.focusGrid) {
                    fragment.grid.requestFocus();
                }
                return;
            }
        }
    }

    /** One row per channel: its name, then its programmes as cells as wide as they last. */
    public final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return channels.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            TextView label = new TextView(context);
            label.setLayoutParams(new LinearLayout.LayoutParams((int) (160 * density), ViewGroup.LayoutParams.MATCH_PARENT));
            label.setTextColor(0xFFFFFFFF);
            ProgramGuideRowGridView programmes = new ProgramGuideRowGridView(context);
            programmes.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            programmes.setAdapter(new ItemAdapter());
            row.addView(label);
            row.addView(programmes);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            m5.a_2 channel = channels.get(position);
            ((TextView) row.getChildAt(0)).setText(channel.getName());
            ProgramGuideRowGridView programmes = (ProgramGuideRowGridView) row.getChildAt(1);
            programmes.channel = channel;
            List<m5.c_2<T>> list = schedules.get(channel.getId());
            ItemAdapter adapter = (ItemAdapter) programmes.getAdapter();
            adapter.items = list != null ? list : Collections.<m5.c_2<T>>emptyList();
            adapter.notifyDataSetChanged();
        }
    }

    /** The programme cells of one row; focus selects a programme, a click chooses it. */
    public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnFocusChangeListener, View.OnClickListener {
        public List<m5.c_2<T>> items = Collections.emptyList();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ProgramGuideItemView cell = new ProgramGuideItemView(parent.getContext());
            cell.setFocusable(true);
            cell.setSingleLine(true);
            cell.setTextColor(0xFFFFFFFF);
            cell.setBackgroundResource(R.drawable.programguide_item_background);
            cell.setOnFocusChangeListener(this);
            cell.setOnClickListener(this);
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProgramGuideItemView cell = (ProgramGuideItemView) holder.itemView;
            m5.c_2<T> schedule = items.get(position);
            float density = cell.getResources().getDisplayMetrics().density;
            long minutes = Math.max(10, (schedule.c - schedule.b) / 60000L);
            ViewGroup.LayoutParams params = cell.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.width = (int) (minutes * 4 * density);
            cell.setLayoutParams(params);
            cell.setText(schedule.f);
            cell.schedule = schedule;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                i0((m5.c_2<T>) ((ProgramGuideItemView) view).schedule);
            }
        }

        @Override
        public void onClick(View view) {
            j0((m5.c_2<T>) ((ProgramGuideItemView) view).schedule);
        }
    }
}
