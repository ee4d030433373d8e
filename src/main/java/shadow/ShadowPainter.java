/*
 * Keeps a path and the paints for drawing a shadow, with the shadow color turned into ambient,
 * spot and fully transparent variants that share one RGB value.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] AMBIENT_COLORS = new int[3];
    public static final float[] AMBIENT_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final float[] SPOT_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] SPOT_COLORS = new int[4];
    public final Path path = new Path();
    public final Paint ambientPaint = new Paint();
    public final Paint spotPaint = new Paint();
    public int ambientColor = 0;
    public int spotColor = 0;
    public int spotAlpha = 0;
    public final Paint fillPaint;
    public final Paint blurPaint;

    {
        // Runs after the field initializers above, so ambientPaint already exists when
        // setShadowColor writes to it.
        setShadowColor(-16777216);
        this.spotPaint.setColor(0);
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Copies every setting of the fill paint.
        this.blurPaint = new Paint(this.fillPaint);
    }

    public final void setShadowColor(int color) {
        // setAlphaComponent keeps the RGB and swaps the alpha: 0x00112233 gives ambient
        // 0x44112233, spot 0x14112233 and spotAlpha 0x00112233, and only ambientPaint is updated
        // here.
        this.ambientColor = ColorUtils.setAlphaComponent(color, 68);
        this.spotColor = ColorUtils.setAlphaComponent(color, 20);
        this.spotAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.ambientPaint.setColor(this.ambientColor);
    }
}
