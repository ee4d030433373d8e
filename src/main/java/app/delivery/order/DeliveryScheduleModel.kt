/*
 * Holds the delivery schedule section's state, which by default is hidden, has no date and has a
 * button with empty text and a click that does nothing.
 */
package app.delivery.order

import ui.model.PrimaryButtonModel

data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: PrimaryButtonModel = PrimaryButtonModel("", onClick = {})
)
