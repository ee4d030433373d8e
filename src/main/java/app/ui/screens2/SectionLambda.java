package app.ui.screens2;

import icons.IconSpec;
import theme.TextAppearance;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SectionLambda implements ki.o_2 {
    public final List items;
    public final int count;
    public final boolean expanded;
    public final IconSpec icon;
    public final Function1 onItemClick;
    public final TextAppearance subtitle;
    public final androidx.compose.ui.d_2 modifier;
    public final G.F_2 state;
    public final int changedFlags;

    public SectionLambda(List items, int count, boolean expanded, IconSpec icon, Function1 onItemClick, TextAppearance subtitle, androidx.compose.ui.d_2 modifier, G.F_2 state, int changedFlags) {
        this.items = items;
        this.count = count;
        this.expanded = expanded;
        this.icon = icon;
        this.onItemClick = onItemClick;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        SectionKt.Section(items, count, expanded, icon, onItemClick, subtitle, modifier, state, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
