package app.fieldactions

import app.delivery.order.DeliveryOrderViewModel

/** The order reference field's clear icon: empties the field. */
class OrderReferenceFieldAction(private val viewModel: DeliveryOrderViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.updatePickupText("")
}
