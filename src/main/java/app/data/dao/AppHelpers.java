/*
 * Acts in one of several roles, tagged by the int kind, and keeps role-specific objects in the
 * shared resource and state fields that each method casts back to its own type. As a file-lock
 * holder (kind 4), resource is the open channel and state the held lock: acquireFileLock creates
 * the holder and releaseFileLock must be called on it later. As an emoji callback, handleEmoji
 * builds a spannable in resource on first use and getResult hands it back. As a decode callback,
 * resource is a buffered stream and state a stream that records an exception. createConstructor
 * instead reads resource as a map of registered creators and state as a filter list, and picks a
 * factory for a requested type.
 */
package app.data.dao;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.evdenix.app.data.local.db.AppDatabase;
import r8.com.google.gson.reflect.TypeToken;

import emoji.EmojiGlyph;
import emoji.EmojiSpan;
import emoji.EmojiSpannable;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

public final class AppHelpers implements emoji.EmojiCallback, decoding.DecodeCallbacks {
    /**
     * Role tag; toString formats kinds 5 and 1 specially, acquireFileLock passes 4, the dialog
     * constructor sets 6 and the database constructor sets 0.
     */
    public final int kind;
    /**
     * Role-dependent payload; it is not final because handleEmoji fills it on the first emoji it
     * adds.
     */
    public Object resource;
    /**
     * Role-dependent second object, fixed at construction; for example the FileLock for kind 4 or
     * a fresh InsertAdapter for kind 0.
     */
    public final Object state;
    /**
     * Set only by the database constructor; it stays null in every other role.
     */
    public AppDatabase database;

    /**
     * Stores the arguments unchecked: wl becomes resource and pr becomes state.
     */
    public AppHelpers(Object wl, int kind, Object pr) {
        this.kind = kind;
        this.resource = wl;
        this.state = pr;
    }

    /**
     * Blocks until it holds an exclusive lock on a fixed file in the app's private files
     * directory, then returns a kind-4 holder. On an IOException, Error or overlapping lock it
     * undoes whatever it obtained and returns null, so callers must check for null and must pair a
     * non-null result with releaseFileLock.
     */
    public static AppHelpers acquireFileLock(Context appContext) {
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            // Every call uses the same file name, so all callers contend for the same lock.
            File firebaseInstallationFile = new File(appContext.getFilesDir(), "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(firebaseInstallationFile, "rw");
            channel = randomAccessFile.getChannel();
            // lock() waits while another process holds the file; if this JVM already holds an
            // overlapping lock it throws OverlappingFileLockException instead, which the catch
            // below handles.
            fileLock = channel.lock();
            FileChannel finalChannel = channel;
            return new AppHelpers(finalChannel, 4, fileLock);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            // Cleanup runs in reverse order of acquisition, and release or close failures are
            // ignored because null is returned in any case.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            return null;
        }
    }

    /**
     * Returns an explanatory message for interfaces and abstract classes, and null for any
     * concrete class. Interfaces also carry the abstract modifier, so the interface check must
     * come first or interfaces would get the abstract-class text.
     */
    public static String getInstantiationError(Class<?> clazz) {
        int classModifiers = clazz.getModifiers();
        if (Modifier.isInterface(classModifiers)) {
            return "Interfaces can\'t be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    + clazz.getName();
        }
        if (Modifier.isAbstract(classModifiers)) {
            return "Abstract classes can\'t be instantiated! Adjust the R8 configuration or register an InstanceCreator"
                    + " or a TypeAdapter for this type. Class name"
                    + ": "
                    + clazz.getName()
                    + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#"
                    + "r8-abstract-class";
        }
        return null;
    }

