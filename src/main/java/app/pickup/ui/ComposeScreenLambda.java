package app.pickup.ui;

import Uh.Unit;

import X.Composer;
import X.RecomposeScopeImplKt;

import ki.Function0;
import ki.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public ComposeScreenLambda(Function0 onClick, int changed) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        BottomSheetKt.WhereToButton(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
