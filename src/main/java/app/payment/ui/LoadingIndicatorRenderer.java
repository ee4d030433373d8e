/*
 * Replays one FragmentComponentBound.renderLoadingIndicator call, passing the stored title, the
 * two booleans, progress and icon along with the Composer passed to invoke.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class LoadingIndicatorRenderer implements kotlin.jvm.functions.Function2 {
  public final String title;
  public final boolean enabled;
  public final boolean visible;
  public final float progress;
  public final kotlin.jvm.functions.Function0 icon;
  public final int $changedFlags;

  public LoadingIndicatorRenderer(String title, boolean enabled, boolean visible, float progress, kotlin.jvm.functions.Function0 icon, int i) {
    this.title = title;
    this.enabled = enabled;
    this.visible = visible;
    this.progress = progress;
    this.icon = icon;
    this.$changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj1, Object obj2) {
    Composer composer = (Composer) obj1;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // The stored word gets its lowest bit set before updateChangedFlags, so 6 becomes 7.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
    // enabled and visible are adjacent booleans, so their order must match the target's parameter
    // list.
    FragmentComponentBound.renderLoadingIndicator(title, enabled, visible, progress, icon, composer, $dirty);
    return Unit.INSTANCE;
  }
}
