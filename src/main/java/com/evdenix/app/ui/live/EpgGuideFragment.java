/*
 * Shows a program guide for live channels and fills its detail pane with the focused program.
 * onCreate fetches the LiveViewModel from the hosting activity's store, so it gets the same
 * instance as any other owner that asks that store for the class. launchGuideLoad starts
 * GuideLoadTask on the lifecycle coroutine scope and runs from both k0 and P. i0 and j0 both pass
 * the chosen item to bindProgram, which writes the title, the UTC start and stop times and the
 * description, and hides the image.
 */
package com.evdenix.app.ui.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.y0_2;

import com.evdenix.app.data.model.epg.EpgProgram;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

import lb.g1_2;
import tasks.GuideLoadTask;

public final class EpgGuideFragment extends l5.h_2<EpgProgram> {

    /**
     * Assigned in onCreate, so it is null before that runs.
     */
    public LiveViewModel viewModel;
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        // Uses the activity's store, factory and extras rather than the fragment's, so the model
        // outlives this fragment and is shared at activity scope.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass<LiveViewModel> modelClass = Reflection.getOrCreateKotlinClass(LiveViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The key needs a qualified name, so classes without one, such as local or anonymous ones,
        // are rejected here before any lookup.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the prefix plus the class name, e.g.
        // DefaultKey:com.evdenix.app.ui.live.LiveViewModel. This matches the key ViewModelProvider
        // builds for get(Class), so a lookup by class elsewhere in the activity returns this same
        // instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
    }

    
    @Override
    public final void R(View view, Bundle bundle) {
        super.R(view, bundle);

        // Each lookup is null-checked, so a layout without one of these views skips that step.
        View timeOfDay = view.findViewById(com.evdenix.app.R.id.programguide_time_of_day_filter);
        if (timeOfDay != null) {
            timeOfDay.setVisibility(View.GONE);
        }

        View gridView = view.findViewById(com.evdenix.app.R.id.programguide_grid);
        androidx.leanback.widget.g_2 grid = gridView instanceof androidx.leanback.widget.g_2 ? (androidx.leanback.widget.g_2) gridView : null;
        if (grid != null) {
            // -6145 is the complement of 6144, so this clears the 2048 and 4096 bits of grid.e1.C
            // and keeps every other bit.
            grid.e1.C &= (-6145);
        }

        View divider = view.findViewById(com.evdenix.app.R.id.programguide_detail_divider);
        if (divider != null) {
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            // Converts 3 dp to pixels and truncates: density 2.0 gives 6 px and density 1.5 gives
            // 4 px.
            layoutParams.height = (int) (3 * getResources().getDisplayMetrics().density);
            divider.setLayoutParams(layoutParams);
        }
    }

    
    @Override
    public final void i0(m5.c_2 programItem) {
        // The item goes straight to bindProgram, null included, and j0 does the same.
        bindProgram(programItem);
    }

    
    @Override
    public final void j0(m5.c_2 programItem) {
        bindProgram(programItem);
    }

    
    @Override
    public final void k0() {
        launchGuideLoad();
    }

    
    @Override
    public final void P() {
        this.U = true;
        // The guide reloads each time P runs, as well as from k0.
        launchGuideLoad();
    }

    public final void launchGuideLoad() {
        l0(l5.e_2.d);
        androidx.lifecycle.y_2 lifecycle = this.f0;
        y0_2 scopeHolder = lifecycle.a;
        androidx.lifecycle.r_2 scope;
        // Reuse the lifecycle's coroutine scope, creating and registering it on first use.
        search:
        while (true) {
            scope = (androidx.lifecycle.r_2) ((AtomicReference) scopeHolder.a).get();
            if (scope != null) {
                break;
            }
            // A fresh scope is built only while the holder is empty, and a scope that loses the
            // race is dropped.
            g1_2 job = new g1_2(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            scope = new androidx.lifecycle.r_2(lifecycle, context);
            AtomicReference scopeRef = (AtomicReference) scopeHolder.a;
            do {
                // Only the thread whose compareAndSet wins runs the one-time q_2 call. If another
                // thread stores a scope first, the inner loop exits because get() is no longer
                // null, and the outer loop re-reads and uses that scope.
                if (scopeRef.compareAndSet(null, scope)) {
                    lb.w_2.l(scope, Dispatchers.getMain().getImmediate(), new androidx.lifecycle.q_2(scope, null, 0), 2);
                    break search;
                }
            } while (scopeRef.get() == null);
        }
        // Whichever scope ended up stored runs GuideLoadTask, which receives this fragment.
        lb.w_2.l(scope, null, new GuideLoadTask(this, null, 1), 3);
    }

    
    public final void bindProgram(m5.c_2 programItem) {
        String descriptionText = "";
        // If W is null, nothing below runs and no view changes.
        View view = W;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(com.evdenix.app.R.id.programguide_detail_title);
            if (textView != null) {
                // A null item or a null f gives an empty title rather than leaving stale text.
                textView.setText(programItem != null && programItem.f != null ? programItem.f : "");
            }
            
            dc.a_2 formatter = dc.a_2.b("HH:mm");
            ZoneOffset zone = ZoneOffset.UTC;
            // The HH:mm formatter is switched to the UTC offset unless x7.b_2.l says it already
            // uses it. Times therefore show in UTC, not the device zone, so b = 5,400,000 ms reads
            // 01:30.
            if (!x7.b_2.l(formatter.f, zone)) {
                formatter = new dc.a_2(formatter.a, formatter.b, formatter.c, formatter.d, formatter.e, zone);
            }

            TextView metadataView = (TextView) view.findViewById(com.evdenix.app.R.id.programguide_detail_metadata);
            // With no item the metadata row is hidden instead of showing old times.
            if (programItem != null) {
                String startTime = formatter.a(Instant.ofEpochMilli(programItem.b));
                String stopTime = formatter.a(Instant.ofEpochMilli(programItem.c));
                if (metadataView != null) {
                    metadataView.setText("from " + startTime + " to " + stopTime);
                }
                if (metadataView != null) {
                    metadataView.setVisibility(View.VISIBLE);
                }
            } else if (metadataView != null) {
                metadataView.setVisibility(View.GONE);
            }
            TextView textView2 = (TextView) view.findViewById(com.evdenix.app.R.id.programguide_detail_description);
            if (textView2 != null) {
                // The description comes from the EpgProgram in g; a null or blank one, such as
                // three spaces, becomes an empty string.
                String str = (programItem != null && programItem.g != null) ? ((EpgProgram) programItem.g).description : null;

                if (str != null) {
                    if (StringsKt.isBlank(str)) {
                        str = null;
                    }
                    if (str != null) {
                        descriptionText = str;
                    }
                }
                textView2.setText(descriptionText);
            }
            ImageView imageView = (ImageView) view.findViewById(com.evdenix.app.R.id.programguide_detail_image);
            if (imageView != null) {
                // The image view is hidden for every call, with or without an item.
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
