/*
 * Confirmation dialog whose title and message come from the caller as strings, while both button
 * labels stay fixed resources; the two strings are overridden here and also forwarded to the base.
 */
package ui.dialog

import elnovia.BookingActionReference
import elnovia.DismissActionReference

data class ElnoViaCancellationConfirmationEvent(
    override val titleString: String,
    override val messageString: String,
    override val positiveAction: BookingActionReference,
    override val onShownCallback: DismissActionReference
) : BaseDialogEvent(
    titleString = titleString,
    messageString = messageString,
    positiveRes = R.string.passenger_cancel,
    negativeRes = R.string.back
)
