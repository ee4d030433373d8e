package app.booking2;

import kotlin.jvm.functions.Function1;
import marker.MarkerModel;

public final class IdentityStateMapper implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    MarkerModel it = (MarkerModel) obj;
    return it;
  }
}
