package handlers

/** The profile type's sync status, given to PlaceBookingCoordinator, which reads nothing of it. */
interface SyncProfileTypeStatus
