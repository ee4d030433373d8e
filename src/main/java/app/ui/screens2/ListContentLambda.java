/*
 * Replays a call to the dispatch screen's ListContent composable with its items, item
 * configuration, two booleans, dismiss callback, two item callbacks, modifier and a G.F_2 value.
 * The Composer comes from invoke, and the values are held as given with no checks.
 */
package app.ui.screens2;

import app.dispatch.DispatchConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The same list reference goes to every call, so ListContent sees the list exactly as the
     * creator holds it.
     */
    public final List items;
    public final DispatchConfig itemType;
    public final boolean selectable;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * onSelect and onLongSelect share the Function1 type, so swapping their order in the
     * constructor or the call would silently swap the two behaviours.
     */
    public final Function1 onSelect;
    public final Function1 onLongSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final G.F_2 scrollState;
    public final int changedFlags;

    public ListContentLambda(List items, DispatchConfig itemType, boolean selectable, boolean expanded, kotlin.jvm.functions.Function0 onDismiss, Function1 onSelect, Function1 onLongSelect, androidx.compose.ui.Modifier modifier, G.F_2 scrollState, int changedFlags) {
        this.items = items;
        this.itemType = itemType;
        this.selectable = selectable;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onLongSelect = onLongSelect;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored word before updateChangedFlags converts it for ListContent.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        G.F_2 scrollState = this.scrollState;
        DispatchScreenKt.ListContent(items, itemType, selectable, expanded, onDismiss, onSelect, onLongSelect, modifier, scrollState, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
