/*
 * Packs the name form's current values and callbacks into an object that can be called as a
 * column-scoped composable body, so OnboardingNameContent can give the lower part of the screen to
 * OnboardingScreen. Calling it passes every captured field unchanged to OnboardingNameScreenBottom
 * inside composeBody.
 */
package app.onboarding.name

import androidx.compose.foundation.layout.ColumnScope
import app.ui.components.composeBody

internal class OnboardingNameBottomLambda(
    val firstName: String,
    val lastName: String,
    val email: String,
    val emailError: Boolean,
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit,
    val isFormValid: Boolean,
    val isLoading: Boolean,
    val onContinue: () -> Unit,
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The ColumnScope receiver is never read, because OnboardingNameScreenBottom lays out its own
     * scrolling Column.
     */
    override fun invoke(
        scopeDelegate: ColumnScope,
        composerLocal: androidx.compose.runtime.Composer,
        id1: Int,
    ) = composeBody(composerLocal, 0) { // as the first commit called it: its own changed flags (id1) are the receiver's, not this body's
            OnboardingNameScreenBottom(
                firstName = firstName,
                lastName = lastName,
                email = email,
                onContinue = onContinue,
                onFirstNameChange = onFirstNameChange,
                onLastNameChange = onLastNameChange,
                onEmailChange = onEmailChange,
                emailError = emailError,
                isFormValid = isFormValid,
                isLoading = isLoading
            )
    }
}
