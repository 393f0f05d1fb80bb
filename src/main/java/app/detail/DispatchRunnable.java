/*
 * Packs many small deferred jobs into one Runnable: a kind number picks a branch in run, and two
 * untyped fields carry that branch's inputs, cast back to concrete types only when run executes.
 * The branches cover loading catalog data from built query strings, background DAO lookups whose
 * results are delivered on the main thread, task-queue and thread-priority wrappers, completing a
 * future, a one-time provider hand-off, an intro timeout, notifying player listeners, applying a
 * view state and a two-step blocking database write. Callers must pair each kind with arguments of
 * the types its branch casts, since nothing checks them before run.
 */
package app.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.StrictMode;
import android.view.View;

import r8.androidx.media3.common.SimpleBasePlayer;
import r8.androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import r8.androidx.media3.exoplayer.analytics.MediaMetricsListener;
import r8.androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import r8.androidx.media3.ui.PlayerView;
import androidx.room.util.DBUtil;

import com.evdenix.app.data.local.db.AppDatabase;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.ui.intro.IntroActivity;
import com.evdenix.app.ui.live.LiveCallback;
import com.evdenix.app.ui.live.LiveCategoriesFragment;
import com.evdenix.app.ui.live.LiveFragment;
import com.evdenix.app.ui.live.LiveListItem;
import com.evdenix.app.ui.live.LiveViewModel;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.movies.MoviesCallback;
import com.evdenix.app.ui.movies.MoviesViewModel;
import com.evdenix.app.ui.series.SeriesBaseFragment;
import com.evdenix.app.ui.series.SeriesViewModel;
import com.evdenix.app.ui.series.SeriesViewModelCallback;
import com.evdenix.app.ui.series_info.SeriesInfoViewModel;
import com.evdenix.app.utils.NativeConfig;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import dao.ItemDao;
import dao.ItemDaoAction;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import effects.EffectsController;
import effects.ViewOperation;

import events.QueuedEvent;

import execution.StatementCallback;
import execution.TaskQueue;

import fontrequest.FontCallback;

import app.input.ImageSourceHelper;

import futures.SettableFuture;

import holders.FutureHolder;

import inject.DeferredProvider;
import inject.LazyValueSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import listeners.PlayerListener;

import listing.CategoryAdapter;
import listing.ListState;

import io.reactivex.rxjava3.core.Scheduler;

import observers.ConsumerObserver;

import operators.MainThreadObserver;

import pending.EventDispatcher;
import pending.PendingResult;

import playback.PlayerSetting;
import playback.PlayerStatus;
import playback.UiData;

import playerview.PlayerHost;

import provider.ResourceProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui2.DeferredWork;

import io.reactivex.rxjava3.schedulers.Schedulers;

import config.ConfigCallback;

import states.ViewStates;

import dao.AppDaoImpl;

import tasks.UiTask;

import threading.CallableFuture;
import threading.PriorityThreadFactory;

public final class DispatchRunnable implements Runnable {
    /**
     * Primary input of the selected branch; its real type depends on kind and is recovered by a
     * cast inside run.
     */
    public final Object first;
    /**
     * Selects the branch of run; the list-and-operation constructor fixes it at 27, and any value
     * without its own case falls through to the event dispatch default.
     */
    public final int kind;
    /**
     * Secondary input of the selected branch, also cast to a branch-specific type in run.
     */
    public final Object second;

    /**
     * Builds the kind-27 task: when run, it applies the operation's final state only if the
     * operation is still in the list.
     */
    public DispatchRunnable(ArrayList arrayList, ViewOperation operation, EffectsController controller) {
        this.kind = 27;
        this.first = arrayList;
        this.second = operation;
    }

    /**
     * Resolves a provider into the shared value set under the set's own lock, either queuing it
     * while the values list is still null or calling get at once and adding the result.
     */
    private final void deliverValue() {
        LazyValueSet valueSet = (LazyValueSet) this.first;
        ResourceProvider resourceProvider = (ResourceProvider) this.second;
        synchronized (valueSet) {
            // Until the values are materialized the provider is kept pending.
            if (valueSet.values == null) {
                valueSet.pendingProviders.add(resourceProvider);
            } else {
                // get is called while the set's lock is held, so a slow provider delays every
                // other thread using this set.
                valueSet.values.add(resourceProvider.get());
            }
        }
    }

