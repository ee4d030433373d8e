/*
 * Compose restart callback that replays InputFieldComposables.InputField with the captured
 * modifier, label, state, action, line limits and both masks.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormLambda implements Function2 {
    public final int $$changedFlags;
    /**
     * Default mask passed through unchanged, unlike the changed mask, so the same default bits
     * reach InputField on every replay.
     */
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $label;
    /**
     * minLines and maxLines stay boxed and are forwarded without unboxing, so a null value reaches
     * InputField unchanged.
     */
    public final Integer $maxLines;
    public final Function0 $onAction;
    public final InputState $state;
    public final Integer $minLines;

    public FormLambda(androidx.compose.ui.Modifier modifier, String label, InputState inputState, Function0 onAction, Integer minLines, Integer maxLines, int changedFlags, int defaultFlags) {
        this.$modifier = modifier;
        this.$label = label;
        this.$state = inputState;
        this.$onAction = onAction;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$$changedFlags = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        InputFieldComposables.InputField(this.$modifier, this.$label, this.$state, this.$onAction, this.$minLines, this.$maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
