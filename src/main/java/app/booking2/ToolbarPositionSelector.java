package app.booking2;

import kotlin.jvm.functions.Function2;
import geo.GeoPoint;
import marker.MarkerDirection;

public final class ToolbarPositionSelector implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    GeoPoint safePosition1 = (GeoPoint) obj;
    GeoPoint safePosition2 = (GeoPoint) obj2;
    return safePosition1.y > safePosition2.y ? MarkerDirection.BOTTOM : MarkerDirection.TOP;
  }
}
