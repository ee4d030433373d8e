package app.booking.paymentmethodlist

data class PaymentMethodsListViewState(
   val paymentMethodList : List<PaymentMethodListMarker> = emptyList(),
   val likumaAddCardModel: LikumaAddCardModel = LikumaAddCardModel()
)
