// Library alias: a merged Parcelable.ClassLoaderCreator under its short name f1_2; kind 12 is ViewPager's
// SavedState creator (app.pager.PagerSavedState). Other kinds are library-internal.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

/** Creator of saved states, by kind. */
public class f1_2<T> implements Parcelable.ClassLoaderCreator<T> {
    private final int kind;

    public f1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel in, ClassLoader loader) {
        if (kind != 12) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
        return (T) new PagerSavedState(in, loader);
    }

    @Override
    public T createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public T[] newArray(int size) {
        if (kind != 12) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
        return (T[]) new PagerSavedState[size];
    }
}
