/*
 * Adapter that implements many unrelated callback interfaces with one object, holding a `type` tag
 * and an untyped `target`. Each interface method casts `target` to the type it needs, and
 * `accept`, `onChanged` and `createInstance` also branch on `type`, so the creator must pair each
 * tag with a matching target. The largest path is `onChanged` type 0: it fills the series detail
 * screen from a `SeriesInfoResponse`, builds the episode list and season chooser, and starts
 * loading the first season's episodes. Other methods forward to media3, Gson-style reflection,
 * installation tasks and fragment UI helpers.
 */
package app.detail;

import json.InstanceAllocator;
import json.InstanceFactory;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.a1_2;
import androidx.lifecycle.Observer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import r8.androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.ByteArrayDataSource;
import r8.androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import r8.androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import r8.androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import r8.androidx.media3.extractor.text.SubtitleExtractor;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdenix.app.R;
import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.Season;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import com.evdenix.app.ui.home.HomeViewModel;
import com.evdenix.app.ui.series_info.SeriesInfoViewModel;
import com.evdenix.app.utils.FirebaseConfigManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import adapters.EpisodeAdapter;

import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import widget.RichEditText;

import receive.CompatContentBuilder;
import receive.ContentBuilder;
import receive.ContentReceivers;
import receive.PlatformContentBuilder;

import common.CueHandler;
import common.KeyedFunction;
import common.ListCombiner;
import common.ListUtils;
import common.MappedStore;

import mapping.KeyMapper;

import installations.InstallationService;
import installations.InstallationToken;

import tokens.InstallationTasks;

import com.bumptech.glide.Glide;

import app.input.ContentInfo;

import input.CommittedContent;

import provider.TargetProvider;

import actions.PostedAction;

import loading.ReadyListener;

import status.StatusListener;

import events.EventListener;

import signals.SignalListener;

import cancel.CancelListener;

import content.ContentFragment;

import reflection.ReflectionUtils;

import androidx.fragment.app.Fragment;
import fragments.PendingOperation;

import screens.StatusFragment;
import screens.StatusUpdate;

import checks.NullChecks;

import androidx.constraintlayout.widget.ConstraintLayout;

import history.WatchHistoryFragment;

import app.ui.ItemLockViewModel;

import app.ui2.ContinueWatchingFragment;
import app.ui2.DeferredWork;

public final class SeriesLoadCallback implements Observer<Object>, io.reactivex.rxjava3.functions.Consumer, InstanceFactory, ListenerSet.IterationFinishedEvent, TargetProvider, ByteArrayDataSource.UriResolver, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, ReadyListener, StatusListener, EventListener, SignalListener, TaskCompleteListener, CancelListener, ListCombiner, TaskContinuation {
    /**
     * Only `accept`, `onChanged` and `createInstance` read this tag. The other interface methods
     * rely on `target` alone.
     */
    public final int type;
    /**
     * Cast on every use; a target of the wrong class fails with a ClassCastException at call time
     * rather than at construction.
     */
    public final Object target;