    /**
     * Receives each matched emoji covering text[start, end). A glyph whose flags include the bit
     * of value 4 adds nothing: flags 6 gives 6 & 4 = 4 and is skipped, while flags 3 gives 0 and
     * gets a span. Returns true in both branches.
     */
    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, EmojiGlyph span) {
        boolean shouldBuffer = (span.flags & 4) > 0;
        if (shouldBuffer) {
            return true;
        }
        EmojiSpannable builder = (EmojiSpannable) resource;
        if (builder == null) {
            // The first span wraps the text, reusing it when it is already Spannable and otherwise
            // copying it into a SpannableString; later calls add to that same builder.
            builder = new EmojiSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
            resource = builder;
        }
        EmojiSpan discreteSpan = new EmojiSpan(span);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge.
        builder.setSpan(discreteSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Sets the stream's markLimit to its current buffer length, for example 65536 for a 64 KiB
     * buffer, while holding the stream's own monitor.
     */
    @Override
    public void onObtainBounds() {
        decoding.BufferedStream pool = (decoding.BufferedStream) resource;
        synchronized (pool) {
            int maxSize = pool.buffer.length;
            pool.markLimit = maxSize;
        }
    }

    /**
     * Returns the spannable built by handleEmoji, or null if no span was ever added.
     */
    @Override
    public Object getResult() {
        EmojiSpannable builder = (EmojiSpannable) resource;
        return builder;
    }

    /**
     * When the wrapped stream recorded an IOException, the decoded bitmap, if there is one, goes
     * back to the pool before the exception is rethrown, so the failure reaches the caller without
     * holding the bitmap. With no recorded exception the method does nothing.
     */
    @Override
    public void onDecodeComplete(Bitmap bitmap, bitmaps.BitmapPool bitmapPool) throws IOException {
        IOException exception = ((streams.ExceptionCatchingStream) state).exception;
        if (exception != null) {
            if (bitmap != null) {
                bitmapPool.put(bitmap);
            }
            throw exception;
        }
    }

    /**
     * Tries creation strategies in a fixed order: registered creators, which are rejected here;
     * then EnumSet and EnumMap factories; then a no-argument constructor; then a default
     * collection or map implementation; and finally a failing factory or an InstanceSupplier built
     * from the raw class. The first match wins, so a concrete ArrayList gets its own constructor
     * before the collection defaults are considered.
     */
    public construction.InstanceFactory createConstructor(TypeToken typeToken, boolean excludeFields) {
        Type type = typeToken.b;
        Class rawType = typeToken.a;
        Map instanceCreators = (Map) resource;
        // Registered instance creators are not supported here
        if (instanceCreators.get(type) != null) {
            throw new ClassCastException();
        }
        // The raw class is checked as well, so a creator registered for List also blocks
        // List<String>.
        if (instanceCreators.get(rawType) != null) {
            throw new ClassCastException();
        }

        construction.EnumCollectionFactory specialConstructor;
        // EnumSet is matched by any subtype, EnumMap only by exact class; both factories receive
        // the full generic type rather than the raw class.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            specialConstructor = new construction.EnumCollectionFactory(type, 0);
        } else if (rawType == EnumMap.class) {
            specialConstructor = new construction.EnumCollectionFactory(type, 1);
        } else {
            specialConstructor = null;
        }
        if (specialConstructor != null) {
            return specialConstructor;
        }

        // The filter list is checked before any reflective access to the constructor.
        construction.TypeUtils.checkFilters((List) state);

        construction.InstanceFactory defaultConstructor = null;
        // Abstract types, which include interfaces, skip this lookup; getDeclaredConstructor()
        // finds only a no-argument constructor, of any visibility.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor declaredConstructor;
            try {
                declaredConstructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                declaredConstructor = null;
            }
            if (declaredConstructor != null) {
                com.bumptech.glide.g_2 accessor = reflection.ReflectionHelper.accessor;
                String accessError;
                try {
                    // If setAccessible fails, the message is wrapped in a FailingFactory and
                    // returned instead of being thrown from here.
                    declaredConstructor.setAccessible(true);
                    accessError = null;
                } catch (Exception e) {
                    accessError = "Failed making constructor '" + reflection.ReflectionHelper.describeConstructor(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage() + reflection.ReflectionHelper.troubleshootingNote(e);
                }
                if (accessError != null) {
                    defaultConstructor = new construction.FailingFactory(accessError, 1);
                } else {
                    defaultConstructor = new factories.InstanceSupplier(2, declaredConstructor);
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        construction.CollectionFactory defaultImplementation = null;
        // For an abstract collection type, the first standard class assignable to it wins:
        // Collection or List gets factory 4 (ArrayList), Set gets 5 (LinkedHashSet), SortedSet
        // gets 6 (TreeSet), and Queue gets 7 (ArrayDeque).
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                defaultImplementation = new construction.CollectionFactory(4);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                defaultImplementation = new construction.CollectionFactory(5);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                defaultImplementation = new construction.CollectionFactory(6);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                defaultImplementation = new construction.CollectionFactory(7);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // When OrderedTreeMap fits the requested type, factory 8 is chosen only for String
            // keys or an unparameterized type. Otherwise the first of LinkedHashMap (0), TreeMap
            // (1), ConcurrentHashMap (2) and ConcurrentSkipListMap (3) that fits is used.
            boolean stringKeyedMap = false;
            if (rawType.isAssignableFrom(construction.OrderedTreeMap.class)) {
                stringKeyedMap = true;
                if (type instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    // An empty argument list or a non-String first argument rules out factory 8;
                    // for example, Map<Integer,String> falls through to the LinkedHashMap check.
                    if (actualTypeArguments.length == 0 || construction.TypeUtils.getRawType(actualTypeArguments[0]) != String.class) {
                        stringKeyedMap = false;
                    }
                }
            }
            if (stringKeyedMap) {
                defaultImplementation = new construction.CollectionFactory(8);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                defaultImplementation = new construction.CollectionFactory(0);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                defaultImplementation = new construction.CollectionFactory(1);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                defaultImplementation = new construction.CollectionFactory(2);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                defaultImplementation = new construction.CollectionFactory(3);
            }
        }
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        // Only interfaces and abstract types produce a message here; concrete classes without a
        // usable no-argument constructor continue below.
        final String message = getInstantiationError(rawType);
        if (message != null) {
            return new construction.FailingFactory(message, 0);
        }

        // With excludeFields false the result is a factory carrying the unable-to-create message;
        // with it true the raw class goes to InstanceSupplier mode 3.
        if (!excludeFields) {
            String unableMessage = "Unable to create instance of " + rawType
                    + "; Register an InstanceCreator or a TypeAdapter for this type.";
            return new construction.FailingFactory(unableMessage, 2);
        }
        return new factories.InstanceSupplier(3, rawType);
    }

    /**
     * Undoes acquireFileLock on a kind-4 holder by releasing the lock before closing its channel.
     * An IOException from either step ends the method silently.
     */
    public void releaseFileLock() {
        try {
            FileLock lock = (FileLock) state;
            lock.release();
            FileChannel channel = (FileChannel) resource;
            channel.close();
        } catch (IOException e) {
        }
    }

    /**
     * Kind 5 prints resource and state as lower and upper EdgeInsets, kind 1 prints the resource
     * map, and every other kind falls back to Object's default string.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 5:
                return "Bounds{lower=" + ((graphics.EdgeInsets) resource) + " upper=" + (graphics.EdgeInsets) state + "}";
            case 1:
                return ((Map) resource).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Dialog role (kind 6): the owner goes into state and the AlertDialog into resource, and
     * database stays null.
     */
    public AppHelpers(ui.DialogOwner context, AlertDialog builder) {
        this.kind = 6;
        this.state = context;
        this.resource = builder;
    }

    /**
     * Database role (kind 0): the database is stored both in resource and in the typed field, and
     * state gets a new InsertAdapter in mode 1.
     */
    public AppHelpers(AppDatabase database) {
        this.kind = 0;
        this.resource = database;
        this.database = database;
        this.state = new InsertAdapter(1);
    }
}
