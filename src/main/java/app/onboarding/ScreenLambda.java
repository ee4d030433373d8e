/*
 * Compose restart callback that re-invokes OnboardingLogo with the saved changed mask, its lowest
 * bit set and passed through updateChangedFlags; the Integer passed to invoke is only unboxed.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int $$changedFlags;

    public ScreenLambda(int changedFlags) {
        this.$$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        OnboardingPermissionsScreenKt.OnboardingLogo(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
