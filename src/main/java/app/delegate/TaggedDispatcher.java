/*
 * Holds an integer type tag and one untyped value, and implements many small callback interfaces
 * in one class; each method casts the value to the type it needs, so only the methods that match
 * the value an instance was built with can be called on it. The constructors and the two factory
 * methods set the pair, and toString, j and dispatchEvent switch on the tag to pick a branch. The
 * other methods assume the value type directly. The cache-file helpers work as a group: cacheDir
 * supplies the directory, cacheFileName builds names, writeCacheFile stores under a temporary name
 * and findCachedFile looks for finished names.
 */
package app.delegate;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;

import r8.androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.data.dao.SettingsTable;
import app.detail.SeriesLoadCallback;

import b7.r_2;

import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.movies.MoviesLoader;
import com.evdenix.app.ui.movies.MoviesViewModel;
import com.google.android.gms.internal.measurement.p6_2;
import r8.com.google.android.material.navigation.NavigationView;

import app.delegate.b_2;

import i6.b1_2;
import i6.c2_2;
import i6.d1;
import i6.l4_2;
import i6.m1_2;
import i6.o1_2;
import i6.s0_2;
import i6.s2_2;
import i6.u0_2;
import i6.v1_2;
import i6.z1_2;

import java.util.Objects;

import j5.n_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import n.e_2;
import n.k_2;

import n1.b0_2;
import n1.e0_2;

import n4.EncodeOptions;

import o.f2_2;
import o.i1_2;
import o.u2_2;
import o.y0_2;

import org.json.JSONObject;

import p4.i_2;
import p4.z_2;

import p7.l_2;

import q0.r0_2;
import q0.s_2;
import q0.w1_2;
import q0.y1_2;

import q7.k2_2;
import q7.m2_2;

import r5.j;

public class TaggedDispatcher implements b5.a_2, s_2, u2_2, i1_2, f2_2, n0.a_2, f.b_2, n9.a_2, y0_2, org.chromium.net.c_2, k5.a_2 {
    /**
     * Single cached instance for forUuid; only forUuid writes it, so its value is always a UUID.
     */
    public static TaggedDispatcher lastInstance = null;

    /**
     * Chooses the branch in toString, j and dispatchEvent; fixed at construction.
     */
    public final int type;
    /**
     * Its runtime type must match what the called method casts it to, or a ClassCastException
     * follows.
     */
    public Object value;

    /**
     * Returns the cached instance when its UUID equals the argument, otherwise replaces the cache
     * with a new type-29 instance; a null argument never matches, so each such call creates a new
     * one.
     */
    public static TaggedDispatcher forUuid(UUID uuid){
        if(lastInstance == null || !((UUID)lastInstance.value).equals(uuid)){
            lastInstance = new TaggedDispatcher(29, uuid);
        }
        return lastInstance;
    }

    /**
     * Only a string of exactly one character is converted with c2_2.e; null, empty or longer input
     * gives z1_2.UNINITIALIZED.
     */
    public static TaggedDispatcher ofChar(String wordFrom){
        final z1_2 wordExtra = !TextUtils.isEmpty(wordFrom) && wordFrom.length() <= 1 ? c2_2.e(wordFrom.charAt(0)) : z1_2.UNINITIALIZED;
        return new TaggedDispatcher(10, wordExtra);
    }

    public TaggedDispatcher(int type) {
        this.type = type;
    }

    /**
     * Type 1 owns an empty deque that recycle fills with reset requests.
     */
    public TaggedDispatcher() {
        this.type = 1;
        char[] charTable = n_2.a;
        this.value = new ArrayDeque(0);
    }

