/*
 * Compose restart callback that takes a Composer and a changed mask and re-invokes one of two
 * composables, picked by switchId, with the captured payload and saved flags: 0 calls
 * OnboardingPermissionsScreen with a view model, and any other value calls
 * MarkerComposables.MarkerIcon with a Function0.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ui.MarkerComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Changed mask saved from the first call; invoke sets its lowest bit and runs it through
     * updateChangedFlags, while the mask passed to invoke is ignored.
     */
    public final int $$changedFlags;
    public final int switchId;
    public final Object payload;

    public ScreenContentLambda(Object payload, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.payload = payload;
        this.$$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.switchId) {
            case 0:
                ((Integer) changed).intValue();
                OnboardingPermissionsScreenKt.OnboardingPermissionsScreen((OnboardingPermissionsViewModel) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                Function0 callback = (Function0) this.payload;
                MarkerComposables.MarkerIcon(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
