/*
 * Replays RouteFieldsKt.AddressFieldList for a stored ArrayList with a new Composer, and returns
 * Unit.
 */
package app.ui.components;

import java.util.ArrayList;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemListLambda implements Function2 {
    public final ArrayList items;
    public final int changedFlags;

    /**
     * Flags come first and the list second, the reverse of the field order. The list is stored as
     * given, so later edits to it are seen on replay.
     */
    public ItemListLambda(int changedFlags, ArrayList items) {
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ArrayList items = this.items;
        RouteFieldsKt.AddressFieldList(items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
