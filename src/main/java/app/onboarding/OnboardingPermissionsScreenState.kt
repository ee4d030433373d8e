/*
 * State starts loading with UNKNOWN type until the view model replaces it.
 */
package app.onboarding

data class OnboardingPermissionsScreenState(
    val isLoading: Boolean = true,
    val screenType: ScreenType = ScreenType.UNKNOWN,
)
