package app.ui.dialog

import errors.ApiError
import ui.dialog.BaseDialogEvent

/** The server's refusal, with its message; the actions the screen offers with it. */
class ApiErrorDialogEvent(
    error: ApiError?,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
) : BaseDialogEvent(messageString = error?.message, negativeRes = secondaryAction?.let { android.R.string.cancel }, // a button for the secondary action
    positiveAction = primaryAction, negativeAction = secondaryAction)

/** The offers could not be loaded: try again, or leave the offers (a button each, as the first commit's OfferViewModel hands both). */
class OffersErrorDialogEvent(onRetry: () -> Unit, onDismiss: () -> Unit) :
    BaseDialogEvent(messageString = "The offers could not be loaded.", positiveRes = com.belronex.passengerapp.R.string.retry,
        negativeRes = android.R.string.cancel, positiveAction = onRetry, negativeAction = onDismiss)

/** The booking's custom fields were refused. */
object CustomFieldsErrorDialogEvent : BaseDialogEvent(messageString = "Please check the booking's details.")

/** The offer screen's name for the generic error: it is [dialog.GenericErrorDialogEvent]. */
typealias GenericErrorDialogEvent = dialog.GenericErrorDialogEvent

/** The booking is paid by the passenger's business: go on (acknowledged), or stay on the offers. */
class BusinessPaymentSelectedDialogEvent(
    onAcknowledged: (Boolean) -> Unit,
    onDismissed: () -> Unit,
    override val onCancel: () -> Unit, // the dialog left by back, as the first commit's ui.dialog event keeps it
) : BaseDialogEvent(
    titleRes = com.belronex.passengerapp.R.string.businessPayment_preselected_title, // the first commit's ui.dialog event's texts
    messageRes = com.belronex.passengerapp.R.string.businessPayment_preselected_message,
    negativeRes = com.belronex.passengerapp.R.string.booking_askForReceipt_notNow_en, // its button, as the first commit's ui.dialog event names it
    positiveAction = { onAcknowledged(true) },
    negativeAction = onDismissed,
)
