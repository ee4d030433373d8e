package app.booking.callback

/** What PickupViewModel's closeEvent carries when the pickup sheet starts. */
object DialogHolder
