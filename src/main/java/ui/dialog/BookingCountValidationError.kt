/*
 * Dialog event whose title and message are fixed resources; the caller may supply only
 * onShownCallback.
 */
package ui.dialog

import app.util.Callback

data class BookingCountValidationError(
    override val onShownCallback: Callback<Unit>? = null
) : BaseDialogEvent(
    titleRes = R.string.booking_count_validation_error_title,
    messageRes = R.string.booking_count_validation_error_description,
)
