/*
 * Holds one of several unrelated structures in two untyped fields, data and index, chosen by the
 * constructor, and each method casts them to the type it expects. Kind 7 keeps a 64-entry byte
 * alphabet and a reverse table for encodeBase64. Other int kinds keep an ordered list of names and
 * a map from name to ClassMapping lists, which getOrCreateList and findMatchingClasses share. A
 * slot role keeps an int array in data, filled with -1 for empty, alongside a list of t1 items in
 * index whose s positions insertSlots and removeSlots keep in step with the array.
 */
package app.data.dao;

import android.view.animation.Animation;

import androidx.recyclerview.widget.t1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import registry.ClassMapping;

public final class ChannelTable {
    /**
     * Its type depends on the constructor; methods cast without checking, so a call meant for
     * another role throws ClassCastException.
     */
    public Object data;
    public Object index;
    public com.evdenix.app.data.local.db.AppDatabase database;

    public ChannelTable(int kind) {
        switch (kind) {
            case 7:
                // The 64 bytes are encodeBase64's output alphabet, indexed by 6-bit values 0 to
                // 63.
                this.data = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
                this.index = new byte[128];
                // Reverse lookup from alphabet character to its 6-bit value.
                for (int i = 0; i < 64; i++) {
                    ((byte[]) this.index)[((byte[]) this.data)[i]] = (byte) i;
                }
                return;
            default:
                this.data = new ArrayList();
                this.index = new HashMap();
                return;
        }
    }

    /**
     * Marks every slot empty with -1 but keeps the array's length, and drops the t1 list so later
     * shifts skip item updates.
     */
    public void reset() {
        int[] slots = (int[]) this.data;
        if (slots != null) {
            Arrays.fill(slots, -1);
        }
        this.index = null;
    }

    /**
     * Packs each 3 input bytes into four 6-bit values looked up in the alphabet, reading only the
     * first length bytes. Example: length 5 gives one full group of four output bytes, then the
     * remainder 2 branch writes three more plus one padding byte 61, for 8 in all.
     */
    public void encodeBase64(byte[] input, int length, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byte[] alphabet = (byte[]) this.data;
        int remainder = length % 3;
        int fullLength = length - remainder;
        for (int i = 0; i < fullLength; i += 3) {
            int first = input[i] & 255;
            int second = input[i + 1] & 255;
            int third = input[i + 2] & 255;
            byteArrayOutputStream.write(alphabet[(first >>> 2) & 63]);
            // The low 2 bits of the first byte join the top 4 bits of the second; & 63 drops the
            // higher shifted bits.
            byteArrayOutputStream.write(alphabet[((second >>> 4) | (first << 4)) & 63]);
            byteArrayOutputStream.write(alphabet[((third >>> 6) | (second << 2)) & 63]);
            byteArrayOutputStream.write(alphabet[third & 63]);
        }
        if (remainder == 1) {
            int first = input[fullLength] & 255;
            byteArrayOutputStream.write(alphabet[(first >>> 2) & 63]);
            // With one byte left, its low 2 bits are padded with zero bits, and two padding bytes
            // bring the output to four bytes.
            byteArrayOutputStream.write(alphabet[(first << 4) & 63]);
            byteArrayOutputStream.write(61);
            byteArrayOutputStream.write(61);
        } else if (remainder == 2) {
            int first = input[fullLength] & 255;
            int second = input[fullLength + 1] & 255;
            byteArrayOutputStream.write(alphabet[(first >>> 2) & 63]);
            byteArrayOutputStream.write(alphabet[((second >>> 4) | (first << 4)) & 63]);
            byteArrayOutputStream.write(alphabet[(second << 2) & 63]);
            byteArrayOutputStream.write(61);
        }
    }