    /**
     * The client may be null; close and k both check for that before using it.
     */
    public TaggedDispatcher(Context context, Uri uri) {
        this.type = 19;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedDispatcher(int type, Object what) {
        this.type = type;
        this.value = what;
    }

    @Override
    public void a(int x) {

    }

    /**
     * Looks up a factory by the instance's exact runtime class, not by its supertypes, then
     * applies it to the instance.
     */
    @Override
    public void b(Object instance) {
        m2_2 factories = (m2_2)this.value;
        na.a_2 factoryProvider = (na.a_2)factories.get(instance.getClass());
        // On a miss, bound classes the instance is assignable to are collected only to make the
        // error message more useful.
        if (factoryProvider == null) {
            ArrayList supertypes = new ArrayList();
            q7.a_2 keys = (q7.a_2)((k2_2)factories.keySet()).g_3();

            while(keys.hasNext()) {
                Class boundClass = (Class)keys.next();
                if (boundClass.isInstance(instance)) {
                    supertypes.add(boundClass.getCanonicalName());
                }
            }

            // Sorting makes the listed names appear in a stable order whatever the map's iteration
            // order.
            Collections.sort(supertypes);
            String message;
            if (supertypes.isEmpty()) {
                message = "No injector factory bound for Class<" + instance.getClass().getCanonicalName() + ">";
            } else {
                message = String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", instance.getClass().getCanonicalName(), supertypes);
            }

            throw new IllegalArgumentException(message);
        }

        // A new factory object is taken from the provider on each call.
        t3.b_2 factory = (t3.b_2)factoryProvider.get();

        // A ClassCastException from a factory bound for the wrong type is rethrown as p6_2 naming
        // both classes.
        try {
            factory.b(instance);
            factory.a().b(instance);
            return;
        } catch (ClassCastException e) {
            String factoryName = factory.getClass().getCanonicalName();
            String instanceName = instance.getClass().getCanonicalName();
            StringBuilder builder = new StringBuilder();
            builder.append(factoryName);
            builder.append(" does not implement AndroidInjector.Factory<");
            builder.append(instanceName);
            builder.append(">");
            throw new p6_2(builder.toString(), e, 7);
        }
    }

    @Override
    public void c(k_2 menu, MenuItem item) {
        ((e_2)this.value).x.removeCallbacksAndMessages(menu);
    }

    /**
     * Any failure while closing is rethrown unchecked through sneakyThrow, so close declares no
     * exception.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient)this.value;
            if (client != null) {
                // The AutoCloseable path is taken first; release() is used only for clients that
                // don't implement it.
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable)client).close();
                    return;
                }
                if (client instanceof ExecutorService) {
                    androidx.media3.decoder.a_2.c((ExecutorService)client);
                    return;
                }
                client.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts the permission-to-granted map into parallel arrays, then completes the oldest
     * pending request.
     */
    @Override
    public void d(Object result) {
        Map grants = (Map)result;
        e0_2 manager = (e0_2)this.value;
        String[] permissions = (String[])grants.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList(grants.values());
        int[] grantResults = new int[granted.size()];

        for(int index = 0; index < granted.size(); ++index) {
            // true becomes 0 and false becomes -1, the values Android uses for granted and denied.
            grantResults[index] = ((Boolean)granted.get(index)).booleanValue() ? 0 : -1;
        }

        // Pending requests are taken in FIFO order; an empty queue yields null and nothing else is
        // done.
        b0_2 pending = (b0_2)manager.C.pollFirst();
        if (pending != null) {
            String key = pending.s;
            manager.c.j(key);
        }
    }

    /**
     * Gives a FileChannel over the descriptor; closing the channel closes the descriptor through
     * the AutoCloseInputStream.
     */
    @Override
    public FileChannel e() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor)this.value;
        // A stat size of -1 marks a descriptor that isn't a regular file; it is closed before
        // throwing so it doesn't leak.
        if (descriptor.getStatSize() == -1L) {
            descriptor.close();
            throw new IllegalArgumentException("Not a file: " + descriptor);
        } else {
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
        }
    }

    /**
     * Builds a new i_2 from the holder's b and c fields on every call.
     */
    @Override
    public Object f() {
        h0.d_2 holder = (h0.d_2)this.value;
        j first = (j)holder.b;
        SettingsTable settings = (SettingsTable)holder.c;
        i_2 instance = new i_2(first, settings);
        return instance;
    }

    /**
     * A null resource passes through as null; any other is wrapped with the held Resources.
     */
    @Override
    public z_2 g(z_2 resource, EncodeOptions options) {
        final Resources resources = (Resources) value;
        return resource == null ? null : new w4.c_2(resources, resource);
    }

    @Override
    public void h(int x) {

    }

    /**
     * Non-empty text starts a search; empty text returns to the selected category's list.
     */
    @Override
    public boolean i(String query) {
        MoviesBaseFragment fragment = ((MoviesBaseFragment)this.value);
        if(!query.isEmpty()) {
            MoviesViewModel viewModel = fragment.viewModel;
            new String(Base64.encode(query.getBytes(), 0));
            // Loading is flagged and the query stored before either path, so the loader thread can
            // read the query once it finishes.
            viewModel.setLoading(true);
            viewModel.searchQuery = query;
            final boolean moviesLoaded = viewModel.moviesLoaded;
            // With movies already loaded the search runs directly; otherwise a MoviesLoader thread
            // loads them first.
            if(moviesLoaded) {
                viewModel.searchMovies(query);
            }
            else {
                new Thread(new MoviesLoader(viewModel, 1)).start();
            }
        }
        else {
            MovieCategory category = fragment.selectedCategory;
            if (category != null) {
                fragment.selectCategory(category);
            }
        }

        // Always false, whichever branch ran.
        return false;
    }

    /**
     * Applies window insets; type 3 handles a NavigationView and every other type a
     * CoordinatorLayout.
     */
    @Override
    public y1_2 j(View view, y1_2 insets) {
        switch (this.type) {
            default: {
                w1_2 impl = insets.a;
                CoordinatorLayout layout = (CoordinatorLayout) this.value;
                // Work is skipped when the insets equal the last ones stored, so repeat dispatches
                // cost nothing.
                if (!Objects.equals(layout.F, insets)) {
                    layout.F = insets;
                    boolean hasTopInset;
                    // G is true only for a positive top inset; drawing stays disabled only when
                    // there is no top inset and no background.
                    if (insets.d() > 0) {
                        hasTopInset = true;
                    } else {
                        hasTopInset = false;
                    }

                    layout.G = hasTopInset;
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    if (!impl.m()) {
                        int childCount = layout.getChildCount();

                        for (int index = 0; index < childCount; ++index) {
                            View child = layout.getChildAt(index);
                            WeakHashMap viewStates = r0_2.a;
                            if (child.getFitsSystemWindows() && ((d0.d_2) child.getLayoutParams()).a != null && impl.m()) {
                                break;
                            }
                        }
                    }

                    layout.requestLayout();
                }
                return insets;
            }
            // Rect.set takes left, top, right, bottom, so b, d, c and a give those four inset
            // sides.
            case 3: {
                NavigationView navigationView = (NavigationView) this.value;
                if (navigationView.t == null) {
                    navigationView.t = new Rect();
                }

                navigationView.t.set(insets.b(), insets.d(), insets.c(), insets.a());
                r_2 presenter = navigationView.A;
                presenter.getClass();
                int topInset = insets.d();
                // The header's top padding is recomputed only when the top inset changes; it gets
                // the inset only while presenter.t has no children and P is set, otherwise 0.
                if (presenter.R != topInset) {
                    int paddingTop = 0;
                    presenter.R = topInset;
                    if (presenter.t.getChildCount() <= 0 && presenter.P) {
                        paddingTop = presenter.R;
                    }
                    View header = presenter.s;
                    header.setPadding(0, paddingTop, 0, header.getPaddingBottom());
                }

                View header = presenter.s;
                // The bottom inset always goes to the header's bottom padding, whether or not the
                // top changed.
                header.setPadding(0, header.getPaddingTop(), 0, insets.a());
                r0_2.b(presenter.t, insets);
                // Drawing is enabled only when the insets differ from i0.e_2.e and
                // navigationView.s is set.
                boolean noInsets = insets.a.j().equals(i0.e_2.e);
                boolean willNotDraw;
                if (!noInsets && navigationView.s != null) {
                    willNotDraw = false;
                } else {
                    willNotDraw = true;
                }

                navigationView.setWillNotDraw(willNotDraw);
                navigationView.postInvalidateOnAnimation();
                // Returns the result of insets.a.c() instead of the insets passed in.
                return insets.a.c();
            }
        }
    }

    /**
     * Returns null when there is no client or the remote call throws RemoteException, so callers
     * must handle null.
     */
    @Override
    public Cursor k(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient)this.value;
        if (client == null) {
            return null;
        } else {
            try {
                // The selection is fixed as "query = ?", so selectionArgs should hold one value
                // for it.
                return client.query(uri, projection, "query = ?", selectionArgs, null, null);
            } catch (RemoteException e) {
                return null;
            }
        }
    }

    @Override
    public void l(int x, float y) {

    }

    /**
     * Appends each entry as key=value with each side passed through l_2.c, putting joiner.a only
     * between entries; with separator ", " two entries give k1=v1, k2=v2, and an empty iterator
     * appends nothing.
     */
    public void appendEntries(StringBuilder builder, Iterator entries) throws IOException {
        l_2 joiner = (l_2)this.value;
        if (entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            builder.append(l_2.c(entry.getKey()));
            builder.append("=");
            Object entryValue = entry.getValue();
            builder.append(l_2.c(entryValue));

            while(entries.hasNext()) {
                builder.append((CharSequence)joiner.a);
                entry = (Map.Entry)entries.next();
                builder.append(l_2.c(entry.getKey()));
                builder.append("=");
                entryValue = entry.getValue();
                builder.append(l_2.c(entryValue));
            }
        }

    }

    /**
     * Clears every queued callback (a null token matches all), then schedules work for the entry
     * after the given menu.
     */
    @Override
    public void o(k_2 menu, n.m_2 item) {
        e_2 popup = (e_2)this.value;
        Handler handler = popup.x;
        handler.removeCallbacksAndMessages((Object)null);
        ArrayList infos = popup.z;
        int size = infos.size();
        int index = -1;

        // Linear search by identity for the entry whose b is the menu.
        for(int position = 0; position < size; ++position) {
            if (menu == ((n.d_2)infos.get(position)).b) {
                index = position;
                break;
            }
        }

        // If the menu is absent nothing is posted; if it is the last entry, next is null.
        if (index != -1) {
            n.d_2 next = null;
            index += 1;
            if (index < infos.size()) {
                next = (n.d_2)infos.get(index);
            }

            // Posted 200 ms ahead with the menu as token, so c can cancel it for that menu.
            handler.postAtTime(new v1_2(this, next, item, menu, 9), menu, SystemClock.uptimeMillis() + 200L);
        }

    }

    /**
     * Checks finished (non-temp) names in the order JSON, ZIP, GZIP and returns the first that
     * exists, or null.
     */
    public File findCachedFile(String cacheKey) {
        File cachedFile = new File(this.cacheDir(), cacheFileName(cacheKey, b_2.JSON, false));
        if (cachedFile.exists()) {
            return cachedFile;
        } else {
            cachedFile = new File(this.cacheDir(), cacheFileName(cacheKey, b_2.ZIP, false));
            if (cachedFile.exists()) {
                return cachedFile;
            } else {
                cachedFile = new File(this.cacheDir(), cacheFileName(cacheKey, b_2.GZIP, false));
                return cachedFile.exists() ? cachedFile : null;
            }
        }
    }

    /**
     * The held value's target must be a Context; the directory is created on demand under its
     * cache directory.
     */
    public File cacheDir() {
        Context context = (Context)((SeriesLoadCallback)this.value).target;
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, so mkdirs can create the
        // directory.
        if (dir.isFile()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * With isTemp the suffix is ".temp" followed by the extension's s value.
     */
    public static String cacheFileName(String url, b_2 extension, boolean isTemp) {
        final String ext = extension.s;
        final String suffix = isTemp ? ".temp".concat(ext) : ext;
        url = url.replaceAll("\\W+", "");
        // The limit leaves room for the suffix; a five-character suffix allows 237 characters
        // before hashing.
        int maxFileNameLength = 242 - suffix.length();
        // Names that are too long are replaced by their MD5 hex digest.
        if (url.length() > maxFileNameLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is cut to the limit instead.
                String subString = url.substring(0, maxFileNameLength);
                return a2.a_2.n("lottie_cache_", subString, suffix);
            }

            byte[] digestBytes = digest.digest(url.getBytes());
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, giving a 32-character name.
            for (byte digestByte : digestBytes) {
                sb.append(String.format("%02x", digestByte));
            }
            url = sb.toString();
        }
        return a2.a_2.n("lottie_cache_", url, suffix);
    }

    /**
     * Clears b and c so a pooled request keeps no old references; synchronized because the shared
     * deque isn't thread-safe.
     */
    public synchronized void recycle(l4.c_2 request) {
        request.b = null;
        request.c = null;
        ((ArrayDeque)this.value).offer(request);
    }

    /**
     * Copies the stream into a temporary-named file in 1024-byte chunks and returns that file;
     * findCachedFile won't find it under this name.
     */
    public File writeCacheFile(String cacheKey, InputStream stream, b_2 extension) throws IOException {
        String fileName = cacheFileName(cacheKey, extension, true);
        File file = new File(this.cacheDir(), fileName);

        // The output is closed before the input, and the input is closed even when opening or
        // writing the output fails.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];

                int read;
                while((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }

        return file;
    }

    /**
     * Type 17 holds a JSONObject and prints its JSON text; all other types use Object.toString.
     */
    @Override
    public String toString() {
        switch(this.type) {
            case 17:
                String json = ((JSONObject)this.value).toString();
                return json;
            default:
                return super.toString();
        }
    }

    // Picks the logger for the level, then calls it according to the number of arguments.
    public void logEvent(int level, String format, List args, boolean firstFlag, boolean secondFlag) {
        // The held value must be an i6.i1_2; its t field supplies the o1_2 whose log holds the
        // per-level loggers.
        d3.h_2 client = (i6.i1_2) this.value;
        // Level 1 uses F, level 4 uses G; levels 2 and 5 pick by the flags (first flag, then not
        // second flag, else the third logger), and any other level uses E.
        int levelIndex = level - 1;
        s0_2 logger;
        u0_2 log;
        if (levelIndex != 0) {
            if (levelIndex != 1) {
                if (levelIndex != 3) {
                    if (levelIndex != 4) {
                        log = ((o1_2) client.t).x;
                        o1_2.m(log);
                        logger = log.E;
                    } else if (firstFlag) {
                        log = ((o1_2) client.t).x;
                        o1_2.m(log);
                        logger = log.C;
                    } else if (!secondFlag) {
                        log = ((o1_2) client.t).x;
                        o1_2.m(log);
                        logger = log.D;
                    } else {
                        log = ((o1_2) client.t).x;
                        o1_2.m(log);
                        logger = log.B;
                    }
                } else {
                    log = ((o1_2) client.t).x;
                    o1_2.m(log);
                    logger = log.G;
                }
            } else if (firstFlag) {
                log = ((o1_2) client.t).x;
                o1_2.m(log);
                logger = log.z;
            } else if (!secondFlag) {
                log = ((o1_2) client.t).x;
                o1_2.m(log);
                logger = log.A;
            } else {
                log = ((o1_2) client.t).x;
                o1_2.m(log);
                logger = log.y;
            }
        } else {
            log = ((o1_2) client.t).x;
            o1_2.m(log);
            logger = log.F;
        }

        // One argument goes to b with the argument before the format; two or three go to c or d;
        // zero or more than three log only the format.
        int argCount = args.size();
        if (argCount != 1) {
            if (argCount != 2) {
                if (argCount != 3) {
                    logger.a(format);
                } else {
                    logger.d(format, args.get(0), args.get(1), args.get(2));
                }
            } else {
                logger.c(format, args.get(0), args.get(1));
            }
        } else {
            logger.b(args.get(0), format);
        }

    }

    /**
     * Type 12 records an "_err" event on the client side; other types forward events to a service.
     */
    public void dispatchEvent(String appId, String name, Bundle params) {
        switch(this.type) {
            case 12: {
                s2_2 source = (s2_2)this.value;
                // The client-side path accepts only an empty appId.
                if (!TextUtils.isEmpty(appId)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }

                ((o1_2)source.t).C.getClass();
                source.p("auto", "_err", params, true, true, System.currentTimeMillis());
                break;
            }
            default: {
                l4_2 service = (l4_2)this.value;
                // Without an appId the event is dropped, with a warning only when service.D is
                // present.
                if (TextUtils.isEmpty(appId)) {
                    o1_2 measurement = service.D;
                    if (measurement != null) {
                        u0_2 log = measurement.x;
                        o1_2.m(log);
                        log.y.b(name, "AppId not known when logging event");
                    }
                } else {
                    // Otherwise a v1_2 task carrying the three arguments is handed to
                    // service.b().t.
                    service.b().t(new v1_2(this, appId, name, params));
                }
            }
        }

    }

    /**
     * Builds a link from the source and parameters and stores it with the current time in the
     * store.
     */
    public void logDeepLink(String source, Bundle params) {
        o1_2 measurement = (o1_2)this.value;
        m1_2 worker = measurement.y;
        d1 store = measurement.w;
        o1_2.m(worker);
        worker.k();
        // Nothing is stored when measurement.d() returns true.
        if (!measurement.d()) {
            String deepLink;
            if (params.isEmpty()) {
                deepLink = null;
            } else {
                // An empty source becomes "auto", so source "" with params {a: "1"} gives
                // "auto?a=1".
                String path = source.isEmpty() ? "auto" : source;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
                deepLink = builder.build().toString();
            }

            // An empty bundle leaves the link null and nothing is written.
            if (!TextUtils.isEmpty(deepLink)) {
                o1_2.k(store);
                store.P.d(deepLink);
                b1_2 timestamp = store.Q;
                measurement.C.getClass();
                long now = System.currentTimeMillis();
                timestamp.b(now);
            }
        }

    }

    /**
     * True only when a timestamp is stored and more time than the configured k0 value has passed
     * since it; stored 1000, now 5000 and limit 3000 gives 4000 > 3000, so true.
     */
    public boolean isUploadDue() {
        if (this.hasLastUpload()) {
            o1_2 measurement = (o1_2)this.value;
            measurement.C.getClass();
            long now = System.currentTimeMillis();
            d1 store = measurement.w;
            o1_2.k(store);
            long lastUpload = store.Q.a();
            if (now - lastUpload > measurement.v.r((String)null, i6.e0_2.k0)) {
                return true;
            }
        }

        return false;
    }

    /**
     * store.Q holds the time logDeepLink writes; 0 or less counts as none stored.
     */
    public boolean hasLastUpload() {
        o1_2 measurement = (o1_2)this.value;
        d1 store = measurement.w;
        o1_2.k(store);
        long lastUpload = store.Q.a();
        return lastUpload > 0L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave the method without a throws clause.
        throw (T) thrown;
    }
}
