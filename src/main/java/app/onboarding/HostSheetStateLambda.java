/*
 * One Function1 class serves two callbacks, chosen by switchId: 0 moves an
 * OnboardingPermissionsViewModel's state flow to the location screen, and any other value builds
 * one of two objects from a host argument. The payload must match the branch, a view model for 0
 * and an Ih.a_2 otherwise, or the cast throws.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HostSheetStateLambda implements Function1 {
    public final int switchId;
    public final Object payload;

    public HostSheetStateLambda(Object payload, int switchId) {
        this.switchId = switchId;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                ((Boolean) obj).getClass();
                kotlinx.coroutines.flow.MutableStateFlow state = ((OnboardingPermissionsViewModel) this.payload).getState();
                Object current;
                // Compare-and-set loop replacing the state with the location screen.
                do {
                    current = state.getValue();
                    ((OnboardingPermissionsScreenState) current).getClass();
                } while (!state.compareAndSet(current, new OnboardingPermissionsScreenState(false, ScreenType.LOCATION)));
                return Unit.INSTANCE;
            default:
                Hh.c_2 host = (Hh.c_2) obj;
                Intrinsics.checkNotNullParameter(host, "host");
                g.d_2<com.stripe.android.a_2.a_3> launcher = ((vg.b_2) ((Ih.a_2) this.payload).get()).f;
                return launcher != null ? new com.stripe.android.a_2.c_2(launcher) : new com.stripe.android.a_2.b_2(host);
        }
    }
}
