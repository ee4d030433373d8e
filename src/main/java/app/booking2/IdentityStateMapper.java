/*
 * Returns the given address marker unchanged; any other argument type fails the cast.
 */
package app.booking2;

import kotlin.jvm.functions.Function1;
import map.AddressMarker;

public final class IdentityStateMapper implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    AddressMarker it = (AddressMarker) obj;
    return it;
  }
}
