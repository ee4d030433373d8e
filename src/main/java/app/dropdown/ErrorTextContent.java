/*
 * Stores the arguments for SelectableFieldLayout.showItem, which are a text, an optional icon
 * resource, an enabled flag, a colour passed as a raw long, and a click callback. It repeats that
 * call with the composer Compose supplies each time the owning scope restarts.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ErrorTextContent implements Function2 {
    public final String text;
    public final Integer iconRes;
    public final boolean enabled;
    public final long color;
    public final Function0 onClick;
    public final int changed;

    public ErrorTextContent(String text, Integer iconRes, boolean enabled, long color, Function0 onClick, int changed) {
        this.text = text;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced into the changed mask so the item is drawn again even when no argument
        // changed. The runtime's int argument is discarded.
        SelectableFieldLayout.showItem(this.text, this.iconRes, this.enabled, this.color, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
