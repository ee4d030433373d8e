/*
 * Supplies a marker icon on demand. invoke loads a fixed drawable resource through the stored
 * context and rasterises it to a Bitmap at its intrinsic width and height. It returns null when
 * the resource yields no drawable.
 */
package app.map.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import androidx.core.graphics.drawable.DrawableKt;

public final class DrawableIconProvider implements Function0 {
    public final Context context;
    public final DriverMapMarkerOptions markerOptions;

    public DrawableIconProvider(DriverMapMarkerOptions driverMapMarkerOptions, Context context) {
        this.markerOptions = driverMapMarkerOptions;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only dereferences markerOptions, so a null value throws NullPointerException here; no
        // option is read.
        this.markerOptions.getClass();
        Drawable drawable = ContextCompat.getDrawable(this.context, 2131165507);
        if (drawable != null) {
            return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        }
        return null;
    }
}
