/*
 * Holds static one-line calls into platform insets and render-node APIs, each taking the target
 * object as its first argument.
 */
package app.insets;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

/**
 * Static wrappers for {@link WindowInsets.Builder#setStableInsets(Insets)} and
 * {@link RenderNode#setHasOverlappingRendering(boolean)}.
 */
public final class WindowInsetsHelper {

  public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
    builder.setStableInsets(stableInsets);
  }

  /**
   * Always passes true. The boolean returned is the platform's result, which reports whether the
   * value changed.
   */
  public static boolean setHasOverlappingRendering(RenderNode renderNode) {
    return renderNode.setHasOverlappingRendering(true);
  }
}
