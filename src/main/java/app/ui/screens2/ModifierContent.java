package app.ui.screens2;

import base.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.Function2;

public final class ModifierContent implements Function2 {

    public final Modifier modifier;
    public final int flags;
    public final int index;

    public ModifierContent(final Modifier modifier, int flags, int index) {
        this.modifier = modifier;
        this.flags = flags;
        this.index = index;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        ModifierComposables.ModifierItem(this.modifier, composer, changedFlags, this.index);
        return Unit.INSTANCE;
    }
}
