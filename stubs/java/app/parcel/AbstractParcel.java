// Compile stand-in for library-internal code (androidx.versionedparcelable VersionedParcel).
package app.parcel;

import app.collection.ArrayBackedMap;

public abstract class AbstractParcel {
    public final ArrayBackedMap firstCache;
    public final ArrayBackedMap secondCache;
    public final ArrayBackedMap thirdCache;

    /**
     * This throws, while VersionedParcel's constructor stores the three caches.
     */
    public AbstractParcel(ArrayBackedMap firstCache, ArrayBackedMap secondCache, ArrayBackedMap thirdCache) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public abstract AbstractParcel createChild();

    public abstract boolean containsKey(int key);

    public abstract void beginEntry(int key);
}
