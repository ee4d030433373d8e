/*
 * Sheet event built on BaseSheetEvent rather than BaseDialogEvent, with fixed title, message and
 * button label resources; the caller supplies the positive, negative and cancel actions as
 * required overridden properties.
 */
package ui.dialog

import app.callbacks.ControllerActionRunner
import app.callbacks.VoidActionRunner
import app.offerscreen.BooleanFunctionReference

data class BusinessPaymentSelectedDialogEvent(
    override val positiveAction: BooleanFunctionReference,
    override val negativeAction: VoidActionRunner,
    override val onCancel: ControllerActionRunner
) : BaseSheetEvent(
    titleRes = R.string.businessPayment_preselected_title,
    positiveRes = R.string.passenger_cancel,
    negativeRes = R.string.booking_askForReceipt_notNow_en,
    messageRes = R.string.businessPayment_preselected_message,
)
