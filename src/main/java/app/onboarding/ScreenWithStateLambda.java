/*
 * Compose restart callback that replays PermissionsContent with the captured loading flag, screen
 * type, granted and denied callbacks and the saved changed mask.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenWithStateLambda implements Function2 {
    public final int $$changedFlags;
    public final boolean $isLoading;
    public final Function0 $onDenied;
    public final Function0 $onGranted;
    public final ScreenType $screenType;

    /**
     * Both callbacks are argument-free Function0 values, so only their position tells them apart;
     * PermissionsContent receives onGranted before onDenied.
     */
    public ScreenWithStateLambda(boolean isLoading, ScreenType screenType, Function0 onGranted, Function0 onDenied, int changedFlags) {
        this.$isLoading = isLoading;
        this.$screenType = screenType;
        this.$onGranted = onGranted;
        this.$onDenied = onDenied;
        this.$$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        OnboardingPermissionsScreenKt.PermissionsContent(this.$isLoading, this.$screenType, this.$onGranted, this.$onDenied, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
