package app.onboarding.name

import F.u_2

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
) : (u_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scopeDelegate: u_2,
        composerLocal: androidx.compose.runtime.Composer,
        id1: Int,
    ) {
        if (id1 and 0x11 != 16 || !composerLocal.skipping) {
            OnboardingNameScreenBottom(
                id1 = 0,
                composerLocal = composerLocal,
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
        } else {
            composerLocal.skipToGroupEnd()
        }
    }
}
