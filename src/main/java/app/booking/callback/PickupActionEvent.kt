package app.booking.callback

/** The booking screen's result that the pickup sheet hands back to the booking view model (e.g. [ui.dialog.DialogType]). */
interface PickupActionEvent
