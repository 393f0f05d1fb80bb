/*
 * Carries a pager's current position and its adapter's saved state next to the parent view state,
 * so both can be written to and restored from a Parcel. The parcel constructor reads the int and
 * then the Parcelable in the same order writeToParcel writes them, after the superclass data.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.f1_2;

import savedstate.ViewSavedState;

/**
 * Saved state of a fragment pager.
 */
public final class PagerSavedState extends ViewSavedState {
    public int position;
    public Parcelable adapterState;

    public static final Parcelable.Creator<PagerSavedState> CREATOR = new f1_2(12);

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    public PagerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        if (loader == null) {
            // readParcelable needs a loader to create the adapter state's class, so this class's
            // own loader is used when none is passed in.
            loader = PagerSavedState.class.getClassLoader();
        }

        position = in.readInt();
        adapterState = in.readParcelable(loader);
    }

    @Override
    public final String toString() {
        return "FragmentPager.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " position=" + position + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeParcelable(adapterState, flags);
    }

}
