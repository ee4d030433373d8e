package cards

/** An alert shown on the booking screen; the booking screen holds it, calling none of its members yet. */
class AlertModel
