package app.booking.prebooking;

public final class ScreenUpdateLambda implements ki.o_2 {
    public final int changed;
    public final ki.a_2 onFirstAction;
    public final ki.a_2 onSecondAction;
    public final ki.a_2 onThirdAction;
    public final PrebookingPaymentAuthorizationScreenState state;

    public ScreenUpdateLambda(PrebookingPaymentAuthorizationScreenState prebookingPaymentAuthorizationScreenState, ki.a_2 callback, ki.a_2 callback2, ki.a_2 callback3, int i) {
        this.state = prebookingPaymentAuthorizationScreenState;
        this.onFirstAction = callback;
        this.onSecondAction = callback2;
        this.onThirdAction = callback3;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        int i = this.changed;
        EditPrebookingScreenKt.PrebookingBottomSheet(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, (X.l_2) obj, X.S0_2.d(i | 1));
        return Uh.F_2.a;
    }
}
