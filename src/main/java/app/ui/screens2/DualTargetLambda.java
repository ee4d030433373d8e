/*
 * Restarts either LpmScreen or RatingInput with a captured target and modifier, picked by the mode
 * given at construction. Mode 0 selects LpmScreen, and any other value selects RatingInput.
 */
package app.ui.screens2;

import app.rating2.RatingScreenKt;
import ui.model.InputFieldModel;

public final class DualTargetLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * Must be an LpmViewModel when mode is 0 and an InputFieldModel otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public DualTargetLambda(int changedFlags, int mode, androidx.compose.ui.Modifier modifier, Object target) {
        this.mode = mode;
        this.target = target;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int mode1 = this.mode;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        switch (mode1) {
            case 0: {
                // Both branches handle the flags the same way: bit 0 is set on the stored word,
                // then updateChangedFlags converts it.
                int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LpmScreenKt.LpmScreen((LpmViewModel) target, modifier, composer1, $changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RatingScreenKt.RatingInput((InputFieldModel) target, modifier, composer1, $changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
