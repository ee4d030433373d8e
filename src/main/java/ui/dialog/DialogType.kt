package ui.dialog

import app.booking.callback.PickupActionEvent

/** The dialog the booking screen's pickup sheet is told to show (app.booking2.RideErrorNotifier posts [Error]). */
sealed class DialogType : PickupActionEvent {
    object Error : DialogType()
}
