/*
 * Replays ChipFromLiveData with a captured LiveData, a Shape, three flags and both masks when a
 * Composer is supplied. The three booleans reach the chip in their constructor order, so swapping
 * constructor arguments swaps the flags the chip sees.
 */
package app.ui.components;

public final class ComposableLifecycleCall implements kotlin.jvm.functions.Function2 {
    public final androidx.lifecycle.LiveData $owner;
    public final androidx.compose.ui.graphics.Shape $lifecycle;
    public final boolean $selectable;
    public final boolean $selected;
    public final boolean $border;
    public final int $$changed;
    public final int $$default;

    public ComposableLifecycleCall(androidx.lifecycle.LiveData owner, androidx.compose.ui.graphics.Shape lifecycle, boolean selectable, boolean selected, boolean border, int $changed, int $default) {
        this.$owner = owner;
        this.$lifecycle = lifecycle;
        this.$selectable = selectable;
        this.$selected = selected;
        this.$border = border;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The change mask gets its lowest bit set and goes through updateChangedFlags; the default
        // mask is forwarded as captured.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChipKt.ChipFromLiveData(this.$owner, this.$lifecycle, this.$selectable, this.$selected, this.$border, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
