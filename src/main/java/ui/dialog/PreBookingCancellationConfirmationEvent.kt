package ui.dialog

import app.callbacks.VehicleActionRunner
import app.util.ActionWrapper

data class PreBookingCancellationConfirmationEvent(
    override val titleString: String,
    override val messageString: String,
    override val positiveAction: ActionWrapper,
    override val onShownCallback: VehicleActionRunner?
) : BaseDialogEvent(
    titleString = titleString,
    messageString = messageString,
    positiveRes = R.string.passenger_cancel,
    negativeRes = R.string.back,
)
