/*
 * Immutable screen state: the list rows plus the add-card form state.
 */
package app.booking.paymentmethodlist

data class PaymentMethodsListViewState(
   val paymentMethodList : List<Any> = emptyList(),
   val likumaAddCardModel: LikumaAddCardModel = LikumaAddCardModel()
)
