/*
 * Bundles one of several small structures behind two untyped final fields, with kind recording
 * which constructor ran, and each method casts the fields to the types it needs. Kind 5 is a
 * grouped map: a sentinel GroupEntry heads a circular doubly linked list, and a HashMap finds each
 * key's entry. put3 adds values there, pop takes one and moves its entry to the front, and
 * evictOne takes values from the back. Kind 6 shares a pending LinkedHashSet with a
 * ConfigFetchClient that drainPending triggers. Other instances hold a Handler for font results, a
 * class-key cache, SparseIntArrays or quoted JSON strings.
 */
package app.data.dao;

import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;

import androidx.leanback.widget.d0_2;

import app.delegate.MultiDelegate;

import buffer.Bytes;
import buffer.DataBuffer;
import buffer.SelectOptions;

import collection.CompactMap;

import com.evdenix.app.data.local.db.AppDatabase_Impl;

import config.ConfigCache;
import config.ConfigFetchClient;
import config.FetchHandler;
import config.FetchMetadata;

import fontrequest.FontResult;

import identity.IdentityProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonEscaping;

import keys.ClassTripleKey;

import platform.PlatformApp;

import pool.GroupEntry;
import pool.PoolKey;

import v7.PostTask;

public final class LiveStreamTable {
    public final int kind;
    /**
     * Typed only by the constructor; a method used with the wrong kind fails with
     * ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public AppDatabase_Impl database;

    public LiveStreamTable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    // Counts how many chunks of chunkSize are needed for total items, starting a new chunk when one fills up.
    public static int countChunks(int total, int chunkSize) {
        // For a chunkSize of 1 or more, filled reaches chunkSize exactly before it can exceed it,
        // so the else branch never runs and the final check is false. The result is total /
        // chunkSize rounded down: (4, 2) gives 2, and (5, 2) also gives 2.
        int filled = 0;
        int chunks = 0;
        for (int i = 0; i < total; i++) {
            filled++;
            if (filled == chunkSize) {
                chunks++;
                filled = 0;
            } else if (filled > chunkSize) {
                chunks++;
                filled = 1;
            }
        }
        return filled + 1 > chunkSize ? chunks + 1 : chunks;
    }

    // Encodes every string as a quoted, escaped JSON literal and keeps its bytes without the opening quote.
    public static LiveStreamTable quoteStrings(String... strings) {
        try {
            Bytes[] encoded = new Bytes[strings.length];
            DataBuffer buffer = new DataBuffer();
            for (int i = 0; i < strings.length; i++) {
                String str = strings[i];
                // Characters below 0x80 use the table's entry, a null entry meaning the character
                // is copied as is; U+2028 and U+2029 are escaped explicitly.
                String[] replacements = JsonEscaping.replacementChars;
                buffer.writeByte(34);
                int length = str.length();
                int last = 0;
                for (int k = 0; k < length; k++) {
                    char charAt = str.charAt(k);
                    String replacement = charAt < '\u0080' ? replacements[charAt] : charAt == '\u2028' ? "\\u2028" : charAt == '\u2029' ? "\\u2029" : null;
                    if (replacement != null) {
                        // Each unescaped run is copied in one write, up to the escaped character.
                        if (last < k) {
                            buffer.writeUtf8Range(last, k, str);
                        }
                        buffer.writeUtf8(replacement);
                        last = k + 1;
                    }
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, str);
                }
                buffer.writeByte(34);
                // Discards the opening quote byte, so each stored Bytes holds the escaped text
                // plus the closing quote.
                buffer.readByte();
                encoded[i] = buffer.readBytes(buffer.size);
            }
            // The array is cloned so later changes to the caller's array do not reach primary;
            // kind 3 pairs it with SelectOptions built from the encoded bytes in the same order.
            return new LiveStreamTable(strings.clone(), 3, SelectOptions.of(encoded));
        } catch (IOException e) {
            // An IOException from the in-memory buffer surfaces as an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    public synchronized void drainPending() {
        // primary is the same set handed to ConfigFetchClient in the kind 6 constructor, so a
        // connection is scheduled with no delay only while that set has entries.
        if (!((LinkedHashSet) this.primary).isEmpty()) {
            ((ConfigFetchClient) this.secondary).scheduleConnection(0L);
        }
    }

    // Moves the entry for the key to the front of the list and takes its last value, if any.
    public Object pop(PoolKey key) {
        HashMap map = (HashMap) this.secondary;
        GroupEntry entry = (GroupEntry) map.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            map.put(key, entry);
        } else {
            // An equal key is already stored in the entry, so the caller's key is recycled instead
            // of kept.
            key.recycle();
        }
        // Unlinks the entry from its current neighbours, then relinks it right after the sentinel
        // head, marking it most recently used.
        GroupEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        GroupEntry head = (GroupEntry) this.primary;
        entry.prev = head;
        GroupEntry first = head.next;
        entry.next = first;
        first.prev = entry;
        entry.prev.next = entry;
        ArrayList arrayList = entry.values;
        int size = arrayList != null ? arrayList.size() : 0;
        // Takes from the end of the value list; an entry left empty stays linked until evictOne
        // reaches it.
        if (size > 0) {
            return entry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Clears only primary; secondary keeps its entries.
     */
    public void clear2() {
        ((SparseIntArray) this.primary).clear();
    }

