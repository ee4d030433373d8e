/*
 * Holds the immutable state of the delivery booking form: four input fields, the book button's
 * loading flag, the selected payment method (null by default) and the schedule section.
 */
package app.delivery.order

import app.booking.paymentmethodlist.PaymentMethodItemModel
import ui.model.InputFieldModel

data class DeliveryViewState(
    val pickupAddress: InputFieldModel = InputFieldModel(),
    val deliveryAddress: InputFieldModel = InputFieldModel(),
    val orderReference: InputFieldModel = InputFieldModel(),
    val name: InputFieldModel = InputFieldModel(),
    val isBookButtonLoading: Boolean = false,
    val currentPaymentMethod: PaymentMethodItemModel? = null,
    val schedule: DeliveryScheduleModel = DeliveryScheduleModel(),
)
