/*
 * Confirmation dialog with caller-supplied title and message strings that are both overridden and
 * forwarded to the base; the positive action is required, the shown callback nullable.
 */
package ui.dialog

import app.callbacks.VehicleActionRunner
import app.callbacks.LoaderAdapter

data class PreBookingCancellationConfirmationEvent(
    override val titleString: String,
    override val messageString: String,
    override val positiveAction: LoaderAdapter,
    override val onShownCallback: VehicleActionRunner?
) : BaseDialogEvent(
    titleString = titleString,
    messageString = messageString,
    positiveRes = R.string.passenger_cancel,
    negativeRes = R.string.back,
)
