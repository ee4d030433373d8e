/*
 * Attaches a link URI to a ContentInfo builder.
 */
package app.ui.util;

import android.net.Uri;
import android.view.ContentInfo;

public final class ContentInfoLinks {
    public static void setLink(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
