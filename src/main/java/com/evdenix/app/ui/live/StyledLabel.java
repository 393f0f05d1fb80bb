/*
 * Adapts a LabelData to m5.a_2: the title serves as the id, the text is shown larger through HTML,
 * and the subtitle is what getImageUrl returns.
 */
package com.evdenix.app.ui.live;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class StyledLabel implements m5.a_2 {

    public final String title;
    public final Spanned text;
    public final String subtitle;

    public StyledLabel(LabelData labelData) {
        title = labelData.title;

        // The text is wrapped in big tags and parsed as HTML, so any markup in labelData.text is
        // interpreted too, and a null text becomes the literal word null.
        String str = "<big>" + labelData.text + "</big>";
        Spanned fromHtml;
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = o0.c_2.a(str, 0);
        } else {
            fromHtml = Html.fromHtml(str);
        }
        text = fromHtml;

        subtitle = labelData.subtitle;
    }

    @Override
    public String getId() {
        return title;
    }

    @Override
    public Spanned getName() {
        return text;
    }

    @Override
    public String getImageUrl() {
        return subtitle;
    }
}
