package app.ui.screens2;

import app.dispatch.DispatchConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements ki.o_2 {
    public final List items;
    public final DispatchConfig itemType;
    public final boolean selectable;
    public final boolean expanded;
    public final ki.a_2 onDismiss;
    public final Function1 onSelect;
    public final Function1 onLongSelect;
    public final androidx.compose.ui.d_2 modifier;
    public final G.F_2 scrollState;
    public final int changedFlags;

    public ListContentLambda(List items, DispatchConfig itemType, boolean selectable, boolean expanded, ki.a_2 onDismiss, Function1 onSelect, Function1 onLongSelect, androidx.compose.ui.d_2 modifier, G.F_2 scrollState, int changedFlags) {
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
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        G.F_2 scrollState = this.scrollState;
        DispatchScreenKt.ListContent(items, itemType, selectable, expanded, onDismiss, onSelect, onLongSelect, modifier, scrollState, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
