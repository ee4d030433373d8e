package app.components;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentFactory;
import components.SwitchContent;

import constraint.ConstraintAnchors;
import constraint.HorizontalAnchorable;

public final class TransportRegistrarComponent implements ComponentFactory {

  @Override
  public final Object create(SwitchContent container) {
    return TransportRegistrar.c(container);
  }

  public static void configure(HorizontalAnchorable anchorable, ConstraintAnchors.HorizontalAnchor anchor) {
    anchorable.linkTo(anchor, 0, 0);
  }
}
