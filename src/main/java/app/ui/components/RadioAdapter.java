/*
 * Restart function for LoadingAnimationKt.LoadingAnimation. It replays the captured colour, size,
 * count and spacing with a fresh Composer and takes no modifier.
 */
package app.ui.components;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RadioAdapter implements Function2 {
    public final long color;
    public final float size;
    public final int count;
    public final float spacing;
    public final int changed;
    public final int defaults;

    public RadioAdapter(long color, float size, int count, float spacing, int changed, int defaults) {
        this.color = color;
        this.size = size;
        this.count = count;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces recomposition and the argument states are normalised. The defaults mask
        // passes unchanged, so omitted parameters keep their default values.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float f = this.spacing;
        int i2 = this.defaults;
        LoadingAnimationKt.LoadingAnimation(this.color, this.size, this.count, f, composer, updated, i2);
        return Unit.INSTANCE;
    }
}
