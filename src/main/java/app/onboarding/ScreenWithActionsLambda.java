/*
 * Compose restart callback holding the arguments of one ScreenTypeContent call, namely the screen
 * type and the primary and secondary actions, so the call can be repeated with the same values.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenWithActionsLambda implements Function2 {
    public final int $$changedFlags;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final ScreenType $screenType;

    public ScreenWithActionsLambda(ScreenType screenType, Function0 onPrimary, Function0 onSecondary, int changedFlags) {
        this.$screenType = screenType;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Arguments go back in the order the constructor received them; only the changed mask is
        // altered, by setting its lowest bit before updateChangedFlags.
        OnboardingPermissionsScreenKt.ScreenTypeContent(this.$screenType, this.$onPrimary, this.$onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
