/*
 * Each type sets a dialog's title, message and callbacks through BaseDialogEvent's constructor;
 * the objects take no callbacks, so one shared instance serves every use.
 */
package app.ui.dialog

import app.util.Callback
import com.belronex.passengerapp.R
import ui.dialog.BaseDialogEvent

// The dialogs of a booking that could not be placed (the delivery order's answers).

class BookingFailedState(onConfirm: Callback<Unit>, onDismiss: Callback<Unit>) :
    BaseDialogEvent(titleRes = R.string.error_title, positiveAction = onConfirm, onDismiss = onDismiss)

/**
 * ValidationFailedState and PaymentFailedState pass the same arguments, so only their type tells
 * them apart.
 */
class ValidationFailedState(onShown: Callback<Unit>) :
    BaseDialogEvent(titleRes = R.string.error_title, confirmDismissShown = onShown)

class PaymentFailedState(onShown: Callback<Unit>) :
    BaseDialogEvent(titleRes = R.string.error_title, confirmDismissShown = onShown)

/**
 * Shares its title and message with TimeUnavailableState.
 */
object AreaUnavailableState : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.unavailable_service)

object TimeUnavailableState : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.unavailable_service)

class GenericErrorState : BaseDialogEvent(titleRes = R.string.error_title)
