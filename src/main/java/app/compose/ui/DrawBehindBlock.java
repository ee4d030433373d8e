/*
 * Drawing lambda checked under the receiver name $this$drawBehind that makes two calls on the same
 * drawScope. Both calls use drawScope.W0() for position and dpToPx for sizes, so only colour,
 * size, style argument and trailing constant differ.
 */
package app.compose.ui;

import kotlin.Unit;

import app.ui.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import r0.d0_2;

import t0.e_2;
import t0.i_2;

public final class DrawBehindBlock implements Function1 {
    // Draws a filled circle and a stroked ring around the center.
    @Override
    public final Object invoke(Object obj) {
        e_2 drawScope = (e_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // Multiplying by 1.0F leaves the dpToPx result unchanged. A null style argument is paired
        // with 120 here.
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, d0_2.f, ViewExtensionsKt.dpToPx(12) * 1.0F, drawScope.W0(), null, 120);
        // Drawn second, so it paints over the first call. It passes an i_2 built from dpToPx(5)
        // where the first call passed null, and 104 instead of 120.
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, d0_2.b, ViewExtensionsKt.dpToPx(6) * 1.0F, drawScope.W0(), new i_2(ViewExtensionsKt.dpToPx(5), 0.0F, 0, 0, 30), 104);
        return Unit.INSTANCE;
    }
}
