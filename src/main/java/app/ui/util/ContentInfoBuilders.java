/*
 * Creates a platform ContentInfo builder from clip data and a source code, for callers to finish
 * building.
 */
package app.ui.util;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilders {
    public static ContentInfo.Builder createBuilder(
            ClipData clip,
            int source
    ) {
        return new ContentInfo.Builder(clip, source);
    }
}
