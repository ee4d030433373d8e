/*
 * Compose restart callback that replays IconComposables.Icon with a resource id, modifier, enabled
 * and selected flags and the saved changed mask.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int $$changedFlags;
    public final boolean $enabled;
    public final int $iconRes;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $selected;

    /**
     * The constructor takes iconRes and changedFlags first and the two booleans last, while Icon
     * receives icon, modifier, enabled, selected; enabled and selected share a type, so only their
     * names keep them from being swapped.
     */
    public IconLambda(int iconRes, int changedFlags, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected) {
        this.$enabled = enabled;
        this.$selected = selected;
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        IconComposables.Icon(this.$iconRes, this.$modifier, this.$enabled, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
