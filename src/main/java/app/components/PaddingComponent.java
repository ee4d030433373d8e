package app.components;

import androidx.compose.foundation.layout.g_2;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentFactory;
import components.SwitchContent;

import runtime.ComposerImpl;

import widgets.StringResources;

public final class PaddingComponent implements ComponentFactory {

  @Override
  public final Object create(SwitchContent container) {
    return TransportRegistrar.b(container);
  }

  public static androidx.compose.ui.d_2 addPaddedSpacing(
      androidx.compose.ui.d_2.a_2 spacerModifier,
      float bottomPadding,
      ComposerImpl composer,
      androidx.compose.ui.d_2.a_2 modifier,
      float topPadding) {
    StringResources.spacer(composer, g_2.e(spacerModifier, bottomPadding));
    return g_2.d(modifier, topPadding);
  }
}
