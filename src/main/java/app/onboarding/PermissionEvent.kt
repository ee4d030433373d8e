/*
 * One-shot events telling the screen which system permission dialog to launch.
 */
package app.onboarding

sealed class PermissionEvent {
    data object RequestNotificationPermissionEvent : PermissionEvent()
    data object RequestLocationPermissionEvent : PermissionEvent()
}