    /**
     * Blocks its calling thread for the whole wait, so it must run on a background thread; on the
     * UI thread it would freeze the screen for 20 seconds.
     */
    private final void startIntroTimeout() {
        boolean[] handled = (boolean[]) this.first;
        ConfigCallback callback = (ConfigCallback) this.second;
        try {
            // Gives up waiting for the intro after 20 seconds unless it already finished.
            Thread.sleep(20000L);
            // The one-element array is both the lock and the handled flag, so checking and setting
            // slot 0 together lets whichever path sets it first win and this timeout action runs
            // at most once.
            synchronized (handled) {
                if (!handled[0]) {
                    handled[0] = true;
                    ((IntroActivity) callback.host).fetchingConfig = false;
                    ((IntroActivity) callback.host).runOnUiThread(new UiTask(callback, 2));
                }
            }
        } catch (InterruptedException e) {
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts first and second to the types that kind was built with; a mismatch fails
        // here with ClassCastException, not when the task is constructed.
        switch (this.kind) {
            case 0:
                {
                    SeriesInfoViewModel viewModel = (SeriesInfoViewModel) this.first;
                    String seriesId = (String) this.second;
                    // The native config singleton builds the request query from the action name,
                    // the id parameter name and the series id, and the view model loads from that
                    // query.
                    viewModel.loadSeriesInfoData(NativeConfig.getInstance()
                            .nativeBuildXtreamQueryWithId("get_series_info", "series_id", seriesId));
                    return;
                }
            case 1:
                // Kinds 1 through 9 only forward both fields, cast as shown, to a static method on
                // the named library class.
                SimpleBasePlayer.d((SimpleBasePlayer) this.first, (PendingResult) this.second);
                return;
            case 2:
                AudioManagerCompat.a((Context) this.first, (ConditionVariable) this.second);
                return;
            case 3:
                MediaMetricsListener.d((MediaMetricsListener) this.first, (TrackChangeEvent) this.second);
                return;
            case 4:
                MediaMetricsListener.c((MediaMetricsListener) this.first, (NetworkEvent) this.second);
                return;
            case 5:
                MediaMetricsListener.a((MediaMetricsListener) this.first, (PlaybackErrorEvent) this.second);
                return;
            case 6:
                MediaMetricsListener.b((MediaMetricsListener) this.first, (PlaybackMetrics) this.second);
                return;
            case 7:
                MediaMetricsListener.e((MediaMetricsListener) this.first, (PlaybackStateEvent) this.second);
                return;
            case 8:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            case 9:
                PlayerView.a((PlayerView) this.first, (Bitmap) this.second);
                return;
            case 10:
                {
                    LiveCategoriesFragment fragment = (LiveCategoriesFragment) this.first;
                    String key = (String) this.second;
                    CategoryAdapter adapter = fragment.categoryAdapter;
                    ArrayList items = adapter.items;
                    // Linear search over the adapter items: with keys a, b, c and key b, the first
                    // pass misses and raises index to 1, the second matches and breaks, so index
                    // is 1; with no match index becomes -1.
                    int size = items.size();
                    int index = 0;
                    int position = 0;
                    // Finds the index of the item with the given key, -1 if absent.
                    while (true) {
                        if (position >= size) {
                            index = -1;
                            break;
                        }
                        Object item = items.get(position);
                        position++;
                        if (((LiveListItem) item).key.equals(key)) {
                            break;
                        }
                        index++;
                    }
                    Integer foundIndex;
                    if (index < 0) {
                        foundIndex = null;
                    } else {
                        foundIndex = index;
                    }
                    // A missing key skips selecting and opening a category, but the list state
                    // reset and the posted follow-up below still happen.
                    if (foundIndex != null) {
                        fragment.getCategoryList().selectPosition(foundIndex);
                        fragment.openCategory(key, false);
                    }
                    fragment.setListState(ListState.DEFAULT);
                    View view = fragment.getView();
                    // The follow-up is posted only when the fragment has a view, and it then runs
                    // on a later pass of that view's message loop, not inside this task.
                    if (view != null) {
                        view.post(new DeferredWork(6, fragment));
                    }
                    return;
                }
            case 11:
                {
                    LiveFragment task = (LiveFragment) this.first;
                    LiveStream stream = (LiveStream) this.second;
                    LiveViewModel viewModel = task.itemViewModel;
                    Integer channelId = stream.getChannelId();
                    // Streams without a channel id skip the lookup entirely.
                    if (channelId != null) {
                        CompositeDisposable disposables = viewModel.disposables;
                        Completable source = viewModel.repository.dao.findFavoriteChannel(channelId);
                        // Runs the query in the background and delivers the result on the main thread.
                        Completable scheduled = source.subscribeOn(Schedulers.io());
                        Scheduler uiScheduler = AndroidSchedulers.mainThread();
                        LiveCallback callback = new LiveCallback(viewModel, 0);
                        ImageSourceHelper errorHandler = new ImageSourceHelper(6);
                        // The observer reports errors to the error handler and completion to the
                        // view model callback; wrapping it in MainThreadObserver moves those
                        // signals onto the main-thread scheduler.
                        ConsumerObserver observer = new ConsumerObserver(errorHandler, 0, callback);
                        // This follows RxJava's subscribe convention: a NullPointerException is
                        // rethrown unchanged, fatal errors escape through throwIfFatal, and any
                        // other throwable is reported to the global RxJava error hook and then
                        // thrown as the cause of a NullPointerException, the one unchecked type
                        // subscribe lets escape.
                        try {
                            scheduled.subscribe(new MainThreadObserver(observer, uiScheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            RxJavaPlugins.onError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        // Adding the observer to the view model's composite lets disposing that
                        // composite cancel a lookup that is still running.
                        disposables.add(observer);
                    }
                    return;
                }
            case 12:
                {
                    MoviesBaseFragment fragment = (MoviesBaseFragment) this.first;
                    Movie movie = (Movie) this.second;
                    MoviesViewModel viewModel = fragment.viewModel;
                    String id = movie.getId();
                    // Same pattern as kind 11; a movie with a null id does nothing, and the group
                    // string keeps movie lookups apart from series lookups in the same DAO method.
                    if (id != null) {
                        CompositeDisposable disposables = viewModel.disposables;
                        Completable source = viewModel.repository.dao.findFavoriteItem(id, "item_group_movie_stream");
                        Completable scheduled = source.subscribeOn(Schedulers.io());
                        Scheduler uiScheduler = AndroidSchedulers.mainThread();
                        com.evdenix.app.ui.movies.MoviesViewModelCallback callback = new com.evdenix.app.ui.movies.MoviesViewModelCallback(viewModel, 4);
                        ImageSourceHelper errorHandler = new ImageSourceHelper(6);
                        ConsumerObserver observer = new ConsumerObserver(errorHandler, 0, callback);
                        try {
                            scheduled.subscribe(new MainThreadObserver(observer, uiScheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            RxJavaPlugins.onError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        disposables.add(observer);
                    }
                    return;
                }
            case 13:
                {
                    MoviesViewModel viewModel = (MoviesViewModel) this.first;
                    String categoryId = (String) this.second;
                    // Builds the movie-list query for one category and hands it to the view
                    // model's loader.
                    viewModel.loadMoviesData(NativeConfig.getInstance().nativeBuildXtreamQueryWithCategory("get_vod_streams", categoryId));
                    return;
                }
            case 14:
                {
                    SeriesBaseFragment fragment = (SeriesBaseFragment) this.first;
                    Series series = (Series) this.second;
                    SeriesViewModel viewModel = fragment.viewModel;
                    String id = series.getId();
                    if (id != null) {
                        CompositeDisposable disposables = viewModel.disposables;
                        // Same pattern again, with the series group string and a series callback.
                        Completable source = viewModel.repository.dao.findFavoriteItem(id, "item_group_series_stream");
                        Completable scheduled = source.subscribeOn(Schedulers.io());
                        Scheduler uiScheduler = AndroidSchedulers.mainThread();
                        SeriesViewModelCallback callback = new SeriesViewModelCallback(viewModel, 11);
                        ImageSourceHelper errorHandler = new ImageSourceHelper(6);
                        ConsumerObserver observer = new ConsumerObserver(errorHandler, 0, callback);
                        try {
                            scheduled.subscribe(new MainThreadObserver(observer, uiScheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            RxJavaPlugins.onError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        disposables.add(observer);
                    }
                    return;
                }
            case 15:
                {
                    SeriesViewModel viewModel = (SeriesViewModel) this.first;
                    String categoryId = (String) this.second;
                    // Builds the series-list query for one category and hands it to the view
                    // model's loader.
                    viewModel.loadSeriesData(NativeConfig.getInstance().nativeBuildXtreamQueryWithCategory("get_series", categoryId));
                    return;
                }
            case 16:
                {
                    DeferredProvider provider = (DeferredProvider) this.first;
                    ResourceProvider delegate = (ResourceProvider) this.second;
                    // A second call fails fast with IllegalStateException before any locking, so
                    // the delegate is set once.
                    if (provider.delegate != DeferredProvider.NOT_SET) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    DeferredProvider.Handler pending;
                    synchronized (provider) {
                        // The handler is taken and cleared in the same critical section that sets
                        // the delegate, so readers never see both or neither; it then gets the value.
                        pending = provider.handler;
                        provider.handler = null;
                        provider.delegate = delegate;
                    }
                    // The handler runs after the lock is released, so its work never holds the
                    // provider's monitor.
                    pending.handle(delegate);
                    return;
                }
            case 17:
                deliverValue();
                return;
            case 18:
                {
                    Runnable task = (Runnable) this.first;
                    TaskQueue queue = (TaskQueue) this.second;
                    try {
                        task.run();
                    } finally {
                        // The finally block advances the queue even when the task throws, so one
                        // failing task cannot stall the tasks behind it; the exception still
                        // propagates after scheduleNext.
                        queue.scheduleNext();
                    }
                    return;
                }
            case 19:
                {
                    PriorityThreadFactory factory = (PriorityThreadFactory) this.first;
                    Runnable task = (Runnable) this.second;
                    // Priority and StrictMode policy are set on the current thread, which then
                    // runs the task; a null policy leaves the thread's existing policy in place.
                    android.os.Process.setThreadPriority(factory.threadPriority);
                    StrictMode.ThreadPolicy policy = factory.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    task.run();
                    return;
                }
            case 20:
                {
                    Callable callable = (Callable) this.first;
                    SettableFuture future = (CallableFuture) ((FutureHolder) this.second).future;
                    try {
                        // The callable's return value completes the future; any Exception it
                        // throws, checked or unchecked, completes the future with that exception,
                        // while an Error is not caught and leaves the future uncompleted.
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 21:
                ((FontCallback) this.first).onTypefaceReady((Typeface) this.second);
                return;
            case 22:
                {
                    // Same behavior as kind 18, with queue and task stored in the opposite fields.
                    TaskQueue queue = (TaskQueue) this.first;
                    Runnable task = (Runnable) this.second;
                    try {
                        task.run();
                    } finally {
                        queue.scheduleNext();
                    }
                    return;
                }
            case 23:
                startIntroTimeout();
                return;
            case 24:
                {
                    UiData uiData = (UiData) this.first;
                    String value = (String) this.second;
                    PlayerHost host = uiData.host;
                    // Every listener registered on the host receives the host instance and the
                    // message, in the order the listener collection iterates.
                    Iterator<PlayerListener> iterator = host.getListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onMessage(host.getInstance(), value);
                    }
                    return;
                }
            case 25:
                {
                    UiData uiData = (UiData) this.first;
                    PlayerStatus status = (PlayerStatus) this.second;
                    PlayerHost host = uiData.host;
                    Iterator<PlayerListener> iterator = host.getListeners().iterator();
                    while (iterator.hasNext()) {
                        // Same fan-out as kind 24, but each listener receives a status.
                        iterator.next().onStatus(host.getInstance(), status);
                    }
                    return;
                }
            case 26:
                {
                    UiData uiData = (UiData) this.first;
                    PlayerSetting setting = (PlayerSetting) this.second;
                    PlayerHost host = uiData.host;
                    Iterator<PlayerListener> iterator = host.getListeners().iterator();
                    while (iterator.hasNext()) {
                        // Same fan-out as kind 24, but each listener receives a setting.
                        iterator.next().onSetting(host.getInstance(), setting);
                    }
                    return;
                }
            case 27:
                {
                    ArrayList arrayList = (ArrayList) this.first;
                    ViewOperation operation = (ViewOperation) this.second;
                    // Removing the operation before applying it means that, if several tasks are
                    // queued for the same operation, only the first to run applies its state, and
                    // an operation already removed elsewhere is skipped.
                    if (arrayList.contains(operation)) {
                        arrayList.remove(operation);
                        View view = operation.fragment.W;
                        int finalState = operation.finalState;
                        ViewStates.apply(finalState, view);
                    }
                    return;
                }
            case 28:
                {
                    AppDaoImpl writer = (AppDaoImpl) this.first;
                    ArrayList items = (ArrayList) this.second;
                    AppDatabase database = writer.database;
                    // Two separate blocking, writable, transactional calls run on the calling
                    // thread one after the other, so the item action starts only after the first
                    // statement finishes, and this branch must not run on the main thread.
                    DBUtil.performBlocking(database.itemDao().database, false, true, new StatementCallback(6));
                    ItemDao itemDao = database.itemDao();
                    DBUtil.performBlocking(itemDao.database, false, true, new ItemDaoAction(itemDao, 0, items));
                    return;
                }
            default:
                ((EventDispatcher) this.first).dispatch((QueuedEvent) this.second);
                return;
        }
    }

    /**
     * General constructor; it does not validate kind or the arguments, so callers must pass the
     * types that kind's branch casts.
     */
    public DispatchRunnable(Object obj, int i10, Object obj2) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }
}
