package app.nameactions

import app.delivery.order.DeliveryOrderViewModel

/** The recipient's name field's clear icon: empties the field. */
class NameFieldAction(private val viewModel: DeliveryOrderViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.updateNote("")
}
