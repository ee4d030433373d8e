/*
 * Graphics layer block that grows and fades content together, driven by one captured value.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerScaleBlock implements Function1 {
    public final float $scale;

    public GraphicsLayerScaleBlock(float f) {
        this.$scale = f;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        float f = this.$scale;
        // Scale is the value plus one and alpha is one minus the value: 0.25 gives scale 1.25 and
        // alpha 0.75, while 0 leaves scale 1 and alpha 1.
        float f2 = (f * 1) + 1;
        graphicsLayerScope.setScaleX(f2);
        graphicsLayerScope.setScaleY(f2);
        graphicsLayerScope.setAlpha(1 - f);
        return kotlin.Unit.INSTANCE;
    }
}
