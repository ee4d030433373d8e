/*
 * Composable lambda that re-invokes the bottom section of the onboarding name screen with the
 * arguments captured when it was built. Compose calls it with a Composer and a changed-flags
 * integer when the section must recompose; the integer argument is ignored and the captured flags
 * are used instead.
 */
package app.onboarding.name;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingNameFieldsContent implements Function2 {
    public final String title;
    public final Function1 onTitleClick;
    public final String subtitle;
    public final Function1 onSubtitleClick;
    public final String value;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final boolean visible;
    public final boolean loading;
    public final Function0 onAction;
    /**
     * Changed-flags bitmask from the original call, reused unchanged on each restart.
     */
    public final int flags;

    public OnboardingNameFieldsContent(int flags, String title, String subtitle, String value, Function0 onAction,
                                       Function1 onTitleClick, Function1 onSubtitleClick, Function1 onValueChange,
                                       boolean enabled, boolean visible, boolean loading) {
        this.title = title;
        this.onTitleClick = onTitleClick;
        this.subtitle = subtitle;
        this.onSubtitleClick = onSubtitleClick;
        this.value = value;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.visible = visible;
        this.loading = loading;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int updated;

        composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORs in the lowest bit, so captured flags 6 become 7, before updateChangedFlags adjusts
        // them for the restarted call.
        updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OnboardingNameScreenKt.OnboardingNameScreenBottom(title, subtitle, value, onAction,
                onTitleClick, onSubtitleClick, onValueChange, enabled, visible, loading, composer, updated);
        return Unit.INSTANCE;
    }
}
