/*
 * Replays one of two composables with stored arguments when Compose invokes it with a Composer.
 * The id fixed at construction chooses a sheet header or the prebooking text fields. The untyped
 * first and second values are cast to whatever the chosen composable expects.
 */
package app.pickup.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.booking.prebooking.PrebookingScreenKt;

import ui.model.PrimaryButtonModel;

public final class ComposeTextLambda implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposeTextLambda(Modifier modifier, Object first, Object second, int changed, int id) {
        this.id = id;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Id 0 casts first to String and second to Function0, and passes the flags and Composer
        // ahead of the modifier. Any other id casts both values to PrimaryButtonModel, so a
        // mismatched id and argument pair fails with ClassCastException.
        switch (id) {
            case 0:
                BottomSheetKt.SheetHeader(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, ((String)this.first), ((Function0)this.second));
                return Unit.INSTANCE;
            default:
                PrebookingScreenKt.PrebookingTextFields(this.modifier, ((PrimaryButtonModel)this.first), ((PrimaryButtonModel)this.second), composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