    public SeriesLoadCallback(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        MappedStore mappedStore = (MappedStore) this.target;
        List list = (List) obj2;
        KeyMapper mapper = mappedStore.mapper;
        return ListUtils.map(list, new KeyedFunction(mapper, obj));
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 1:
                ItemLockViewModel seriesInfoViewModel = (SeriesInfoViewModel) this.target;
                EpisodeWatchHistory episodeWatchHistory = (EpisodeWatchHistory) obj;
                // The current time is stamped just before saving. `SeasonLoader.accept` picks the
                // scroll target by the highest last-watched timestamp, so this entry becomes the
                // one it scrolls to.
                episodeWatchHistory.setLastWatchedTimestamp(System.currentTimeMillis());
                seriesInfoViewModel.repository.save(episodeWatchHistory);
                return;
            case 11:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            // Type 12 hands each batch of timed cues to the target `CueHandler`.
            case 12:
                ((CueHandler) this.target).handle((CuesWithTiming) obj);
                return;
            case 14:
                ((HomeViewModel) this.target).continueWatchingItems.setValue((List) obj);
                return;
            default:
                ((ItemLockViewModel) this.target).setLoading(false);
                return;
        }
    }

    @Override
    public final void bindFuture(PendingTask task) {
        // The target must be a `CompletableFuture`; it is handed with the task to
        // `completeFuture`.
        FirebaseConfigManager.completeFuture((CompletableFuture) this.target, task);
    }

    /**
     * Receives content committed from an input method into the target `RichEditText`. It returns
     * false if the permission request fails, and otherwise the outcome of
     * `ContentReceivers.perform`.
     */
    public final boolean commitContent(CommittedContent content, int flags, Bundle bundle) {
        RichEditText editText = (RichEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 marks content that needs a read permission on API 25 and above. If the
        // permission request throws, the content is rejected with false before anything is built.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo) content.info).requestPermission();
            } catch (Exception e2) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfo) content.info).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied so that adding the content-info extra does not
                // change the bundle it passed in.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfo contentInfo = (ContentInfo) content.info;
        // The clip carries the content's description and a single item holding its content URI.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentBuilder builder;
        // On API 31 and above the platform builder is used. Older versions get the compat builder
        // with its fields set directly, and both use source 2.
        if (sdkInt >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            CompatContentBuilder compatBuilder = new CompatContentBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // Reports success only when `perform` returns null.
        return ContentReceivers.perform(editText, builder.build()) == null;
    }

    @Override
    public final PendingTask apply(Object obj) {
        InstallationService installationService = (InstallationService) this.target;
        InstallationToken installationToken = (InstallationToken) obj;
        // The result comes from `InstallationTasks.fetch` on the target service.
        return InstallationTasks.fetch(installationService);
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.y((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public final void onChanged(Object obj) {
        // Type 0 renders the series details, 26 refreshes continue watching, and any other type
        // refreshes watch history.
        switch (this.type) {
            case 0:
                SeriesInfoFragment seriesInfoFragment = (SeriesInfoFragment) this.target;
                SeriesInfoResponse seriesInfoResponse = (SeriesInfoResponse) obj;
                seriesInfoFragment.seriesInfo = seriesInfoResponse;
                ImageView imageView = (ImageView) seriesInfoFragment.getView().findViewById(R.id.background_image);
                TextView textView = (TextView) seriesInfoFragment.getView().findViewById(R.id.md_movie_name);
                TextView textView2 = (TextView) seriesInfoFragment.getView().findViewById(R.id.md_movie_plot);
                TextView textView3 = (TextView) seriesInfoFragment.getView().findViewById(R.id.md_movie_age_year_genre);
                MaterialRatingBar materialRatingBar = (MaterialRatingBar) seriesInfoFragment.getView().findViewById(R.id.md_movie_rating);
                TextView textView4 = (TextView) seriesInfoFragment.getView().findViewById(R.id.md_movie_cast);
                // The header image is the first backdrop when the backdrop list is non-empty, and
                // the icon otherwise. A null or empty result skips the load, so the view keeps
                // whatever image it had.
                String icon = (seriesInfoResponse.getInfo().getBackdrop() == null || seriesInfoResponse.getInfo().getBackdrop().size() <= 0) ? seriesInfoResponse.getInfo().getIcon() : (String) seriesInfoResponse.getInfo().getBackdrop().get(0);
                if (icon != null && !icon.isEmpty()) {
                    Glide.with(seriesInfoFragment.requireContext()).load(icon).into(imageView);
                }
                textView.setText(seriesInfoResponse.getInfo().getTitle());
                textView2.setText(seriesInfoResponse.getInfo().getPlot());
                textView2.setMovementMethod(new ScrollingMovementMethod());
                textView2.setOnTouchListener(new ViewTouchListener(0));
                // The genre line reads the view model's `infoState`, not the emitted response, and
                // stays "" when that is null. Only a genre that is not null, empty or "N/A" (any
                // case) is kept, so "Drama" shows as "Drama" and "n/a" shows nothing.
                SeriesInfoResponse seriesInfoResponse2 = (SeriesInfoResponse) seriesInfoFragment.viewModel.infoState.value;
                String str = "";
                if (seriesInfoResponse2 != null) {
                    ArrayList arrayList = new ArrayList();
                    if (seriesInfoResponse2.getInfo().getGenre() != null && !seriesInfoResponse2.getInfo().getGenre().isEmpty() && !seriesInfoResponse2.getInfo().getGenre().equalsIgnoreCase("N/A")) {
                        arrayList.add(seriesInfoResponse2.getInfo().getGenre());
                    }
                    str = TextUtils.join(" • ", arrayList);
                }
                textView3.setText(str);
                String rating = seriesInfoResponse.getInfo().getRating();
                // A null, empty or other non-numeric rating shows 0 stars.
                float ratingValue = 0.0f;
                try {
                    ratingValue = (rating == null || rating.isEmpty()) ? 0.0f : Float.parseFloat(rating);
                } catch (NumberFormatException e) {
                    // ratingValue stays 0
                }
                // For example, "7.5" sets 7.5, and "abc" or null sets 0.
                materialRatingBar.setRating(ratingValue);
                if (seriesInfoResponse.getInfo().getCast() != null && !seriesInfoResponse.getInfo().getCast().isEmpty()) {
                    textView4.setText("Cast: " + seriesInfoResponse.getInfo().getCast());
                    // Visibility 0 is VISIBLE. With no cast, the view's visibility is left as it
                    // was.
                    textView4.setVisibility(0);
                }
                // The trailer button is only shown here, never hidden, when the trailer string is
                // non-empty.
                if (!seriesInfoResponse.getInfo().getTrailer().isEmpty()) {
                    seriesInfoFragment.trailerButton.setVisibility(0);
                }
                // Each emission builds a new adapter, replacing the previous one. Its backdrop
                // uses the same backdrop-or-icon rule as the header image.
                EpisodeAdapter adapter = new EpisodeAdapter(1);
                adapter.host = seriesInfoFragment;
                seriesInfoFragment.episodeAdapter = adapter;
                String icon2 = (seriesInfoResponse.getInfo().getBackdrop() == null || seriesInfoResponse.getInfo().getBackdrop().size() <= 0) ? seriesInfoResponse.getInfo().getIcon() : (String) seriesInfoResponse.getInfo().getBackdrop().get(0);
                EpisodeAdapter episodeAdapter = seriesInfoFragment.episodeAdapter;
                episodeAdapter.backdrop = icon2;
                episodeAdapter.notifyDataSetChanged();
                seriesInfoFragment.requireContext();
                // Orientation 0 with no reversal lays the episodes out horizontally from the
                // start.
                seriesInfoFragment.episodesList.setLayoutManager(new LinearLayoutManager(seriesInfoFragment.requireContext(), 0, false));
                seriesInfoFragment.episodesList.setAdapter(seriesInfoFragment.episodeAdapter);
                // With zero or one season the season button is GONE (8). The favourite button is
                // unhooked from its start anchor (-1) and attached to the end of the episodes
                // layout with no margin, so it takes the freed space.
                if (seriesInfoResponse.getSeasons().size() <= 1) {
                    seriesInfoFragment.seasonButton.setVisibility(8);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) seriesInfoFragment.favButton.getLayoutParams();
                    layoutParams.setMarginStart(0);
                    layoutParams.startToStart = -1;
                    layoutParams.startToEnd = seriesInfoFragment.episodesLayout.getId();
                    seriesInfoFragment.favButton.setLayoutParams(layoutParams);
                } else {
                    seriesInfoFragment.seasonButton.setVisibility(0);
                    // One label per season, formatted from `season_number` with each season's id;
                    // three seasons give three labels. The selection resets to the first season
                    // and its label is shown.
                    String[] strArr = new String[seriesInfoResponse.getSeasons().size()];
                    for (int i = 0; i < seriesInfoResponse.getSeasons().size(); i++) {
                        strArr[i] = seriesInfoFragment.getString(R.string.season_number, ((Season) seriesInfoResponse.getSeasons().get(i)).getId());
                    }
                    seriesInfoFragment.selectedSeason = 0;
                    seriesInfoFragment.seasonLabel.setText(strArr[0]);
                    seriesInfoFragment.seasonButton.setOnClickListener(new ClickDispatcher(seriesInfoFragment, strArr, seriesInfoResponse, 0));
                }
                // Episodes are loaded only when at least one season exists, always starting with
                // the first season's list.
                if (seriesInfoResponse.getSeasons().size() > 0) {
                    seriesInfoFragment.loadEpisodes(((Season) seriesInfoResponse.getSeasons().get(0)).getEpisodes());
                    return;
                }
                return;
            case 26:
                ContinueWatchingFragment continueWatchingFragment = (ContinueWatchingFragment) this.target;
                // The new list is stored before `applyFilter` so the filter works on fresh data.
                // The posted work runs later on the UI thread, after this update finishes.
                continueWatchingFragment.mMediaList = (List) obj;
                continueWatchingFragment.applyFilter();
                continueWatchingFragment.getRecyclerView().post(new DeferredWork(28, continueWatchingFragment));
                return;
            default:
                // Same order as type 26: store the list, filter, then post follow-up work to the
                // recycler view.
                WatchHistoryFragment watchHistoryFragment = (WatchHistoryFragment) this.target;
                watchHistoryFragment.items = (List) obj;
                watchHistoryFragment.applyFilter();
                watchHistoryFragment.getRecyclerView().post(new PostedAction(1, watchHistoryFragment));
                return;
        }
    }

    @Override // androidx.media3.datasource.ByteArrayDataSource.UriResolver
    public final byte[] resolve(Uri uri) {
        return r8.androidx.media3.datasource.ByteArrayDataSource.a((byte[]) this.target, uri);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return r8.androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // Converts a time in microseconds to the FLAC sample number, which the binary search then
        // uses as its target.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public final Object getTarget(a1_2 item) {
        // The item is not consulted; every item maps to the same target.
        return this.target;
    }

    @Override
    public final Object createInstance() {
        // Type 2 calls a stored no-args constructor. Every other type allocates an instance of the
        // stored class through `InstanceAllocator`, and any exception there is rethrown with a
        // hint about registering a creator.
        switch (this.type) {
            case 2:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null varargs array means the constructor is called with no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e5) {
                    // The exception thrown inside the constructor is unwrapped so that the real
                    // cause is attached.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e5.getCause());
                } catch (IllegalAccessException e6) {
                    com.bumptech.glide.g_2 accessor = ReflectionUtils.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e6);
                }
            default:
                Class cls = (Class) this.target;
                try {
                    return InstanceAllocator.INSTANCE.allocate(cls);
                } catch (Exception e7) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e7);
                }
        }
    }

    @Override
    public final void postStatusUpdate(String str, String str2) {
        // The update is posted to the UI thread only while the fragment has an activity. Otherwise
        // it is dropped.
        Fragment fragment = (StatusFragment) this.target;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StatusUpdate(fragment, str, str2, 6));
        }
    }

    @Override
    public final void onCancel() {
        PendingOperation operation = (PendingOperation) this.target;
        // Fails fast on a null target before asking it to cancel.
        NullChecks.checkParameter(operation, "this$0");
        operation.cancel();
    }

    @Override
    public final void showContent() {
        ContentFragment contentFragment = (ContentFragment) this.target;
        // While the fragment is not added, nothing changes. Otherwise the progress bar becomes
        // GONE (8) and the content becomes VISIBLE (0).
        if (contentFragment.isAdded()) {
            contentFragment.binding.progressBar.setVisibility(8);
            contentFragment.binding.contentView.setVisibility(0);
        }
    }
}
