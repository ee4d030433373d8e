package app.notification

/** The offer screen's source of the booking's pickup date (read by its date step, FetchDateCoroutine, not in the build). */
class NotificationTracker
