/*
 * Re-runs SelectableFieldLayout.show with a stored enabled flag, options, selection state, item
 * list, selection and dismiss callbacks, and background and content colours. It does this whenever
 * Compose restarts the owning scope, each time with the composer it is handed.
 */
package app.dropdown;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import options.Options;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SelectableFieldContent implements Function2 {
    public final boolean enabled;
    public final Options options;
    public final SelectionState selectionState;
    /**
     * The items list is held as Object and cast back to List when the layout is called. The
     * constructor accepts only a List, so the cast holds.
     */
    public final Object items;
    public final Function1 onSelect;
    /**
     * Both colours are raw longs forwarded without conversion.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onDismiss;
    public final int changed;

    public SelectableFieldContent(boolean enabled, Options options, SelectionState selectionState, List items, Function1 onSelect, long backgroundColor, long contentColor, Function0 onDismiss, int changed) {
        this.enabled = enabled;
        this.options = options;
        this.selectionState = selectionState;
        this.items = items;
        this.onSelect = onSelect;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The changed mask has bit 0 set so the call runs and is not skipped. The second invoke
        // argument is discarded.
        SelectableFieldLayout.show(this.enabled, this.options, this.selectionState, (List) this.items, this.onSelect, this.backgroundColor, this.contentColor, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
