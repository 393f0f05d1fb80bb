// Stand-in for androidx.customview AbsSavedState under its renamed name; hands on to the real class.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class ViewSavedState extends AbsSavedState {
    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
