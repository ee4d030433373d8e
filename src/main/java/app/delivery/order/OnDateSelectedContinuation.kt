package app.delivery.order

private suspend fun OnDateSelectedContinuation(deliveryOrderViewModel: DeliveryOrderViewModel) {
            deliveryOrderViewModel.updateDeliverySchedule()
}
