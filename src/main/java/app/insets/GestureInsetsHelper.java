package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Static wrapper for {@link WindowInsets.Builder#setSystemGestureInsets(Insets)}.
 */
public final class GestureInsetsHelper {

  /**
   * Wrapper method for {@link WindowInsets.Builder#setSystemGestureInsets(Insets)}.
   */
  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
    builder.setSystemGestureInsets(systemGestureInsets);
  }
}
