/*
 * Lays out a Parcel as a run of keyed entries, each starting with a length int and a key int, and
 * lets callers scan forward for a key within a bounded range. beginEntry writes a header with a
 * zero placeholder length and fills in the previous entry's length when the next entry begins.
 * containsKey hops from header to header using those lengths. createChild makes a nested instance
 * over the same parcel and caches, with a deeper indent. Each instance keeps its own reading state
 * (readPosition, readKey) and writing state (openKey, offsets).
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.ArrayBackedMap;
import app.util.CommonUtils;

public final class ParcelWriter extends AbstractParcel {
    public final int endPosition;
    public final String indent;
    /**
     * Key of the entry whose length is not yet written; -1 means no entry is open.
     */
    public int openKey = -1;
    public final Parcel parcel;
    /**
     * Key of the last header that containsKey read; it stays -1 until the first header is read.
     */
    public int readKey = -1;
    public int readPosition;
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startPosition;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayBackedMap(0), new ArrayBackedMap(0), new ArrayBackedMap(0));
    }

    // The child covers the rest of the range if nothing was read yet, otherwise it ends at the current read position.
    @Override
    public final ParcelWriter createChild() {
        int dataPosition = this.parcel.dataPosition();
        int position = this.readPosition;
        int childEnd = position == this.startPosition ? this.endPosition : position;
        String childIndent = CommonUtils.concat(new StringBuilder(), this.indent, "  ");
        return new ParcelWriter(this.parcel, dataPosition, childEnd, childIndent, this.firstCache, this.secondCache, this.thirdCache);
    }

    @Override
    public final boolean containsKey(int key) {
        while (true) {
            int readPosition = this.readPosition;
            // Stops at the end of the range or once the current header carries the key. Keys are
            // compared by their decimal strings, so entries are expected in that order. Looking
            // for 10 after reading 9 gives "9".compareTo("10") > 0, which returns false.
            if (readPosition >= this.endPosition || this.readKey == key) {
                return this.readKey == key;
            } else if (String.valueOf(this.readKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            } else {
                // Reads the header at readPosition, then advances by its stored length. That
                // length includes the 8-byte header, so the position lands on the next entry.
                this.parcel.setDataPosition(this.readPosition);
                int readInt = this.parcel.readInt();
                this.readKey = this.parcel.readInt();
                this.readPosition += readInt;
            }
        }
    }

    // Writes the length of the previous entry into its header, then starts a new entry header.
    @Override
    public final void beginEntry(int key) {
        int previousKey = this.openKey;
        if (previousKey >= 0) {
            int entryStart = this.offsets.get(previousKey);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(entryStart);
            // The length runs from the header start to the current write position, header
            // included: an entry started at 100, with the position now at 120, gets 20.
            this.parcel.writeInt(dataPosition - entryStart);
            this.parcel.setDataPosition(dataPosition);
        }
        this.openKey = key;
        this.offsets.put(key, this.parcel.dataPosition());
        // Placeholder length, overwritten when the next entry begins.
        this.parcel.writeInt(0);
        this.parcel.writeInt(key);
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayBackedMap firstCache, ArrayBackedMap secondCache, ArrayBackedMap thirdCache) {
        super(firstCache, secondCache, thirdCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }
}
