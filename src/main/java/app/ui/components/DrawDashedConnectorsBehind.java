/*
 * Draws, behind its content, a vertical column of route-stop markers and the links between them.
 * The height is cut into one equal slot per RouteStopModel, with a fixed gap between slots, and a
 * marker is drawn at each slot's center. A second pass joins each center to the one above it with
 * a 1.5 dp line, solid when both stops are selected and dashed otherwise.
 */
package app.ui.components;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.Iterator;

import app.theme.Dimens;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import geometry.Offset;
import geometry.Size;
import graphics.StrokeStyle;
import offsets.Offsets;
import ui.model.RouteStopModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DrawDashedConnectorsBehind implements Function1 {
    /**
     * Stops in top-to-bottom order. Its size sets the slot count, and every element must be a
     * RouteStopModel or the casts in invoke throw.
     */
    public final ArrayList points;
    public final long strokeColor;

    public DrawDashedConnectorsBehind(ArrayList points, long strokeColor) {
        float connectorWidth = Dimens.connectorWidth;
        float connectorWidth2 = Dimens.connectorWidth;
        this.points = points;
        this.strokeColor = strokeColor;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        float spacing = Dimens.connectorSpacing;
        float spacingPx = drawScope.toPx(spacing);
        ArrayList points = this.points;
        float totalSpacing = spacingPx * (points.size() - 1);
        // Each slot gets an equal share of the height left after the gaps. For example, a height
        // of 300 px, 3 stops and 30 px spacing give totalSpacing 60 and slotHeight 80, so the
        // centers fall at y 40, 150 and 260. With no stops, the float division by zero throws
        // nothing and both loops draw nothing.
        float slotHeight = (Size.getHeight(drawScope.getSize()) - totalSpacing) / points.size();
        float two = 2;
        float halfSlot = slotHeight / two;
        ArrayList centers = new ArrayList<>();
        Iterator iterator = points.iterator();
        int index = 0;
        long color;
        // Draw one circle per stop and remember its center
        while (true) {
            boolean hasNext = iterator.hasNext();
            color = this.strokeColor;
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RouteStopModel routeStopModel = (RouteStopModel) item;
            float position = index;
            // Slot i starts at i times (spacing plus slotHeight). Adding halfSlot gives its
            // center, which sits at half the width.
            float offsetY = drawScope.toPx(spacing) * position + position * slotHeight;
            long center = Offsets.of(Size.getWidth(drawScope.getSize()) / two, halfSlot + offsetY);
            // Interior stops pass a 2 dp Stroke and a 4 dp value to e_2.b. The first and last
            // stops pass 0 and no style, so the end markers are drawn differently from the middle
            // ones.
            if (index != 0 && index != points.size() - 1) {
                Stroke stroke = new Stroke(drawScope.toPx(two), 0.0F, 0, 0, 30);
                com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, color, drawScope.toPx(4), center, stroke, 104);
            } else {
                com.google.android.gms.internal.transportation_consumer.e_2.b(drawScope, color, 0.0F, center, null, 122);
            }
            centers.add(new Offset(center));
            index = nextIndex;
        }
        // Connect consecutive stops: solid when both are selected, dashed otherwise
        int centerIndex = 0;
        Pair previous = null;
        for (Object centerObj : centers) {
            int nextCenterIndex = centerIndex + 1;
            if (centerIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            long current = ((Offset) centerObj).packedValue;
            if (previous != null) {
                boolean previousSelected = ((RouteStopModel) previous.getFirst()).selected;
                float inset = Dimens.connectorInset;
                Object previousCenter = previous.getSecond();
                // The previous stop's flag comes from the stored pair, and the current stop's flag
                // comes from points at the same index. These line up because centers were added in
                // points order.
                if (previousSelected && ((RouteStopModel) points.get(centerIndex)).selected) {
                    long previousPacked = ((Offset) previousCenter).packedValue;
                    float previousY = Offset.getY(previousPacked);
                    // Each end moves half the inset toward the other, which leaves a gap beside
                    // each marker.
                    LineDrawer.drawLine(drawScope, color, Offset.copy(0.0F, drawScope.toPx(inset) / two + previousY, 1, previousPacked),
                            Offset.copy(0.0F, Offset.getY(current) - drawScope.toPx(inset) / two, 1, current), drawScope.toPx((float) 1.5));
                } else {
                    long previousPacked = ((Offset) previousCenter).packedValue;
                    float previousY = Offset.getY(previousPacked);
                    // DashPathEffect draws 10 px, skips 10 px, and starts at phase 0.
                    com.google.android.gms.internal.transportation_consumer.e_2.f(drawScope, color,
                            Offset.copy(0.0F, drawScope.toPx(inset) / two + previousY, 1, previousPacked),
                            Offset.copy(0.0F, Offset.getY(current) - drawScope.toPx(inset) / two, 1, current), drawScope.toPx((float) 1.5), 0,
                            new StrokeStyle(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F)), 464);
                }
            }
            previous = new Pair(points.get(centerIndex), new Offset(current));
            centerIndex = nextCenterIndex;
        }
        return Unit.INSTANCE;
    }
}
