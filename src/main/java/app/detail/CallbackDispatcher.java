/*
 * Bundles many unrelated callbacks into one class. The constructor captures a target, an integer
 * kind and an argument, and each interface method casts those two objects to the types it expects
 * before acting. accept, buildInfo, invoke and processResponse branch on kind, so the kind chosen
 * at construction must match both the interface the object is handed to and the types captured, or
 * a ClassCastException follows. The remaining methods ignore kind and assume one fixed pairing,
 * such as a FetchHandler with a Date, a ContextSet with a QueryBlock, or an AppDaoImpl with a
 * LiveStream.
 */
package app.detail;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.leanback.widget.a1_2;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import r8.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.room.util.DBUtil;

import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.LiveStreamHistory;
import app.ui.ItemLockViewModel;
import com.evdenix.app.ui.movies.MoviesViewModel;
import com.evdenix.app.ui.series.SeriesViewModel;
import com.google.firebase.FirebaseCommonRegistrar;

import app.data.query.QueryBlock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import components.InstanceFactory;
import components.SynchronizationGuard;
import config.AutoFetch;
import config.ConfigCache;
import config.ConfigFetchClient;
import config.ConfigMetadata;
import config.FetchHandler;
import config.InstallationToken;
import configerrors.ServerException;
import configerrors.ThrottledException;
import corecontext.ContextSet;
import corecontext.EmptyContextSet;
import corecontext.InterceptorElement;
import coroutine.BaseCoroutine;
import coroutine.ContextFactory;
import coroutine.DispatcherRegistry;
import coroutine.StartMode;
import app.data.dao.DaoWriteTask;
import dao.HistoryDao;
import db.NullChecks;
import disposables.CancelAction;
import disposables.DisposableSlots;
import fragments.EffectOperation;
import fragments.FragmentHost;
import app.input.ImageSourceHelper;
import util.version.LibraryVersion;
import rxbridge.CoroutineCancellable;
import rxbridge.EmitterCoroutine;
import scheduling.SharedScheduler;
import signal.CancelListener;
import dao.AppDaoImpl;
import tasks.SuccessCallback;
import tasks.Task;
import taskutils.Tasks;
import time.Clock;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared callback whose behaviour is chosen by {@code kind} and works on the captured {@code target} and
 * {@code argument}.
 */
public final class CallbackDispatcher implements Consumer, ListenerSet.Event, ListenerSet.IterationFinishedEvent, CancelListener, Action, InstanceFactory, SuccessCallback, tasks.ResultCallback {

    /**
     * Primary captured object; its real type depends on kind, or on which method is called for the
     * methods that ignore kind.
     */
    public final Object target;
    /**
     * Secondary captured value, cast in each branch alongside target.
     */
    public final Object argument;
    /**
     * Selects the branch in the switching methods; a value with no matching case falls to that
     * switch's default branch, so one number can mean different things in different methods.
     */
    public final int kind;

    /**
     * The int parameter is stored as kind and the third parameter becomes the argument field, so
     * callers pass (target, kind, argument) in that order.
     */
    public CallbackDispatcher(Object target, int argument, Object i) {
        this.kind = argument;
        this.target = target;
        this.argument = i;
    }

