package app.ui.screens2;

import app.rating2.RatingScreenKt;
import ui.model.InputFieldModel;

public final class DualTargetLambda implements ki.o_2 {
    public final int mode;
    public final Object target;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public DualTargetLambda(int changedFlags, int mode, androidx.compose.ui.d_2 modifier, Object target) {
        this.mode = mode;
        this.target = target;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        int mode1 = this.mode;
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        switch (mode1) {
            case 0: {
                int $changedFlags = X.S0_2.d(changedFlags | 1);
                LpmScreenKt.LpmScreen((LpmViewModel) target, modifier, composer1, $changedFlags);
                return Uh.F_2.a;
            }
            default: {
                int $changedFlags = X.S0_2.d(changedFlags | 1);
                RatingScreenKt.RatingInput((InputFieldModel) target, modifier, composer1, $changedFlags);
                return Uh.F_2.a;
            }
        }
    }
}
