/*
 * Picks one of three functions by kind: an empty block that returns Unit, a search for a selected
 * screen in a back stack entry, or a call to a on a z1_2 value.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;
import lambda.LambdaUtils;
import app.ui.mapping.BackStackEntry;
import app.dropdown.z1_2;

public final class SwitchLambda implements Function1 {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                Function3 block = (Function3) obj;
                return Unit.INSTANCE;
            case 1:
                BackStackEntry currentScreen = (BackStackEntry) obj;
                // Reuses kind 1 of PredicateLambda as the test, so null screens are treated as
                // unselected.
                return LambdaUtils.find(currentScreen.getScreens(), new PredicateLambda(1));
            default:
                z1_2 it = (z1_2) obj;
                return it.a();
        }
    }
}
