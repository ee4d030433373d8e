/*
 * Compose restart lambda that calls InfoLabel again with the captured label state and timestamp on
 * recomposition.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2
{
    public final ItemLabel state;
    public final long updatedAt;
    public final int changedBits;

    public ScreenLambda(ItemLabel state, long updatedAt, int changedBits)
    {
        this.state = state;
        this.updatedAt = updatedAt;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The captured flags with bit 0 set go through updateChangedFlags; for example, 2 becomes
        // 3 before conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SwitchRowKt.InfoLabel(this.state, this.updatedAt, composer, changed);
        return Unit.INSTANCE;
    }
}
