// Library alias: androidx.leanback.widget.BaseGridView under its short name g_2; e1 stands for its layout manager's
// flag word (GridLayoutManager.mFlags): its focus-out bits (0x800 front, 0x1000 end) start from the view's
// attributes and are applied to the real layout manager when the grid looks for focus.
package androidx.leanback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/** Vertical grid whose focus-out flags can be set through e1.C. */
public class g_2 extends VerticalGridView {
    /** Layout-manager flags seen through their short name C. */
    public static final class LayoutFlags {
        public int C;
    }

    public final LayoutFlags e1 = new LayoutFlags();

    public g_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public g_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, androidx.leanback.R.styleable.lbBaseGridView);
        if (array.getBoolean(androidx.leanback.R.styleable.lbBaseGridView_focusOutFront, false)) {
            e1.C |= 0x800;
        }
        if (array.getBoolean(androidx.leanback.R.styleable.lbBaseGridView_focusOutEnd, false)) {
            e1.C |= 0x1000;
        }
        array.recycle();
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Changes to e1.C reach the layout manager only here, at the next focus search.
        mLayoutManager.setFocusOutAllowed((e1.C & 0x800) != 0, (e1.C & 0x1000) != 0);
        return super.focusSearch(focused, direction);
    }
}
