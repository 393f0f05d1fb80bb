// Compile stand-in for library-internal code (the ListView target of androidx.core ListViewAutoScrollHelper).
package listwidget;

import android.content.Context;
import android.widget.ListView;

public class ScrollableListView extends ListView {
    public ScrollableListView(Context context) {
        super(context);
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
