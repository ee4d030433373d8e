package ui.dialog

import app.util.Callback

/**
 * Error event when the selected booking date is not valid
 */
data class BookingDateValidationError(
    override val onShownCallback: Callback<Unit>? = null
) : BaseDialogEvent(
    titleRes = R.string.booking_dateValidationError_title_en,
    messageRes = R.string.booking_dateValidationError_text_en,
)
