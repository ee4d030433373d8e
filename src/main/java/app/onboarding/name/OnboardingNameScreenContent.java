/*
 * Composable lambda that restarts the main onboarding name content with captured field texts,
 * change callbacks, flags and the continue action. When Compose recomposes this scope it passes a
 * Composer and an integer; the integer is discarded and the stored flags, with the lowest bit set,
 * are adjusted by updateChangedFlags and forwarded.
 */
package app.onboarding.name;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingNameScreenContent implements Function2 {
    public final String firstName;
    public final String lastName;
    public final String nickname;
    public final boolean isEnabled;
    public final Function1 onFirstNameChange;
    public final Function1 onLastNameChange;
    public final Function1 onNicknameChange;
    public final boolean isError;
    public final boolean isValid;
    public final Function0 onContinue;
    /**
     * Changed-flags mask from the first composition; each restart rebuilds from it rather than
     * from the incoming integer.
     */
    public final int flags;

    public OnboardingNameScreenContent(int flags, String firstName, String lastName, String nickname,
                                       Function0 onContinue, Function1 onFirstNameChange, Function1 onLastNameChange,
                                       Function1 onNicknameChange, boolean isEnabled, boolean isError, boolean isValid) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nickname = nickname;
        this.isEnabled = isEnabled;
        this.onFirstNameChange = onFirstNameChange;
        this.onLastNameChange = onLastNameChange;
        this.onNicknameChange = onNicknameChange;
        this.isError = isError;
        this.isValid = isValid;
        this.onContinue = onContinue;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int updated;

        composer = (Composer) p1;
        ((Integer) p2).intValue();
        updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments go in a different order from the constructor: the three strings, then
        // onContinue, the three change callbacks and the three booleans, so reordering either side
        // must keep them matched.
        OnboardingNameScreenKt.OnboardingNameContent(firstName, lastName, nickname, onContinue,
                onFirstNameChange, onLastNameChange, onNicknameChange, isEnabled, isError, isValid, composer, updated);
        return Unit.INSTANCE;
    }
}
