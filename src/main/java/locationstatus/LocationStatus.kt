package locationstatus

/** What the booking screen knows of the device's location. */
enum class LocationStatus { Idle, Approximate, PermissionDenied, LocationDisabled, Unavailable }
