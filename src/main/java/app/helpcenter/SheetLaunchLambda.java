/*
 * Keeps the loading state, two flags, three callbacks and changed mask of a HelpCenterContent call
 * so the content can be recomposed with exactly the same arguments.
 */
package app.helpcenter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.ui.screens.LoadingState;

// Re-invokes HelpCenterContent with the captured arguments on recomposition.
public final class SheetLaunchLambda implements Function2 {

    public final LoadingState state;
    public final boolean visible;
    public final boolean enabled;
    public final Function0 onA;
    public final Function0 onB;
    public final Function0 onC;
    /**
     * The changed mask from the original call, reused with its low bit set.
     */
    public final int flags;

    public SheetLaunchLambda(LoadingState state, boolean visible, boolean enabled, Function0 onA, Function0 onB, Function0 onC, int flags) {
        this.state = state;
        this.visible = visible;
        this.enabled = enabled;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        Composer composer = (Composer) composer1;
        HelpCenterScreenKt.HelpCenterContent(this.state, this.visible, this.enabled, this.onA, this.onB, this.onC, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

}
