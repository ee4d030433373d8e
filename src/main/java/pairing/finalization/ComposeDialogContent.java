/*
 * Replays one of two small composables, chosen by id, when Compose invokes this with a Composer: a
 * logo image built from a String, or address lines built from an AddressModel, each with the
 * stored modifier.
 */
package pairing.finalization;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.AddressLinesKt;
import address.AddressModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeDialogContent implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final Object content;
    public final int changed;

    /**
     * The constructor takes changed and id before modifier and content, unlike the field order, so
     * positional calls must follow this signature.
     */
    public ComposeDialogContent(int changed, int id, Modifier modifier, Object content) {
        this.id = id;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer)obj;
        Integer num = (Integer)obj2;
        // The untyped content must match the id, a String for 0 and an AddressModel otherwise, or
        // the cast throws ClassCastException.
        switch (id) {
            case 0:
                num.getClass();
                PaymentScreens.LogoImage(this.modifier, (String)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                AddressLinesKt.AddressLines(this.modifier, (AddressModel)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
