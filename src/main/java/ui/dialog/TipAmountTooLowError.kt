package ui.dialog

/**
 * This error dialog is shown when the tip amount is too low
 */
data class TipAmountTooLowError(
    val messageText: String?
) : BaseDialogEvent(
    titleRes = R.string.tip_amountTooLow_title,
    messageString = messageText,
)
