/*
 * Holds the arguments of one FinishAnimator.AnimateFinish call and replays them with a fresh
 * Composer whenever it is invoked, returning Unit. The modifier, enabled flag, click callback,
 * composable content and index are passed through unchanged.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ButtonRowLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambda style;
    public final int changedFlags;
    /**
     * Passed after the refreshed flags as the final int argument of AnimateFinish.
     */
    public final int index;

    public ButtonRowLambda(androidx.compose.ui.Modifier modifier, boolean enabled, Function0 callback, ComposableLambda composableLambda, int changedFlags, int index) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = callback;
        this.style = composableLambda;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Function0 callback = this.onClick;
        ComposableLambda composableLambda = this.style;
        int index = this.index;
        // The style lambda goes in as a plain Function2, and the change flags get bit 1 set before
        // updateChangedFlags. The index is passed in unchanged.
        FinishAnimator.INSTANCE.AnimateFinish(this.modifier, this.enabled, callback, (Function2) composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
