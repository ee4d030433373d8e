/*
 * Compose restart callback that replays a PermissionCard call with its three resource ids, click
 * action and saved changed mask.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenWithParamsLambda implements Function2 {
    public final int $$changedFlags;
    public final int $descriptionRes;
    public final int $iconRes;
    public final Function0 $onClick;
    public final int $titleRes;

    /**
     * The icon, title and description ids are all plain ints in PermissionCard's order, so
     * swapping two of them here would still compile but hand the resources to the wrong
     * parameters.
     */
    public ScreenWithParamsLambda(int iconRes, int titleRes, int descriptionRes, Function0 onClick, int changedFlags) {
        this.$iconRes = iconRes;
        this.$titleRes = titleRes;
        this.$descriptionRes = descriptionRes;
        this.$onClick = onClick;
        this.$$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int iconRes = this.$iconRes;
        int titleRes = this.$titleRes;
        int descriptionRes = this.$descriptionRes;
        OnboardingPermissionsScreenKt.PermissionCard(iconRes, titleRes, descriptionRes, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