    public void dispatchResult(FontResult result) {
        Handler handler = (Handler) this.secondary;
        MultiDelegate multiDelegate = (MultiDelegate) this.primary;
        int resultCode = result.resultCode;
        // Code 0 posts the typeface to the delegate, and any other code posts a task carrying that
        // code; both run later on the Handler's thread, not the caller's.
        if (resultCode == 0) {
            handler.post(new PostTask(multiDelegate, 29, result.typeface));
        } else {
            handler.post(new d0_2(resultCode, 3, multiDelegate));
        }
    }

    public void cacheList(Class<?> cls, Class<?> cls2, Class<?> cls3, List<Class<?>> list) {
        // Locks on the map itself, so other code holding the same lock sees whole updates; the key
        // combines all three classes.
        synchronized (((CompactMap) this.secondary)) {
            ((CompactMap) this.secondary).put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }

    // Adds a value for the key; a new key is linked in at the back of the list.
    public void put3(PoolKey key, Object obj) {
        HashMap hashMap = (HashMap) this.secondary;
        GroupEntry entry = (GroupEntry) hashMap.get(key);
        if (entry == null) {
            GroupEntry created = new GroupEntry(key);
            created.prev = created;
            GroupEntry head = (GroupEntry) this.primary;
            // Links the new entry just before the head, at the back, which is where evictOne looks
            // first.
            created.prev = head.prev;
            created.next = head;
            head.prev = created;
            created.prev.next = created;
            hashMap.put(key, created);
            entry = created;
        } else {
            key.recycle();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    // Walks from the back of the list and takes a value, dropping entries that have none left.
    public Object evictOne() {
        GroupEntry head = (GroupEntry) this.primary;
        for (GroupEntry last = head.prev; !last.equals(head); last = last.prev) {
            ArrayList arrayList = last.values;
            int size = arrayList != null ? arrayList.size() : 0;
            // A null value taken from the list counts the same as an empty list.
            Object remove = size > 0 ? last.values.remove(size - 1) : null;
            if (remove != null) {
                return remove;
            }
            // An entry with nothing to give is unlinked, removed from the map and its key
            // recycled, then the walk continues backward; null is returned once it reaches the
            // head.
            GroupEntry prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            ((HashMap) this.secondary).remove(last.key);
            ((PoolKey) last.key).recycle();
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry) this.primary;
                boolean hasEntries = false;
                // Lists each key with its value count from front to back; one key holding two
                // values prints GroupedLinkedMap( {key:2} ), since the trailing comma and space
                // are deleted when any entry was printed.
                for (GroupEntry entry = head.next; !entry.equals(head); entry = entry.next) {
                    hasEntries = true;
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    ArrayList arrayList = entry.values;
                    builder.append(arrayList != null ? arrayList.size() : 0);
                    builder.append("}, ");
                }
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public LiveStreamTable(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.primary = appDatabase_Impl;
        // The database is stored both in primary and in the typed database field.
        this.database = appDatabase_Impl;
        this.secondary = new DatabaseAdapter(3);
    }

    public LiveStreamTable(PlatformApp app, IdentityProvider identityProvider, FetchHandler fetchHandler, ConfigCache configCache, Context context, FetchMetadata fetchMetadata, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 6;
        // The same set object goes to ConfigFetchClient, which drainPending relies on.
        this.primary = new LinkedHashSet();
        this.secondary = new ConfigFetchClient(app, identityProvider, fetchHandler, configCache, context, (LinkedHashSet) this.primary, fetchMetadata, scheduledExecutorService);
    }

    public LiveStreamTable(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.primary = new AtomicReference();
                this.secondary = new CompactMap(0);
                return;
            case 5:
                // Sentinel head with a null key; the walks in evictOne and toString stop when they
                // come back to it.
                this.primary = new GroupEntry(null);
                this.secondary = new HashMap();
                return;
            default:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
        }
    }
}