    /**
     * Records a fetch task's outcome in the handler's metadata and returns the task unchanged so
     * it can be chained; processResponse reaches it through kind 22.
     */
    private Object saveFetchStatus(Task task) {
        FetchHandler instance = (FetchHandler) this.target;
        Date date = (Date) this.argument;
        if (task.isSuccessful()) {
            ConfigMetadata metadata = instance.metadata;
            // Status -1 and the captured Date's millis are written under the metadata lock, so
            // other holders of that lock see the pair applied together.
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                return task;
            }
        }
        Exception exception = task.getException();
        // A failed task that carries no exception leaves the stored status untouched.
        if (exception == null) {
            return task;
        }
        // Throttling is recorded separately from other failures; any other exception type marks
        // the fetch failed.
        if (exception instanceof ThrottledException) {
            instance.metadata.markThrottled();
            return task;
        }
        instance.metadata.markFailed();
        return task;
    }

    /**
     * Runs the captured QueryBlock as a coroutine whose outcome goes to a completable emitter,
     * with target as the parent coroutine context.
     */
    public void subscribeCompletable(completable.Emitter emitter) {
        ContextSet parentContext = (ContextSet) this.target;
        QueryBlock block = (QueryBlock) this.argument;
        ContextSet context = ContextFactory.combine(EmptyContextSet.INSTANCE, parentContext, true);
        SharedScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        // The default dispatcher is added only when the combined context is not already it and has
        // no interceptor, so a dispatcher supplied by the caller is kept.
        if (context != defaultScheduler && context.get(InterceptorElement.KEY) == null) {
            context = context.plus(defaultScheduler);
        }
        // Mode 0 selects the completable behaviour of EmitterCoroutine; subscribeSingle passes 1.
        BaseCoroutine coroutine = new EmitterCoroutine(context, emitter, 0);
        CoroutineCancellable cancellable = new CoroutineCancellable(coroutine);
        // The cancel action is attached to the emitter before the coroutine starts, so disposing
        // the subscription cancels the coroutine through the cancellable.
        DisposableSlots.set(emitter, new CancelAction(0, cancellable));
        coroutine.start(StartMode.DEFAULT, coroutine, block);
    }

    /**
     * Consumer entry: kind 0 resets episodes, 13 and 14 load a category, and every other kind
     * saves an ItemSettings.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0: {
                SeriesInfoFragment fragment = (SeriesInfoFragment) this.target;
                List episodes = (List) this.argument;
                // Selection moves back to the first episode, and each episode loses its watched
                // flag, percentage and position before the list is shown again.
                fragment.selectedEpisode = 0;
                for (Episode episode : (List<Episode>) episodes) {
                    episode.setWatched(false);
                    episode.setWatchPercent(0);
                    episode.setContentPosition(0L);
                }
                fragment.setEpisodes(episodes);
                return;
            }
            case 13: {
                final MoviesViewModel moviesViewModel = (MoviesViewModel) this.target;
                String categoryId = (String) this.argument;
                Boolean cached = (Boolean) value;
                moviesViewModel.getClass();
                // value is unboxed here, so a null Boolean throws NullPointerException; true marks
                // loading and starts a background thread, false issues a normal category request.
                if (cached) {
                    moviesViewModel.setLoading(true);
                    new Thread(new DispatchRunnable(moviesViewModel, 13, categoryId)).start();
                } else {
                    moviesViewModel.requestCategoryMovies(categoryId);
                }
                return;
            }
            case 14: {
                final SeriesViewModel seriesViewModel = (SeriesViewModel) this.target;
                String categoryId = (String) this.argument;
                Boolean cached = (Boolean) value;
                seriesViewModel.getClass();
                if (cached) {
                    seriesViewModel.setLoading(true);
                    new Thread(new DispatchRunnable(seriesViewModel, 15, categoryId)).start();
                } else {
                    seriesViewModel.requestCategorySeries(categoryId);
                }
                return;
            }
            // Stores the captured string and the current time on the received settings, then
            // persists them through the view model's repository.
            default: {
                ItemLockViewModel itemLockViewModel = (ItemLockViewModel) this.target;
                String itemValue = (String) this.argument;
                ItemSettings settings = (ItemSettings) value;
                settings.setItemValue(itemValue);
                settings.setTimestamp(System.currentTimeMillis());
                itemLockViewModel.repository.update(settings);
                return;
            }
        }
    }

    /**
     * Same flow as subscribeCompletable, but for a single emitter; the only difference is mode 1
     * passed to EmitterCoroutine.
     */
    public void subscribeSingle(single.Emitter emitter) {
        ContextSet parentContext = (ContextSet) this.target;
        QueryBlock block = (QueryBlock) this.argument;
        ContextSet context = ContextFactory.combine(EmptyContextSet.INSTANCE, parentContext, true);
        SharedScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        if (context != defaultScheduler && context.get(InterceptorElement.KEY) == null) {
            context = context.plus(defaultScheduler);
        }
        BaseCoroutine coroutine = new EmitterCoroutine(context, emitter, 1);
        CoroutineCancellable cancellable = new CoroutineCancellable(coroutine);
        DisposableSlots.set(emitter, new CancelAction(0, cancellable));
        coroutine.start(StartMode.DEFAULT, coroutine, block);
    }

    /**
     * Caches the captured installation token as a completed task on the ConfigCache under the
     * cache's monitor, then returns a separate completed task with the same token; the incoming
     * value is ignored.
     */
    @Override
    public Task finishLoad(Object ignored) {
        ConfigCache instance = (ConfigCache) this.target;
        InstallationToken token = (InstallationToken) this.argument;
        synchronized (instance) {
            instance.cachedTask = Tasks.forResult(token);
        }
        return Tasks.forResult(token);
    }

    /**
     * Kind 17 builds a LibraryVersion from the captured name and a value computed from the
     * container's Context; any other kind wraps the guard's factory in a trace section named by
     * target.
     */
    @Override
    public Object buildInfo(a1_2 container) {
        switch (this.kind) {
            case 17: {
                String libraryName = (String) this.target;
                ImageSourceHelper imageSourceHelper = (ImageSourceHelper) this.argument;
                Context context = (Context) container.a(Context.class);
                String str;
                // The helper's code picks the value: 14 gives the target SDK level, 15 the result
                // of FirebaseCommonRegistrar.a, 16 a device form factor, and anything else depends
                // on the installing package.
                switch (imageSourceHelper.code) {
                    case 14: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Missing ApplicationInfo yields an empty string rather than a null
                        // version.
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        str = "";
                        break;
                    }
                    case 15:
                        str = FirebaseCommonRegistrar.a(context);
                        break;
                    case 16: {
                        // Features are checked in the order tv, watch, auto, embedded, so a device
                        // reporting several gets the first match; embedded is only checked on API
                        // 26 or higher.
                        final int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                            break;
                        }
                        str = "";
                        break;
                    }
                    default: {
                        // A null installer name yields an empty string instead of being passed to
                        // FirebaseCommonRegistrar.b.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.b(installerPackageName);
                            break;
                        }
                        str = "";
                        break;
                    }
                }
                return new LibraryVersion(libraryName, str);
            }
            default: {
                String sectionName = (String) this.target;
                SynchronizationGuard guard = (SynchronizationGuard) this.argument;
                // endSection sits in finally so the trace section is closed even if the factory
                // throws, keeping begin and end balanced on this thread.
                try {
                    Trace.beginSection(sectionName);
                    return guard.factory.buildInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Forwards one analytics event to the listener passed in, with the event time in target; kind
     * chooses which DefaultAnalyticsCollector helper runs and what type argument holds. Kinds 1 to
     * 3 and 5 to 11 have their own branches, and every other kind, 4 included, is handled as a
     * CueGroup.
     */
    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.argument, (AnalyticsListener) object);
                return;
            case 2:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.argument, (AnalyticsListener) object);
                return;
            case 3:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.target, (Player.Commands) this.argument, (AnalyticsListener) object);
                return;
            case 5:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.target, (AudioAttributes) this.argument, (AnalyticsListener) object);
                return;
            case 6:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.target, (Metadata) this.argument, (AnalyticsListener) object);
                return;
            case 7:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.target, (Tracks) this.argument, (AnalyticsListener) object);
                return;
            case 8:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.target, (KeyRequestInfo) this.argument, (AnalyticsListener) object);
                return;
            case 9:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.target, (List) this.argument, (AnalyticsListener) object);
                return;
            case 10:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.target, (DeviceInfo) this.argument, (AnalyticsListener) object);
                return;
            case 11:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.target, (VideoSize) this.argument, (AnalyticsListener) object);
                return;
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.target, (CueGroup) this.argument, (AnalyticsListener) object);
                return;
        }
    }

    /**
     * Kind 21 passes 0L and the captured map to the handler's fetch, 22 records fetch status, and
     * any other kind treats target as a fetch client and argument as the task that opened its HTTP
     * connection.
     */
    @Override
    public Object processResponse(Task task) {
        switch (this.kind) {
            case 21:
                return ((FetchHandler) this.target).fetch(task, 0L, (HashMap) this.argument);
            case 22:
                return saveFetchStatus(task);
            default: {
                ConfigFetchClient fetchClient = (ConfigFetchClient) this.target;
                Task connectionTask = (Task) this.argument;
                Clock clock = fetchClient.clock;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer responseCode = null;
                try {
                    // A failed connection task is turned into an IOException so it takes the same
                    // catch path as stream errors.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    // The connection is kept on the client so the finally block can read its error
                    // stream for a 403 message.
                    inputStream = (fetchClient.connection = (HttpURLConnection) connectionTask.getResult()).getInputStream();
                    errorStream = fetchClient.connection.getErrorStream();
                    responseCode = fetchClient.connection.getResponseCode();
                    // Only status 200 resets the retry budget to 8, clears the backoff and opens
                    // the follow-up stream from startAutoFetch for listen.
                    if (responseCode == 200) {
                        synchronized (fetchClient) {
                            fetchClient.retriesRemaining = 8;
                        }
                        fetchClient.metadataClient.setBackoff(0, ConfigMetadata.NO_BACKOFF);
                        AutoFetch autoFetch = fetchClient.startAutoFetch(fetchClient.connection);
                        URLConnection connection = autoFetch.connection;
                        if (connection != null) {
                            InputStream notificationStream = null;
                            try {
                                notificationStream = connection.getInputStream();
                                // Read errors on the follow-up stream are swallowed, and the
                                // finally block below still closes it.
                                autoFetch.listen(notificationStream);
                            } catch (IOException e) {
                                // ignored
                            } finally {
                                if (notificationStream != null) {
                                    try {
                                        notificationStream.close();
                                    } catch (IOException e) {
                                        // ignored
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // An I/O failure calls onConnectionLost only while the client is in
                    // background; the finally block runs either way.
                    if (fetchClient.inBackground) {
                        fetchClient.onConnectionLost();
                    }
                } finally {
                    // always close the streams, then record the failure or schedule the next attempt
                    fetchClient.closeStreams(inputStream, errorStream);
                    fetchClient.setRunning(false);
                    // Backoff applies only outside background when either no response code was
                    // read or the code is retryable.
                    boolean connectionFailed = !fetchClient.inBackground && (responseCode == null || ConfigFetchClient.isRetryableCode(responseCode));
                    if (connectionFailed) {
                        clock.getClass();
                        fetchClient.updateBackoff(new Date(System.currentTimeMillis()));
                    }
                    // A non-retryable, non-200 code produces an error; for 403 the message is
                    // taken from the server's error body. No code at all schedules a retry.
                    if (!connectionFailed && responseCode != null && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        if (responseCode == 403) {
                            message = ConfigFetchClient.readErrorMessage(fetchClient.connection.getErrorStream());
                        }
                        fetchClient.notifyError(new ServerException(responseCode, 0, message));
                    } else {
                        fetchClient.scheduleRetry();
                    }
                }
                // Reached only when nothing escapes the finally block; the result is a completed
                // task holding null.
                fetchClient.connection = null;
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * The null check on the operation runs first, so a null operation throws before the captured
     * animator is ended.
     */
    @Override
    public void onCancel() {
        final EffectOperation operation = (EffectOperation) this.argument;
        NullChecks.checkParameter(operation, "$operation");
        ((Animator) this.target).end();
        if (FragmentHost.isLoggable(2)) {
            operation.toString();
        }
    }

    /**
     * Saves a history entry for the captured live stream, stamped with the current time, through
     * the history DAO.
     */
    public void run() {
        AppDaoImpl appDao = (AppDaoImpl) this.target;
        int s = 4;
        final LiveStream liveStream = (LiveStream) this.argument;
        LiveStreamHistory liveStreamHistory = new LiveStreamHistory(liveStream, System.currentTimeMillis());
        HistoryDao daoDsl = appDao.database.historyDao();
        // The write task with kind 4 runs through performBlocking as a write inside a transaction,
        // blocking the calling thread until it finishes.
        DBUtil.performBlocking(daoDsl.db, false, true, new DaoWriteTask(daoDsl, s, liveStreamHistory));
    }

    /**
     * Iteration-finished callback: passes the collector, the player, the listener and the
     * accumulated event flags to DefaultAnalyticsCollector.A; kind is not consulted.
     */
    @Override
    public void invoke(Object object, FlagSet set) {
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.target, (Player) this.argument, (AnalyticsListener) object, set);
    }
}
