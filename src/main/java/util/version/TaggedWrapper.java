/*
 * Adapter that implements many unrelated callback and service interfaces over a single delegate
 * object, and kind records which role an instance was built for. Each method casts delegate to the
 * type it needs, so it must only be called on an instance whose delegate has that type. The roles
 * seen here include a bounded buffer pool, a consent-source map, a JSON options object, a
 * content-provider query client, session tracking for a measurement service, and menu, search and
 * activity-result callbacks. The session methods share state through the service prefs:
 * onForegroundCheck and updateSession set a pending flag, and startSession clears it.
 */
package util.version;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import r8.androidx.appcompat.widget.ActionMenuView;
import r8.androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.m0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import store.CollectorAdapter;
import store.ValueStore;

import functions.BinaryFunction;

import steps.TransformStep;

import flow.ValueCollector;
import flow.ValueFlow;

import coroutines.ContinuationHandle;

import intrinsics.SuspendState;

import com.evdenix.app.ui.live.LiveCallback;
import com.evdenix.app.ui.live.LiveFragment;
import com.evdenix.app.ui.live.LiveViewModel;

import app.data.dao.SeriesTable;
import app.data.query.SeriesObservable;
import app.delegate.MultiDelegate;
import resource.ResourceEncoder;
import app.fragment.BaseFragment;

import install.InstallListener;

import request.RequestSettings;

import measurement.ConsentType;
import measurement.SessionPrefs;
import measurement.SessionOwner;
import measurement.ConsentSource;
import measurement.MeasurementService;
import measurement.EventRecorder;
import measurement.MeasurementLog;
import measurement.SessionTracker;

import clock.TimeSource;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.schedulers.Schedulers;

import menu.MenuCallback;
import menu.MenuModel;

import fragment.PendingResult;
import fragment.FragmentCoordinator;
import fragment.FragmentHostActivity;
import fragment.MenuHostEntry;

import widget.MenuItemClickListener;
import widget.QueryListener;

import unit.UnitValue;

import org.json.JSONException;
import org.json.JSONObject;

import text.ValueFunction;
import text.SplitIterator;
import text.SplitStrategy;
import text.TextSplitter;

import collections.ValueTransformer;

import provider.ProviderQuery;

import result.ActivityResultData;
import result.ResultCallback;

import registry.EncoderEntry;
import pool.ReusableBuffer;
import textview.TextViewHelper;
import strings.StringConcat;
import support.MiscUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.input.ImageSourceHelper;
import observers.CallbackObserver;
import operators.SchedulingObserver;

/**
 * Multi-purpose adapter: {@code kind} selects which role the wrapped {@code delegate} plays.
 */
public final class TaggedWrapper implements m0_2, ValueFlow, QueryListener, com.bumptech.glide.b_2, InstallListener, ValueStore, ProviderQuery, ResultCallback, MenuCallback, org.chromium.net.c_2, SplitStrategy, ValueTransformer
{
    public volatile static TaggedWrapper instance;
    /**
     * Set by each constructor; the dedicated constructors use 12, 14, 17, 18 and 19, and
     * onMenuItemSelected and onMenuClosed branch on 22.
     */
    public final int kind;
    public final Object delegate;

    /**
     * Creates its own empty container based on kind: ArrayList for 9, EnumMap keyed by ConsentType
     * for 12, HashMap for 26, ArrayDeque for 29, and HashSet for any other value.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.delegate = new ArrayList();
                return;
            case 12:
                this.delegate = new EnumMap(ConsentType.class);
                return;
            case 26:
                this.delegate = new HashMap();
                new HashMap();
                return;
            case 29:
                this.delegate = new ArrayDeque();
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * Wraps an existing object, so the caller must pass a delegate of the type that this kind's
     * methods cast to.
     */
    public TaggedWrapper(int kind, Object source)
    {
        this.kind = kind;
        delegate = source;
    }

    @Override
    public Object transform(Object key, Object value) {
        return ((ValueFunction) delegate).apply(value);
    }

    @Override
    public ValueFlow unwrap() {
        return ((ValueStore) delegate).unwrap();
    }

