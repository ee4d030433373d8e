package app.booking2;

import kotlin.jvm.functions.Function1;
import marker.MarkerModel;

public final class LoadingResetMapper implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    MarkerModel it = (MarkerModel) obj;
    return MarkerModel.copy(it, null, null, null, false, true, 895);
  }
}