    /**
     * Makes position a valid index, keeping existing values and setting every new slot to -1. A
     * null array starts at max(position, 10) + 1, so position 3 gives 11 slots; a short one
     * doubles until its length exceeds position, so 11 slots and position 30 grow to 22, then 44.
     */
    public void ensureCapacity(int position) {
        int[] current = (int[]) this.data;
        if (current == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            this.data = created;
            Arrays.fill(created, -1);
        } else if (position >= current.length) {
            int length = current.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.data = grown;
            System.arraycopy(current, 0, grown, 0, current.length);
            int[] filled = (int[]) this.data;
            Arrays.fill(filled, current.length, filled.length, -1);
        }
    }

    /**
     * Registers the name once and returns the live list stored for it, creating an empty one on
     * first use, so callers add mappings straight into the map.
     */
    public synchronized List getOrCreateList(String str) {
        List list;
        if (!((ArrayList) this.data).contains(str)) {
            ((ArrayList) this.data).add(str);
        }
        list = (List) ((HashMap) this.index).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.index).put(str, list);
        }
        return list;
    }

    /**
     * Collects each distinct targetClass whose mapping's sourceClass is cls or a supertype and
     * whose targetClass is cls2 or a subtype, in name insertion order then list order.
     */
    public synchronized ArrayList findMatchingClasses(Class cls, Class cls2) {
        ArrayList<Class> arrayList;
        arrayList = new ArrayList();
        for (String str : (ArrayList<String>) this.data) {
            List<ClassMapping> list = (List) ((HashMap) this.index).get(str);
            if (list != null) {
                for (ClassMapping mapping : list) {
                    if (mapping.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(mapping.targetClass) && !arrayList.contains(mapping.targetClass)) {
                        arrayList.add(mapping.targetClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Opens count empty slots at position by shifting later slots right; values pushed past the
     * end are lost. Items at or after position move up, e.g. position 2 and count 3 move an item
     * at 5 to 8.
     */
    public void insertSlots(int position, int count) {
        int[] current = (int[]) this.data;
        if (current == null || position >= current.length) {
            return;
        }
        ensureCapacity(position + count);
        int[] slots = (int[]) this.data;
        System.arraycopy(slots, position, slots, position + count, (slots.length - position) - count);
        Arrays.fill((int[]) this.data, position, position + count, -1);
        ArrayList<t1> arrayList = (ArrayList) this.index;
        if (arrayList != null) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                t1 item = (t1) ((ArrayList) this.index).get(size);
                int itemPosition = item.s;
                if (itemPosition >= position) {
                    item.s = itemPosition + count;
                }
            }
        }
    }

    /**
     * Shifts later slots left over the removed range and fills the freed tail with -1. Position 2
     * and count 3 drop an item at 3 and move one at 6 to 3.
     */
    public void removeSlots(int position, int count) {
        int[] current = (int[]) this.data;
        if (current == null || position >= current.length) {
            return;
        }
        ensureCapacity(position + count);
        int[] slots = (int[]) this.data;
        System.arraycopy(slots, position + count, slots, position, (slots.length - position) - count);
        int[] trimmed = (int[]) this.data;
        Arrays.fill(trimmed, trimmed.length - count, trimmed.length, -1);
        ArrayList<t1> arrayList = (ArrayList) this.index;
        if (arrayList != null) {
            // Walking from the end keeps remove(size) from shifting items not yet visited.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                t1 item = (t1) ((ArrayList) this.index).get(size);
                int itemPosition = item.s;
                if (itemPosition >= position) {
                    if (itemPosition < position + count) {
                        ((ArrayList) this.index).remove(size);
                    } else {
                        item.s = itemPosition - count;
                    }
                }
            }
        }
    }

    public ChannelTable(Animation animation) {
        this.data = animation;
        this.index = null;
    }

    public ChannelTable() {
    }

    /** The DAO of live_table (live channels): the database and its insert adapter in data. */
    public ChannelTable(com.evdenix.app.data.local.db.AppDatabase database) {
        this.database = database;
        this.data = new InsertAdapter(2);
    }
}
