/*
 * A Canvas draw callback that passes each of its two stored long values in turn to the same
 * drawing helper, with identical geometry and stroke arguments.
 */
package app.lambdas;

import app.theme.Dimens;

import kotlin.jvm.functions.Function1;

public final class CanvasDrawer implements Function1 {

    public final long strokeWidthA;
    public final long strokeWidthB;
    public CanvasDrawer(long strokeWidthA, long strokeWidthB) {
        this.strokeWidthA = strokeWidthA;
        this.strokeWidthB = strokeWidthB;
    }
    @Override
    public final Object invoke(Object p1) {
        t0.e_2 drawScope = (t0.e_2)p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The second argument of each call is half of the value the helper derives from
        // drawScope.q(); for example, 48 gives 24.
        float divisor = 2;
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, strokeWidthA, q0.f_2.d(drawScope.q()) / divisor, drawScope.W0(),
            new t0.i_2(drawScope.D0(Dimens.L), 0.0F, 0, 0, 30), 104);
        com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, strokeWidthB, q0.f_2.d(drawScope.q()) / divisor, drawScope.W0(),
            new t0.i_2(drawScope.D0(Dimens.L), 0.0F, 0, 0, 30), 104);
        return kotlin.Unit.INSTANCE;
    }
}
