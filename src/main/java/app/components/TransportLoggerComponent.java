/*
 * Combines a Firebase component factory that delegates to TransportRegistrar with two static
 * helpers: one links a constraint-layout vertical anchor with zero margins, the other writes one
 * map entry as a named value through a Sentry ObjectWriter.
 */
package app.components;

import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.VerticalAnchorable;

import io.sentry.ILogger;

import java.io.IOException;
import java.util.HashMap;

import io.sentry.ObjectWriter;

public final class TransportLoggerComponent implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    return TransportRegistrar.a(container);
  }

  public static void configureWith(VerticalAnchorable anchorable, ConstraintLayoutBaseScope.VerticalAnchor verticalAnchor) {
    anchorable.linkTo(verticalAnchor, 0, 0);
  }

  /**
   * The value is looked up under root but written under the name property. A missing key gives
   * null, which is passed to writer.value unchanged, and an IOException from the writer propagates
   * to the caller.
   */
  public static void writeEntry(HashMap map, String root, ObjectWriter writer, String property, ILogger logger)
      throws IOException {
    Object value = map.get(root);
    writer.name(property);
    writer.value(logger, value);
  }
}
