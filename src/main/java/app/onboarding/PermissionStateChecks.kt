package app.onboarding

/** The notification permission was answered: the step is done. */
internal fun OnboardingPermissionsViewModel.checkAndSetNotificationPermissionState() = onSubmit()

/** The precise location permission was answered: the step is done. */
internal fun OnboardingPermissionsViewModel.checkAndSetLocationPermissionState() = onSubmit()
