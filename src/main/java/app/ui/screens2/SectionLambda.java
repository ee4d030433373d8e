/*
 * Replays a call to the Section composable with its item list, count, expanded flag, icon,
 * item-click callback, text appearance, modifier and a G.F_2 value. The Composer comes from
 * invoke, and the values are held as given with no checks.
 */
package app.ui.screens2;

import icons.IconSpec;
import theme.TextAppearance;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    /**
     * Passed as Section's second argument; nothing here checks it against the size of items.
     */
    public final int count;
    public final boolean expanded;
    public final IconSpec icon;
    /**
     * Single-argument callback handed straight to Section; this class never calls it itself.
     */
    public final Function1 onItemClick;
    public final TextAppearance subtitle;
    public final androidx.compose.ui.Modifier modifier;
    public final G.F_2 state;
    public final int changedFlags;

    public SectionLambda(List items, int count, boolean expanded, IconSpec icon, Function1 onItemClick, TextAppearance subtitle, androidx.compose.ui.Modifier modifier, G.F_2 state, int changedFlags) {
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
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags converts them for Section.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SectionKt.Section(items, count, expanded, icon, onItemClick, subtitle, modifier, state, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
