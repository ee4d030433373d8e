/*
 * Keeps the arguments of one CardAuthorizationDialog call so Compose can run that exact call again
 * when its scope recomposes.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

// Re-invokes CardAuthorizationDialog with the captured arguments on recomposition.
public final class ConfirmLambda implements Function2 {

    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean dismissable;
    /**
     * The changed mask from the first call. Only its low bit is altered before reuse.
     */
    public final int index;

    public ConfirmLambda(Function0 onClick, Function0 onLongClick, boolean dismissable, int index) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.dismissable = dismissable;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        Composer composer = (Composer) composer1;
        CardAuthorizationDialogKt.CardAuthorizationDialog(this.onClick, this.onLongClick, this.dismissable, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
        return Unit.INSTANCE;
    }

}
