package app.ui.components;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerScaleBlock implements Function1 {
    public final float $scale;

    public GraphicsLayerScaleBlock(float f) {
        this.$scale = f;
    }

    @Override
    public final Object invoke(Object obj) {
        r0.N0_2 graphicsLayerScope = (r0.N0_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        float f = this.$scale;
        float f2 = (f * 1) + 1;
        graphicsLayerScope.j(f2);
        graphicsLayerScope.h(f2);
        graphicsLayerScope.i(1 - f);
        return kotlin.Unit.INSTANCE;
    }
}
