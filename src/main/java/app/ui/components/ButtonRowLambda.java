package app.ui.components;

import runtime.ChangedFlags;
import runtime.Composer;
import composables.ComposableLambda;
import functions.Callback;
import functions.Function2;
import core.Unit;

public final class ButtonRowLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final Callback onClick;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int index;

    public ButtonRowLambda(androidx.compose.ui.d_2 modifier, boolean enabled, Callback callback, ComposableLambda composableLambda, int changedFlags, int index) {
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
        Callback callback = this.onClick;
        ComposableLambda composableLambda = this.style;
        int index = this.index;
        FinishAnimator.animateFinish(this.modifier, this.enabled, callback, composableLambda, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
