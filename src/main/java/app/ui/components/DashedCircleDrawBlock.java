/*
 * Draw-behind block that strokes a line in the captured fill colour with a dotted path effect. It
 * builds a small circular path, hands it to PathDashPathEffect as the repeated stamp, and draws
 * between two points computed from the draw scope.
 */
package app.ui.components;

import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import app.theme.Dimens;
import app.ui.util.ObjectFactory;
import kotlin.jvm.functions.Function1;

public final class DashedCircleDrawBlock implements Function1 {
    public final long $fillColor;

    public DashedCircleDrawBlock(long fillColor) {
        this.$fillColor = fillColor;
    }

    @Override
    public final Object invoke(Object obj) {
        t0.e_2 drawScope = (t0.e_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // Vertical line through the horizontal centre, from top to bottom
        long start = S0.F_2.a(q0.f_2.d(drawScope.q()) / ((float) 2), 0.0f);
        long end = S0.F_2.a(q0.f_2.d(drawScope.q()) / ((float) 2), q0.f_2.b(drawScope.q()));
        // The line width comes from Dimens.dashedLineWidth, converted through the draw scope.
        float size = drawScope.D0(Dimens.dashedLineWidth);
        r0.I_2 dot = r0.L_2.a();
        float f = 4.0f;
        long centerAt = S0.F_2.a(0.0f, 4.0f);
        // The bounds extend 4 on either side of both coordinates read from centerAt, so the box is
        // 8 by 8 and addOval below yields a circle of diameter 8.
        float left = q0.c_2.d(centerAt) - f;
        float top = q0.c_2.e(centerAt) - f;
        float right = q0.c_2.d(centerAt) + f;
        float bottom = q0.c_2.e(centerAt) + f;
        r0.V0_2.a_2 pathDirection = r0.V0_2.a_2.CounterClockwise;
        // The RectF in dot is created only if it is absent, and is then overwritten with set.
        if (dot.b == null) {
            dot.b = new RectF();
        }
        RectF bounds = dot.b;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bounds);
        bounds.set(left, top, right, bottom);
        RectF ovalBounds = dot.b;
        kotlin.jvm.internal.Intrinsics.checkNotNull(ovalBounds);
        Path.Direction direction = r0.L_2.b(pathDirection);
        Path dotPath = dot.a;
        dotPath.addOval(ovalBounds, direction);
        // The dot shape is stamped every 12px along the line
        r0.J_2 path = new r0.J_2(new PathDashPathEffect(dotPath, 12.0f, 0.0f, ObjectFactory.isZero(2) ? PathDashPathEffect.Style.MORPH : (ObjectFactory.isZero(1) ? PathDashPathEffect.Style.ROTATE : (ObjectFactory.isZero(0) ? PathDashPathEffect.Style.TRANSLATE : PathDashPathEffect.Style.TRANSLATE))));
        com.google.android.gms.internal.transportation_consumer.e_2.f(drawScope, this.$fillColor, start, end, size, 0, path, 464);
        return kotlin.Unit.INSTANCE;
    }
}
