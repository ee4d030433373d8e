package dialog

import com.belronex.passengerapp.R
import ui.dialog.BaseDialogEvent

/** Asks before the account is deleted (the first commit's profile posts it on Delete): Delete deletes it, Cancel keeps it. */
class DeleteAccountDialogEvent(onConfirm: () -> Unit) : BaseDialogEvent(
    titleRes = R.string.delete_account_title,
    messageRes = R.string.delete_account_message,
    positiveRes = R.string.delete_button_label,
    negativeRes = android.R.string.cancel,
    positiveAction = onConfirm,
)
