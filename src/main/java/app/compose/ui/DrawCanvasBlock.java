/*
 * Canvas lambda that makes three draw calls at the same drawScope.W0() position. The first uses
 * the fixed colour d0_2.f, the second uses outlineColor and the third uses fillColor. Each later
 * call paints over the earlier ones, so the fillColor dot ends up on top.
 */
package app.compose.ui;

import kotlin.Unit;

import app.ui.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import r0.d0_2;

import t0.e_2;
import t0.i_2;

public final class DrawCanvasBlock implements Function1 {
    /**
     * Colour for the second call, the one sized dpToPx(10) with a dpToPx(1) i_2 style.
     */
    public final long outlineColor;
    /**
     * Colour for the third call, which passes a null style and is drawn last.
     */
    public final long fillColor;

    public DrawCanvasBlock(long outlineColor, long fillColor) {
        this.outlineColor = outlineColor;
        this.fillColor = fillColor;
    }

    // Draws three concentric circles around the canvas center: two stroked rings and a filled dot.
    @Override
    public final Object invoke(Object obj) {
        e_2 drawScope = (e_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float outerRadius = ViewExtensionsKt.dpToPx(9);
        i_2 outerStroke = new i_2(ViewExtensionsKt.dpToPx(3), 0.0F, 0, 0, 30);
        // Drawn first, so the outlineColor ring and the fillColor dot both paint over it where
        // they overlap.
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, d0_2.f, outerRadius, drawScope.W0(), outerStroke, 104);
        float ringRadius = ViewExtensionsKt.dpToPx(10);
        i_2 ringStroke = new i_2(ViewExtensionsKt.dpToPx(1), 0.0F, 0, 0, 30);
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, outlineColor, ringRadius, drawScope.W0(), ringStroke, 104);
        // The null style paired with 120, instead of an i_2 paired with 104, matches the filled
        // call in DrawBehindBlock.
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, fillColor, ViewExtensionsKt.dpToPx(5), drawScope.W0(), null, 120);
        return Unit.INSTANCE;
    }
}
