/*
 * Acts as a Firebase component factory whose create delegates to TransportRegistrar, and also
 * holds a static helper that emits a spacer composable and then builds a modifier from a second
 * modifier and padding value.
 */
package app.components;

import androidx.compose.foundation.layout.g_2;

import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import androidx.compose.runtime.ComposerImpl;

import widgets.StringResources;

public final class PaddingComponent implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    return TransportRegistrar.b(container);
  }

  /**
   * Order matters: the spacer is emitted into the composer first, using spacerModifier and
   * bottomPadding, and only after that is the returned modifier built from modifier and
   * topPadding.
   */
  public static androidx.compose.ui.Modifier addPaddedSpacing(
      androidx.compose.ui.Modifier.Companion spacerModifier,
      float bottomPadding,
      ComposerImpl composer,
      androidx.compose.ui.Modifier.Companion modifier,
      float topPadding) {
    StringResources.spacer(composer, g_2.e(spacerModifier, bottomPadding));
    return g_2.d(modifier, topPadding);
  }
}
