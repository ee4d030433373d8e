/*
 * Firebase component factory that delegates creation to TransportRegistrar, plus a static helper
 * that links a constraint-layout horizontal anchor to another anchor.
 */
package app.components;

import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;

public final class TransportRegistrarComponent implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    return TransportRegistrar.c(container);
  }

  /**
   * Both the margin and the gone margin are zero, so the two edges line up exactly.
   */
  public static void configure(HorizontalAnchorable anchorable, ConstraintLayoutBaseScope.HorizontalAnchor anchor) {
    anchorable.linkTo(anchor, 0, 0);
  }
}
