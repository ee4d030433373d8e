package ui.dialog

/** What the device's location gave the pickup sheet: a fix to refresh with, or why there is none. */
sealed class LocationEvent {
    object Refresh : LocationEvent()
    object PermissionDenied : LocationEvent()
    object LocationDisabled : LocationEvent()
    object ServicesUnavailable : LocationEvent()
    object NetworkUnavailable : LocationEvent()
    object Failure : LocationEvent()
}
