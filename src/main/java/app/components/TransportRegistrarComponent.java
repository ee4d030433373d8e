package app.components;

import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import constraint.ConstraintAnchors;
import constraint.HorizontalAnchorable;

public final class TransportRegistrarComponent implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    return TransportRegistrar.c(container);
  }

  public static void configure(HorizontalAnchorable anchorable, ConstraintAnchors.HorizontalAnchor anchor) {
    anchorable.linkTo(anchor, 0, 0);
  }
}
