package app.onboarding

import kotlinx.coroutines.flow.update

/**
 * The notification permission was answered: the location permission's screen follows (the first commit's
 * HostSheetStateLambda kind 0, the notification result, sets the state to the location screen, not loading).
 */
internal fun OnboardingPermissionsViewModel.checkAndSetNotificationPermissionState() =
    state.update { it.copy(isLoading = false, screenType = ScreenType.LOCATION) }

/** The precise location permission was answered: the step is done. */
internal fun OnboardingPermissionsViewModel.checkAndSetLocationPermissionState() = onSubmit()
