/*
 * Refreshes the view model's delivery schedule once a date is picked.
 */
package app.delivery.order

internal suspend fun OnDateSelectedContinuation(deliveryOrderViewModel: DeliveryOrderViewModel) {
            deliveryOrderViewModel.updateDeliverySchedule()
}
