/*
 * Once the maps SDK initializes, logs at debug level which renderer it chose, tagging the entry
 * with the host. The two known renderers get their own messages.
 */
package app.maps;

import app.insets.LogTag;
import app.logging.AppLogger;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import kotlin.NoWhenBranchMatchedException;

public final class MapsRendererCallback implements OnMapsSdkInitializedCallback {
  public final AppContextHolder host;

  public MapsRendererCallback(AppContextHolder host) {
    this.host = host;
  }

  @Override
  public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
    switch (renderer) {
      case LATEST -> {
        AppLogger.Log.debug(
            LogTag.of(this.host),
            "GoogleMap: The latest version of the renderer is used.",
            null, false, 12);
      }
      case LEGACY -> {
        AppLogger.Log.debug(
            LogTag.of(this.host),
            "GoogleMap:The legacy version of the renderer is used.",
            null, false, 12);
      }
      // Any renderer other than the two handled ones throws. So an unexpected value makes
      // initialization fail rather than pass unlogged.
      default -> throw new NoWhenBranchMatchedException();
    }
  }
}