    /**
     * A null delegate yields fresh default settings instead of null.
     */
    @Override
    public RequestSettings build() {
        RequestSettings settings = (RequestSettings) delegate;
        return settings != null ? settings : new RequestSettings();
    }

    @Override
    public Object load(BinaryFunction transform, TransformStep continuation) {
        // Wraps transform in a new TransformStep before passing it, with the caller's
        // continuation, to the delegate store.
        return ((ValueStore) delegate).load(new TransformStep(transform, null), continuation);
    }

    @Override
    public void close() {
        // Releases the client acquired by the (Context, Uri) constructor, and skips the release
        // when acquisition gave null.
        ContentProviderClient contentProviderClient = (ContentProviderClient) delegate;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void dispatchResult(Object obj) {
        // Takes the oldest pending request off the coordinator queue, finds its fragment by the
        // who key, and passes it the request code with the result code and data. If the queue is
        // empty or no fragment matches, the result is dropped, and in the second case the request
        // has already been removed.
        ActivityResultData result = (ActivityResultData) obj;
        FragmentCoordinator coordinator = (FragmentCoordinator) delegate;
        PendingResult pending = (PendingResult) coordinator.pendingResults.pollFirst();
        if (pending == null) {
            return;
        }
        String who = pending.who;
        int requestCode = pending.requestCode;
        BaseFragment target = coordinator.store.findByWho(who);
        if (target == null) {
            return;
        }
        target.onResult(requestCode, result.resultCode, result.data);
    }

    @Override
    public FileChannel e()
            throws FileNotFoundException
    {
        // Opens a new stream on the delegate file for each call, and a missing file surfaces as
        // FileNotFoundException.
        return new FileInputStream((File)delegate).getChannel();
    }

    @Override
    public void setResult(int code, Object obj) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) obj;
        }
        ((ProfileInstallReceiver) delegate).setResultCode(code);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // For kind 22 the delegate is an ActionMenuView. The menu hosts of its click listener's
        // target toolbar are asked in order, and the first one that handles the item stops the
        // loop with true. Without a listener, or when no host handles the item, the result is
        // false; any other kind also reports false.
        switch (this.kind) {
            case 22:
                MenuItemClickListener listener = ((ActionMenuView) delegate).R;
                if (listener != null) {
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) ((MultiDelegate) listener).target).b0.u).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return false;
                        }
                        if (((MenuHostEntry) it.next()).manager.dispatchItemSelected()) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                ((Toolbar) delegate).getClass();
                return false;
        }
    }

    @Override
    public Object collect(ValueCollector collector, ContinuationHandle continuation) {
        // Adapts the collector before the delegate flow sees it. A suspended marker is passed back
        // unchanged so the caller can resume later, and any other outcome becomes the unit value.
        Object outcome = ((ValueFlow) delegate).collect(new CollectorAdapter(0, collector), continuation);
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : UnitValue.INSTANCE;
    }

    @Override
    public boolean onSearch(String str) {
        // A non-empty query runs a DAO search on the io scheduler and delivers the results on the
        // main thread to the view model callback. An empty query reloads the category at the
        // fragment's current position instead. Either way the keyboard is hidden and the event is
        // reported as handled.
        LiveFragment liveFavoriteTask = (LiveFragment) delegate;
        if (!str.isEmpty()) {
            LiveViewModel viewModel = liveFavoriteTask.itemViewModel;
            CompositeDisposable disposables = viewModel.disposables;
            SeriesObservable results = viewModel.repository.dao.search(str);
            viewModel.scheduler.getClass();
            SeriesObservable scheduled = results.runOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            LiveCallback onResult = new LiveCallback(viewModel, 3);
            ImageSourceHelper onError = new ImageSourceHelper(6);
            CallbackObserver observer = new CallbackObserver(onResult, 1, onError);
            // NullPointerException is rethrown as is, while any other throwable goes through
            // MiscUtils.propagate and its result is thrown.
            try {
                scheduled.subscribeWith(new SchedulingObserver(observer, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                throw MiscUtils.propagate(th, "subscribeActual failed", th);
            }
            // Registered with the view model's disposables so this subscription is disposed along
            // with the others.
            disposables.add(observer);
        } else {
            liveFavoriteTask.itemViewModel.loadCategory(liveFavoriteTask.categoryAdapter.getCategory(liveFavoriteTask.categoryPosition).getId());
        }
        String[] labels = LiveFragment.LABELS;
        InputMethodManager inputMethodManager = (InputMethodManager) liveFavoriteTask.requireContext().getSystemService("input_method");
        // A window token can only come from a focused view, so the keyboard is left alone when
        // there is no focus or no manager.
        if (inputMethodManager != null && liveFavoriteTask.requireActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(liveFavoriteTask.requireActivity().getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    @Override
    public Iterator findAll(TextSplitter splitter, CharSequence charSequence) {
        // Each call returns a new SplitIterator over the given text that uses this wrapper as its
        // strategy.
        return new SplitIterator(this, splitter, charSequence, 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    @Override
    public void onMenuClosed(MenuModel menuModel) {
        switch (this.kind) {
            case 22:
                TaggedWrapper callback = ((ActionMenuView) delegate).M;
                if (callback != null) {
                    callback.onMenuClosed(menuModel);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) delegate;
                if (toolbar.s.L == null || !(toolbar.s.L.isShowingOverflow())) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.b0.u).iterator();
                    while (it.hasNext()) {
                        ((MenuHostEntry) it.next()).manager.dispatchMenuClosed();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Stores the value in the JSON delegate, and turns a JSONException into an unchecked exception
     * that names the key and value.
     */
    public void putInt(int value, String key) {
        try {
            ((JSONObject) delegate).put(key, value);
        } catch (JSONException unused) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    /**
     * Returns the encoder of the first entry whose resource class is cls or a supertype of it, so
     * the order of registration decides between overlapping entries; null when none matches. The
     * method locks this wrapper while scanning the list.
     */
    public synchronized ResourceEncoder findByClass(Class cls) {
        int size = ((ArrayList) delegate).size();
        for (int index = 0; index < size; index++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) delegate).get(index);
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * Builds a read-only view of the delegate set while holding the set's own lock.
     */
    public Set snapshot() {
        Set unmodifiableSet;
        synchronized ((HashSet) delegate) {
            unmodifiableSet = DesugarCollections.unmodifiableSet((HashSet) delegate);
        }
        return unmodifiableSet;
    }

    public void notifyHost() {
        ((FragmentHostActivity) delegate).controller.resumePending();
    }

    /**
     * Reuses a pooled buffer when one is queued and allocates a new one when the pool is empty.
     * Locking on the deque matches recycle.
     */
    public ReusableBuffer obtainBuffer() {
        ReusableBuffer buffer;
        synchronized ((ArrayDeque) delegate) {
            buffer = (ReusableBuffer) ((ArrayDeque) delegate).poll();
        }
        return buffer == null ? new ReusableBuffer(): buffer;
    }

    public void recycle(ReusableBuffer buffer)
    {
        synchronized ((ArrayDeque) delegate) {
            if (((ArrayDeque) delegate).size() < 10)
                ((ArrayDeque) delegate).offer(buffer);
        }
    }

    public void onForegroundCheck()
    {
        SessionTracker tracker = (SessionTracker)delegate;
        tracker.checkThread();
        MeasurementService service = (MeasurementService)tracker.service;
        SessionPrefs prefs = service.prefs;
        MeasurementService.checkPrefs(prefs);
        TimeSource timeSource = service.clock;
        timeSource.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis()))
        {
            SessionPrefs currentPrefs = service.prefs;
            MeasurementService.checkPrefs(currentPrefs);
            currentPrefs.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100: the process is in the foreground
            if (processInfo.importance == 100)
            {
                MeasurementLog log = service.log;
                MeasurementService.checkLog(log);
                log.verbose.log("Detected application was in foreground");
                timeSource.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) delegate).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public boolean isDebugLoggable()
    {
        MeasurementLog log = ((MeasurementService)delegate).log;
        MeasurementService.checkLog(log);
        return Log.isLoggable(log.getTag(), 3);
    }

    public void updateSession(long timestamp)
    {
        SessionTracker tracker = (SessionTracker)delegate;
        tracker.checkThread();
        tracker.checkActive();
        MeasurementService service = (MeasurementService)tracker.service;
        SessionPrefs prefs = service.prefs;
        MeasurementService.checkPrefs(prefs);
        if (prefs.isSessionExpired(timestamp))
        {
            MeasurementService.checkPrefs(prefs);
            prefs.sessionPending.set(true);
            service.getIdStore().resetId();
        }
        MeasurementService.checkPrefs(prefs);
        prefs.lastActive.set(timestamp);
        if (prefs.sessionPending.get())
            startSession(timestamp);
    }

    public void setStatus(ConsentType type, int value)
    {
        ConsentSource source;
        if (value == -30)
            source = ConsentSource.TCF;
        else
        if (value == -20)
            source = ConsentSource.API;
        else
        if (value == -10)
        {
            source = ConsentSource.MANIFEST;
        } else
        {
            switch (value)
            {
            default:
                source = ConsentSource.UNSET;
                break;

            case 0:
                source = ConsentSource.API;
                break;

            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
            }
        }
        ((EnumMap)delegate).put(type, source);
    }

    public void startSession(long timestamp)
    {
        SessionTracker tracker = (SessionTracker)delegate;
        tracker.checkThread();
        MeasurementService service = (MeasurementService)tracker.service;
        if (!service.isEnabled())
            return;
        SessionPrefs prefs = service.prefs;
        MeasurementService.checkPrefs(prefs);
        prefs.lastActive.set(timestamp);
        service.clock.getClass();
        long time = SystemClock.elapsedRealtime();
        MeasurementLog log = service.log;
        MeasurementService.checkLog(log);
        // The log reports elapsed time since boot, while the id comes from the wall-clock
        // timestamp that was passed in.
        log.verbose.logValue(Long.valueOf(time), "Session started, time");
        time = timestamp / 1000L;
        EventRecorder events = service.events;
        MeasurementService.checkEvents(events);
        events.setUserProperty(timestamp, Long.valueOf(time), "auto", "_sid");
        MeasurementService.checkPrefs(prefs);
        prefs.sessionId.set(time);
        prefs.sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", time);
        MeasurementService.checkEvents(events);
        events.logEvent(timestamp, bundle, "auto", "_s");
        String s = prefs.firstReferrer.get();
        if (!TextUtils.isEmpty(s))
        {
            bundle = new Bundle();
            bundle.putString("_ffr", s);
            MeasurementService.checkEvents(events);
            events.logEvent(timestamp, bundle, "auto", "_ssr");
        }
    }

    public void putSource(ConsentType type, ConsentSource source)
    {
        ((EnumMap)delegate).put(type, source);
    }

    public TaggedWrapper(SessionOwner owner, MeasurementService service)
    {
        kind = 14;
        delegate = service;
    }

    public TaggedWrapper(EnumMap map)
    {
        kind = 12;
        delegate = new EnumMap(ConsentType.class);
        ((EnumMap)delegate).putAll(map);
    }

    public TaggedWrapper(Context context)
    {
        kind = 18;
        delegate = new JSONObject();
        putInt(0, "autoplay");
        putInt(0, "mute");
        putInt(0, "controls");
        putInt(1, "enablejsapi");
        putInt(0, "fs");
        String s = (new StringBuilder("https://")).append(context.getPackageName()).toString();
        try
        {
            ((JSONObject)delegate).put("origin", s);
        }
        catch (JSONException e)
        {
            throw new RuntimeException(StringConcat.concat("Illegal JSON value origin: ", s));
        }
        putInt(0, "rel");
        putInt(3, "iv_load_policy");
        putInt(0, "cc_load_policy");
    }

    public TaggedWrapper(TextView textview)
    {
        kind = 17;
        // Kind 17 holds a helper built around the given view rather than the view itself.
        delegate = new TextViewHelper(textview);
    }

    public TaggedWrapper(Context context, Uri uri)
    {
        // Holds null when no provider can be acquired for uri, and query and close both check for
        // that.
        kind = 19;
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
