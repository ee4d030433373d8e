/*
 * Re-runs ItemHeader for one stored ItemModel whenever Compose invokes it with a Composer, and
 * returns Unit; the incoming int is only checked by its cast to Integer.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.ItemModel;
import kotlin.Unit;

public final class ActionLambda implements Function2 {
    public final ItemModel state;
    public final int changedFlags;

    public ActionLambda(ItemModel itemModel, int changedFlags) {
        this.state = itemModel;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is ORed into the saved flags before updateChangedFlags, which marks the replayed
        // ItemHeader call as forced.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemViewsKt.ItemHeader(this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
