/*
 * Composable callback that redraws the bottom sheet for a
 * PrebookingPaymentAuthorizationScreenState by replaying the stored state, three actions and
 * changed mask into EditPrebookingScreenKt.PrebookingBottomSheet with the Composer given to
 * invoke.
 */
package app.booking.prebooking;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenUpdateLambda implements Function2 {
    public final int changed;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final PrebookingPaymentAuthorizationScreenState state;

    public ScreenUpdateLambda(PrebookingPaymentAuthorizationScreenState prebookingPaymentAuthorizationScreenState, Function0 callback, Function0 callback2, Function0 callback3, int i) {
        this.state = prebookingPaymentAuthorizationScreenState;
        this.onFirstAction = callback;
        this.onSecondAction = callback2;
        this.onThirdAction = callback3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        // The second invoke argument is unused; changed gets its lowest bit set, e.g. 4 becomes 5,
        // before updateChangedFlags.
        EditPrebookingScreenKt.PrebookingBottomSheet(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
