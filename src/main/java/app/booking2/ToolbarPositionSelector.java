package app.booking2;

import functions.Callback2;
import geo.GeoPoint;
import marker.MarkerDirection;

public final class ToolbarPositionSelector implements Callback2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    GeoPoint safePosition1 = (GeoPoint) obj;
    GeoPoint safePosition2 = (GeoPoint) obj2;
    return safePosition1.y > safePosition2.y ? MarkerDirection.BOTTOM : MarkerDirection.TOP;
  }
}
