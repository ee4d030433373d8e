/*
 * Wraps one of two Compose screens, chosen by kind, behind a single Function2. Kind 0 draws
 * loading content from a LoadingState, a RadioContent and a ContentState. Any other kind draws the
 * trips list route from a view model, a String and a composable slot. Both branches pass the
 * shared callback, and pass the captured flags through updateChangedFlags after setting bit 0.
 */
package app.ui.lambdas;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dropdown.LoadingState;
import app.dropdown.RadioContent;
import app.renvidor.TripsListScreenKt;
import app.renvidor.TripsListViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentInvoker implements Function2 {

    public final int kind;

    /**
     * The three Object fields get their real types only inside invoke: for kind 0 they are
     * LoadingState, RadioContent and ContentState, otherwise TripsListViewModel, String and
     * Function2.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Function0 callback;
    public final int flags;

    public SwitchableContentInvoker(Object p1, Object p2, Object p3, Function0 p4, int p5, int kind) {
        this.kind = kind;
        this.firstArg = p1;
        this.secondArg = p2;
        this.thirdArg = p3;
        this.callback = p4;
        this.flags = p5;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContentHelpers.showLoadingContent((LoadingState) firstArg, (RadioContent) secondArg, (ContentState) thirdArg, callback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function2 composable =
                    (Function2) thirdArg;
                Function0 body = this.callback;
                TripsListScreenKt.TripsListRoute((TripsListViewModel) firstArg, (String) secondArg, composable, body, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
