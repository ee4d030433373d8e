/*
 * Replays AddressLinesKt.AddressCard for a stored modifier and AddressModel each time Compose
 * invokes it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import address.AddressModel;
import kotlin.Unit;

public final class SectionLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final AddressModel content;
    public final int titleRes;
    public final int changedFlags;

    public SectionLambda(androidx.compose.ui.Modifier modifier, AddressModel addressModel, int titleRes, int changedFlags) {
        this.modifier = modifier;
        this.content = addressModel;
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        AddressModel addressModel = this.content;
        int changedFlags = this.changedFlags;
        // AddressCard receives updateChangedFlags applied to titleRes with bit 1 set, followed by
        // changedFlags unchanged as the last argument. The constructor order is modifier, model,
        // titleRes, changedFlags.
        AddressLinesKt.AddressCard(this.modifier, addressModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1), changedFlags);
        return Unit.INSTANCE;
    }
}
