/*
 * Picks a label position from two points: BOTTOM when the first point's latitude is strictly
 * greater than the second's, otherwise TOP.
 */
package app.booking2;

import kotlin.jvm.functions.Function2;
import geo.GeoPoint;
import map.LabelPosition;

public final class ToolbarPositionSelector implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    GeoPoint safePosition1 = (GeoPoint) obj;
    GeoPoint safePosition2 = (GeoPoint) obj2;
    // Equal latitudes give TOP.
    return safePosition1.getLatitude() > safePosition2.getLatitude() ? LabelPosition.BOTTOM : LabelPosition.TOP;
  }
}
